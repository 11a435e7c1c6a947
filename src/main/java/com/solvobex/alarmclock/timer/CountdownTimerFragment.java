/*
 * Shows the list of countdown timers, keeps the visible rows counting while any timer runs, and
 * handles creating timers and choosing their sound. The rows come from a
 * BrowseActivity$QueryItemListAdaper hosted by this fragment, and the row click listeners reach
 * back into its public fields and methods. An "UPDATE_TIMER_BROADCAST" receiver and the clock tick
 * start in onResume and stop in onPause. Undo of a deleted timer is shared between mUndoBar,
 * mUndoShowing and CountdownTimerManager's mUndoConfig, and hideUndoBar clears all three together.
 */
package com.solvobex.alarmclock.timer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.ui.AbstractFragment;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.ui.DeskClock;
import com.solvobex.alarmclock.ui.DeskClockClickListener;
import com.solvobex.alarmclock.widgets.TimerSetupView;
import com.solvobex.alarmclock.widgets.TimerSetupView$AfterSetTimeHook;

import java.util.List;
import java.util.stream.Collectors;

public class CountdownTimerFragment extends AbstractFragment {

    public BrowseActivity$QueryItemListAdaper mAdapter;
    public RecyclerView mTimersList;
    public FloatingActionButton mFab;
    /**
     * Main-looper handler, used to postpone the scroll to a delete-after-use timer until after the
     * current frame.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True while mClockTick is posted; it keeps startClockTick from posting a second, parallel
     * tick.
     */
    public boolean mTimerRunning;

    /**
     * Snackbar offering to restore the last deleted timer; mUndoShowing says whether it is on
     * screen.
     */
    public Snackbar mUndoBar;
    public boolean mUndoShowing;
    /**
     * The first timer in list order with delete-after-use set, scrolled into view on resume.
     */
    public CountdownTimerConfig mRevealDeleteAfterUseConfig;

    @Override
    public String getStaticTag() {
        return "timer_fragment";
    }

    /**
     * Clearing mUndoConfig as well means that once the bar is hidden, the deleted timer can no
     * longer be restored.
     */
    public void hideUndoBar() {
        if (mUndoBar != null) {
            mUndoBar.dismiss();
            mUndoBar = null;
        }
        CountdownTimerManager.getInstance().mUndoConfig = null;
        mUndoShowing = false;
    }

    /**
     * The dialog starts at config.mTime and changes nothing itself; only OK hands the chosen
     * seconds to the hook, and Cancel just closes it.
     */
    public void showSelectTimerTimeDialog(CountdownTimerConfig config, TimerSetupView$AfterSetTimeHook hook) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        TimerSetupView timerSetupView = (TimerSetupView) inflater.inflate(R.layout.timer_setup_view, null, false);
        timerSetupView.setTimeSeconds(config.mTime);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(android.R.string.ok, (d, which) -> hook.setTime(timerSetupView.getTimeSeconds()));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(timerSetupView);
        AlertDialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Called after show(), with the dialog that is now on screen.
        timerSetupView.showFirstTimeReveal(dialog);
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> mBrowse = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onBrowseResult);

    /**
     * The sound picked in BrowseActivity goes to the timer whose row opened it. Cancelling returns
     * no sound and changes nothing.
     */
    private void onBrowseResult(ActivityResult result) {
        Intent data = result.getData();
        // mEditConfig is set by the row's sound click just before BrowseActivity is launched;
        // without it there is no timer to update.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || mEditConfig == null
                || data.getStringExtra("alarm_uri") == null) {
            return;
        }
        mEditConfig.mUri = data.getStringExtra("alarm_uri");
        mEditConfig.mName = data.getStringExtra("alarm_name");
        // When no volume extra comes back, the timer keeps its current volume.
        mEditConfig.mVolume = data.getIntExtra("alarm_volume", mEditConfig.mVolume);
        // Saved first so the stored list matches what the rebound rows show.
        CountdownTimerManager.getInstance().saveTimerList(getContext());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.countdown_timer, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // clock tick, posted on the timer list while timers are running
    public final Runnable mClockTick = new Runnable() {
        @Override
        public void run() {
            // Only the rows on screen are redrawn; the others are bound when they scroll in.
            for (int i = 0; i < mTimersList.getChildCount(); i++) {
                CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder holder =
                        (CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder) mTimersList.getChildViewHolder(mTimersList.getChildAt(i));
                CountdownTimerConfig config = CountdownTimerManager.getInstance().getTimerWithId(holder.timerConfigId);
                if (config != null) {
                    holder.updateTimerTime(config);
                }
            }
            // Reposts itself every 500 ms, so it keeps running until startClockTick or onPause
            // removes it.
            mTimersList.postDelayed(this, 500);
        }
    };

    /**
     * Starts or stops the tick to match CountdownTimerManager's running list. Example: with 1
     * running timer and no tick posted it posts one; with 0 running and a tick posted it removes
     * it; otherwise nothing changes.
     */
    public void startClockTick() {
        boolean hasActiveTimers = CountdownTimerManager.getInstance().getRunningTimerList().size() != 0;
        if (hasActiveTimers) {
            if (!mTimerRunning) {
                mTimerRunning = true;
                mTimersList.post(mClockTick);
            }
        } else {
            if (mTimerRunning) {
                mTimerRunning = false;
                mTimersList.removeCallbacks(mClockTick);
            }
        }
    }

    /**
     * Any timer update from elsewhere rebinds all rows and then starts or stops the tick to match.
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mAdapter.notifyDataSetChanged();
            startClockTick();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("UPDATE_TIMER_BROADCAST");
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent by this app.
        ActivityCompat.registerReceiver(getContext(), mReceiver, filter, ActivityCompat.RECEIVER_NOT_EXPORTED);

        // Skipped while the adapter is unset; otherwise rows are rebound and ticking resumes after
        // returning to the screen.
        if (mAdapter != null) {
            startClockTick();
            mAdapter.notifyDataSetChanged();
        }

        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("timer_create_new")) {
            boolean createNew = intent.getBooleanExtra("timer_create_new", false);
            if (createNew) {
                startCreatingTimer(false);
            }
            // The extra is removed after it is read, so a later resume with the same intent does
            // not open another creation dialog.
            intent.removeExtra("timer_create_new");
        }

        // The preference defaults to true, so the reveal happens unless it has been turned off.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("reveal_auto_delete", true)) {
            List<CountdownTimerConfig> deleteAfterUseTimers = CountdownTimerManager.getInstance().mTimerList
                    .stream().filter(timer -> timer.mDeleteAfterUse).collect(Collectors.toList());
            if (deleteAfterUseTimers.size() != 0) {
                mRevealDeleteAfterUseConfig = deleteAfterUseTimers.get(0);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list view may already be gone when the posted runnable runs.
                        if (mTimersList != null) {
                            mTimersList.scrollToPosition(CountdownTimerManager.getInstance().mTimerList.indexOf(mRevealDeleteAfterUseConfig));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered; that case is ignored here.
        try {
            getContext().unregisterReceiver(mReceiver);
        } catch (Exception e) {
            // receiver may not be registered
        }

        if (mUndoShowing) {
            hideUndoBar();
        }
        // Clearing the flag lets the next onResume post the tick again.
        mTimerRunning = false;
        mTimersList.removeCallbacks(mClockTick);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        mTimersList = view.findViewById(R.id.timer_list);
        // The adapter is given this fragment as its host; the row holders and click listeners cast
        // host back to CountdownTimerFragment.
        mAdapter = new BrowseActivity$QueryItemListAdaper(this, 6);
        mTimersList.setAdapter(mAdapter);
        mTimersList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Any touch on the list dismisses the undo bar; returning false lets the list still scroll
        // and handle clicks.
        mTimersList.setOnTouchListener((v, event) -> {
            if (mUndoShowing) {
                hideUndoBar();
            }
            return false;
        });

        mTimersList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The progress bars are drawn from the row width, which is known only after the
                // first layout, so the rows are bound again once.
                mTimersList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mAdapter.notifyDataSetChanged();
            }
        });
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_item_timer);
        ((DeskClock) getActivity()).mAppBarLayout.setLiftOnScrollTargetViewId(R.id.timer_list);
        // The FAB belongs to the activity and is shared, so its listeners and icon are set again
        // each time this view is created. A long press starts a new timer at 0 seconds.
        mFab = ((DeskClock) getActivity()).mFab;
        mFab.setOnClickListener(new DeskClockClickListener(this, 3));
        mFab.setOnLongClickListener(v -> {
            if (mUndoShowing) {
                hideUndoBar();
            }
            startCreatingTimer(false);
            return true;
        });
        mFab.setImageResource(R.drawable.ic_fab_plus);
    }

    /**
     * The timer whose sound is being chosen; onBrowseResult writes the result into it.
     */
    public CountdownTimerConfig mEditConfig;

    /**
     * With useLastCreated the dialog starts at the last saved "timer_default" value (0 if none);
     * otherwise it starts at 0. TimerSetupCallbacks.setTime adds the timer to the list when OK is
     * pressed.
     */
    public void startCreatingTimer(boolean useLastCreated) {
        if (mUndoShowing) {
            hideUndoBar();
        }
        CountdownTimerConfig newConfig = CountdownTimerManager.getInstance().getNewCountdownTimerConfig(getContext());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        int lastCreatedTime = prefs.getInt("timer_default", 0);
        newConfig.mTime = useLastCreated ? lastCreatedTime : 0;
        showSelectTimerTimeDialog(newConfig, new TimerSetupCallbacks(this, newConfig, prefs));
    }
}
