/*
 * Shows the sleep timers held by SleepTimerManager and handles adding, editing, labelling and
 * stopping them. A new timer is built in two steps: the sound browser result stores mUri and
 * mName, then confirming the minutes picker makes addSleepTimerConfig append the timer and save
 * the list. Edits go through the same dialogs with mEditConfig set, so their results change that
 * config in place. While resumed, the fragment listens for service broadcasts and for the
 * sleep_service_running preference and refreshes the list. On pause both listeners are removed and
 * any pending undo is dropped.
 */
package com.solvobex.alarmclock.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.alarms.OwnerBroadcastReceiver;
import com.solvobex.alarmclock.ui.AbstractFragment;
import com.solvobex.alarmclock.ui.BrowseActivity;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.ui.DeskClock;
import com.solvobex.alarmclock.ui.DeskClockClickListener;
import com.solvobex.alarmclock.ui.SelectStringDialogFragment;
import com.solvobex.alarmclock.widgets.TimerSetupViewMinutes;

import java.util.function.IntConsumer;

public class SleepTimerFragment extends AbstractFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * True while the delete-undo snackbar is up. Touches on the list, pause and the undo action
     * all clear it through hideUndoBar.
     */
    public boolean mUndoShowing;
    public Snackbar mUndoBar;

    public FloatingActionButton mFab;
    public RecyclerView mTimersList;

    /**
     * The config that the next picker or browser result edits; null means those results create a
     * new timer.
     */
    public SleepTimerConfig mEditConfig;
    /**
     * The timer removed by the last delete, kept only until the undo bar is hidden.
     */
    public SleepTimerConfig mDeletedConfig;

    public BrowseActivity$QueryItemListAdaper mAdapter;

    /**
     * The sound picked for a timer not yet created, held until the minutes picker is confirmed.
     */
    public String mUri;
    public String mName;

    public final OwnerBroadcastReceiver mReceiver =
            new OwnerBroadcastReceiver(this, 8);

    /**
     * Registered during field initialisation, so the launcher exists before the fragment is
     * created, as the result API requires.
     */
    public final ActivityResultLauncher mBrowse = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // BrowseActivity returns the picked sound in "alarm_uri" and "alarm_name", with
                // "alarm_volume" and "alarm_random" when the caller sent them.
                Intent data = result.getData();
                // A cancelled pick, or one without data, leaves every config unchanged.
                if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                    return;
                }
                if (mEditConfig != null) {
                    mEditConfig.mUri = data.getStringExtra("alarm_uri");
                    mEditConfig.mName = data.getStringExtra("alarm_name");
                    // Missing volume or shuffle extras keep the config's current values.
                    mEditConfig.mVolume = data.getIntExtra("alarm_volume", mEditConfig.mVolume);
                    mEditConfig.mShuffle = data.getBooleanExtra("alarm_random", mEditConfig.mShuffle);
                    SleepTimerManager.getInstance().saveTimerList(getContext());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // a new timer: the minutes come next
                    mUri = data.getStringExtra("alarm_uri");
                    mName = data.getStringExtra("alarm_name");
                    showTimePickerDialog();
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sleep_timer, container, false);
    }

    @Override
    public final String getStaticTag() {
        return "sleep_fragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_item_sleep);
        ((DeskClock) getActivity()).mAppBarLayout.setLiftOnScrollTargetViewId(R.id.timer_list);

        // The floating button belongs to the activity and is shared, so its click, long click and
        // icon are replaced each time this view is built. The long click returns true, which
        // consumes it and does nothing else.
        mFab = ((DeskClock) getActivity()).mFab;
        mFab.setOnClickListener(
                new DeskClockClickListener(this, 1));
        mFab.setOnLongClickListener(v -> true);
        mFab.setImageResource(R.drawable.ic_fab_plus);

        mTimersList = view.findViewById(R.id.timer_list);
        mTimersList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Hide the undo bar on touches inside the timers list.
                    if (mUndoShowing) {
                        hideUndoBar();
                    }
                }
                // Returning false lets the list still scroll and handle the touch normally.
                return false;
            }
        });

        // The adapter is built with this fragment as its host, which the row listeners cast back
        // to SleepTimerFragment.
        mAdapter = new BrowseActivity$QueryItemListAdaper(this, 4);
        mTimersList.setAdapter(mAdapter);
        mTimersList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public final void hideUndoBar() {
        if (mUndoBar != null) {
            // Dropping mDeletedConfig ends the undo window: the undo callback checks it for null,
            // so a later undo tap restores nothing.
            mUndoBar.dismiss();
            mUndoBar = null;
        }
        mDeletedConfig = null;
        mUndoShowing = false;
    }

    public final void addSleepTimerConfig(int time, String uri, String name) {
        SleepTimerManager manager = SleepTimerManager.getInstance();
        SleepTimerConfig config = new SleepTimerConfig();
        config.mVolume = -1;
        config.mShuffle = false;
        // The id is the manager's mLastId plus one, which is then stored back; with mLastId 7 the
        // new timer gets 8 and the next one gets 9. A volume of -1 means the system volume option,
        // which the volume listener also writes as -1.
        config.mId = manager.mLastId + 1;
        manager.mLastId = config.mId;
        config.mUri = uri;
        config.mTime = time;
        config.mName = name;
        manager.mSleepTimerList.add(config);
        // The list is saved before the adapter refresh, and the scroll then goes to the last row,
        // where add placed the timer.
        manager.saveTimerList(getContext());
        mAdapter.notifyDataSetChanged();
        mTimersList.scrollToPosition(SleepTimerManager.getInstance().mSleepTimerList.size() - 1);
    }

    /**
     * Carries the edited timer's volume and shuffle, or -1 and false for a new timer.
     */
    public final Intent getLocalBrowseIntent() {
        Intent intent = new Intent(getContext(), BrowseActivity.class);
        intent.putExtra("alarm_type_sleep", true);
        int volume = -1;
        boolean random = false;
        if (mEditConfig != null) {
            volume = mEditConfig.mVolume;
            random = mEditConfig.mShuffle;
        }
        intent.putExtra("alarm_volume", volume);
        intent.putExtra("alarm_random", random);
        // Sleep sounds use the music stream, the same stream the volume listener reads for sleep
        // rows.
        intent.putExtra("alarm_stream", AudioManager.STREAM_MUSIC);
        intent.putExtra("alarm_custom", true);
        return intent;
    }

    public void showLabelDialog(SleepTimerConfig config) {
        // Any label dialog still shown is dismissed first, so only one stays under the tag.
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("label_dialog");
        if (prev != null) {
            ((DialogFragment) prev).dismiss();
        }
        new SelectStringDialogFragment(config.mLabel, getString(R.string.set_timer_label_dialog_title),
                getString(R.string.set_label_dialog_hint), true,
                label -> {
                    // The label is set on the shared config object, then the whole timer list is
                    // saved.
                    config.mLabel = label;
                    SleepTimerManager.getInstance().saveTimerList(getContext());
                    mAdapter.notifyDataSetChanged();
                })
                .show(getActivity().getSupportFragmentManager(), "label_dialog");
    }

    public void showTimePickerDialog() {
        // mEditConfig is read once here, so the dialog acts on the config chosen when it opened
        // even if the field changes meanwhile.
        SleepTimerConfig editConfig = mEditConfig;
        IntConsumer timeListener = time -> {
            if (editConfig != null) {
                editConfig.mTime = time;
                SleepTimerManager.getInstance().saveTimerList(getContext());
                mAdapter.notifyDataSetChanged();
            } else {
                // the next new timer starts from these minutes
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit()
                        .putInt("sleep_timer_default", time).apply();
                // The new timer takes mUri and mName from the last browser result.
                addSleepTimerConfig(time, mUri, mName);
            }
        };
        TimerSetupViewMinutes minutes = (TimerSetupViewMinutes) ((LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.timer_setup_view_minutes, null);
        // A new timer starts from the minutes last chosen for a new timer, or from 10 when none
        // was saved.
        minutes.setTimeMinutes(editConfig != null ? editConfig.mTime
                : PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("sleep_timer_default", 10));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setPositiveButton(android.R.string.ok,
                (dialogInterface, which) -> timeListener.accept(minutes.getTimeMinutes()));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setView(minutes);
        AlertDialog dialog = builder.create();
        // Called before show, while the dialog window still accepts feature requests.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        minutes.showFirstTimeReveal(dialog);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sleep_timer_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_item_stop) {
            doStopSleepTimer();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    public final void doStopSleepTimer() {
        // The stop intent goes out only when the service has flagged itself running in
        // preferences, so stopping an idle timer sends nothing.
        if (PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("sleep_service_running", false)) {
            Context context = getContext();
            Intent intent = new Intent(context, SleepService.class);
            intent.setAction("STOP_SLEEP");
            context.startService(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("UPDATE_SLEEP");
        filter.addAction("ERROR_SLEEP");
        // The receiver is not exported, so only broadcasts from this app reach it.
        ActivityCompat.registerReceiver(getContext(), mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
        // mAdapter is null until onViewCreated. Once it is set, the rows refresh to show changes
        // made while the fragment was paused.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Errors from unregistering are caught here, so the rest of onPause still runs.
            getContext().unregisterReceiver(this.mReceiver);
        } catch (Exception e) {
        }
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        // A pending undo does not survive pause, so the deleted timer stays deleted.
        if (mUndoShowing) {
            hideUndoBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only the running flag matters here, and the rows refresh whenever it changes.
        if ("sleep_service_running".equals(key)) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
