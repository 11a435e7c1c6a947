package com.solvobex.alarmclock.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.alarms.AlarmStateManager;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.spotify.SpotifyTestBottomSheet3;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.TimePickerDialog;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.TimePickerDialog$OnTimeSetListener;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.Timepoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The Alarms tab: the alarms with their time, label and switch. The FAB adds one through the time
 * picker; a row switches its alarm on or off, changes its time, label, repeat days, sound and
 * rising volume, sets delete-after-use, tries its sound in the test sheet, shares it or deletes it
 * with an undo bar. The provider is read and written on mExecutor,
 * in order, and the rows are refreshed on the main thread.
 */
public class AlarmClockFragment extends AbstractFragment implements TimePickerDialog$OnTimeSetListener {
    public boolean mUndoShowing;
    public Snackbar mUndoBar;
    public FloatingActionButton mFab;
    public RecyclerView mAlarmsList;
    public AlarmClockFragment$AlarmItemAdapter mAdapter;
    /** The alarms the rows show, in the provider's order: by time. */
    public final ArrayList<Alarm> mAlarms = new ArrayList<>();
    public final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /** The alarm whose row opened the sound picker: the picked sound goes to it. */
    public Alarm mEditAlarm;

    /**
     * Registered as a field initializer because registerForActivityResult throws once the fragment
     * has reached STARTED. Back returns no sound and changes nothing.
     */
    public final ActivityResultLauncher<Intent> mBrowse = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() != Activity.RESULT_OK || data == null || mEditAlarm == null) {
                    return;
                }
                mEditAlarm.mRingtone = data.getStringExtra("alarm_uri");
                mEditAlarm.mRingtoneName = data.getStringExtra("alarm_name");
                mEditAlarm.mVolume = data.getIntExtra("alarm_volume", mEditAlarm.mVolume);
                mEditAlarm.mRandom = data.getBooleanExtra("alarm_random", mEditAlarm.mRandom);
                asyncUpdateAlarm(mEditAlarm);
            });

    @Override
    public String getStaticTag() {
        return "alarm_fragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alarm_clock, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.menu_item_alarms);
        ((DeskClock) getActivity()).mAppBarLayout.setLiftOnScrollTargetViewId(R.id.alarms_list);
        // The FAB is the activity's, shared by the tabs: it is taken over each time. A tap starts
        // at the newest alarm's time, a long press at the current time.
        mFab = ((DeskClock) getActivity()).mFab;
        mFab.setOnClickListener(new DeskClockClickListener(this, 6));
        mFab.setOnLongClickListener(v -> {
            if (mUndoShowing) {
                hideUndoBar();
            }
            startCreatingAlarm(false);
            return true;
        });
        mFab.setImageResource(R.drawable.ic_fab_plus);

        mAlarmsList = view.findViewById(R.id.alarms_list);
        mAdapter = new AlarmClockFragment$AlarmItemAdapter(this);
        mAlarmsList.setAdapter(mAdapter);
        mAlarmsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A touch on the list ends the undo chance; returning false leaves the touch to the list.
        mAlarmsList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && mUndoShowing) {
                hideUndoBar();
            }
            return false;
        });
        // A picker that stayed open while the fragment was recreated reports to this one.
        TimePickerDialog picker = (TimePickerDialog) getParentFragmentManager().findFragmentByTag("time_picker");
        if (picker != null) {
            picker.mCallback = this;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Alarms change while the tab is away: a one-time alarm is switched off or deleted once
        // it is dismissed.
        ContentResolver resolver = requireContext().getContentResolver();
        mExecutor.execute(() -> reloadAlarms(resolver, -1));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the tab ends the undo chance; the deleted alarm stays deleted.
        if (mUndoShowing) {
            hideUndoBar();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queued provider work still runs; the thread ends after it.
        mExecutor.shutdown();
    }

    public void hideUndoBar() {
        if (mUndoBar != null) {
            mUndoBar.dismiss();
            mUndoBar = null;
        }
        mUndoShowing = false;
    }

    /**
     * Opens the time picker at the time of the newest alarm (the highest id) when useLastCreated
     * is set and there is one, else at the current time.
     */
    public void startCreatingAlarm(boolean useLastCreated) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog picker = new TimePickerDialog();
        picker.mCallback = this;
        picker.mInitialTime = new Timepoint(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), 0);
        if (useLastCreated && !mAlarms.isEmpty()) {
            Alarm last = Collections.max(mAlarms, Comparator.comparingLong(alarm -> alarm.mId));
            picker.mInitialTime = new Timepoint(last.mHour, last.mMinutes, 0);
        }
        picker.show(getParentFragmentManager(), "time_picker");
    }

    /**
     * Opens the time picker at the alarm's time; its OK stores the new time. The picker shows
     * under its own tag, so that one left open while the fragment is recreated adds no alarm.
     */
    public void showTimePicker(Alarm alarm) {
        TimePickerDialog picker = new TimePickerDialog();
        picker.mCallback = (hourOfDay, minute) -> {
            alarm.mHour = hourOfDay;
            alarm.mMinutes = minute;
            asyncUpdateAlarm(alarm);
        };
        picker.mInitialTime = new Timepoint(alarm.mHour, alarm.mMinutes, 0);
        picker.show(getParentFragmentManager(), "edit_time_picker");
    }

    public void showLabelDialog(Alarm alarm) {
        new SelectStringDialogFragment(alarm.mLabel, getString(R.string.alarm_label_dialog_title),
                getString(R.string.set_label_dialog_hint), true,
                label -> {
                    alarm.mLabel = label;
                    asyncUpdateAlarm(alarm);
                })
                .show(getParentFragmentManager(), "label_dialog");
    }

    /**
     * Opens the sound picker on the alarm stream with the alarm's volume and shuffle; the answer
     * arrives in mBrowse.
     */
    public void browseSound(Alarm alarm) {
        mEditAlarm = alarm;
        Intent intent = new Intent(getContext(), BrowseActivity.class);
        intent.putExtra("alarm_stream", AudioManager.STREAM_ALARM);
        intent.putExtra("alarm_volume", alarm.mVolume);
        intent.putExtra("alarm_random", alarm.mRandom);
        mBrowse.launch(intent);
    }

    /**
     * The picker's OK: a new one-time alarm, switched on.
     */
    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        Alarm alarm = new Alarm(hourOfDay, minute);
        alarm.mEnabled = true;
        asyncAddAlarm(alarm, true, true);
    }

    /**
     * Stores the alarm under a new id and schedules it. showRingTime tells in a toast how long it
     * is until it rings; scrollToAlarm brings its row into view.
     */
    public void asyncAddAlarm(Alarm alarm, boolean showRingTime, boolean scrollToAlarm) {
        Context context = requireContext().getApplicationContext();
        mExecutor.execute(() -> {
            Alarm.addAlarm(context.getContentResolver(), alarm);
            AlarmStateManager.scheduleAlarm(context, alarm);
            reloadAlarms(context.getContentResolver(), scrollToAlarm ? alarm.mId : -1);
        });
        if (showRingTime && alarm.mEnabled) {
            // Rounded up to whole minutes: the alarm rings at second 0.
            long minutes = (alarm.getNextAlarmTime(Calendar.getInstance()).getTimeInMillis()
                    - System.currentTimeMillis() + 59999) / 60000;
            Toast.makeText(context, getString(R.string.alarm_rings_in, minutes / 60, minutes % 60),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the alarm's changes, schedules or cancels it, and shows the rows again in the order
     * of their times.
     */
    public void asyncUpdateAlarm(Alarm alarm) {
        Context context = requireContext().getApplicationContext();
        mExecutor.execute(() -> {
            Alarm.updateAlarm(context.getContentResolver(), alarm);
            AlarmStateManager.scheduleAlarm(context, alarm);
            reloadAlarms(context.getContentResolver(), -1);
        });
    }

    /**
     * Deletes the alarm and shows the undo bar, whose Undo adds it back (MainThreadRunnable case
     * 11). A second delete ends the undo chance of the first.
     */
    public void asyncDeleteAlarm(Alarm alarm) {
        if (mUndoShowing) {
            hideUndoBar();
        }
        Context context = requireContext().getApplicationContext();
        mExecutor.execute(() -> {
            // An alarm that is off drops its instance and the exact alarm set for it.
            Alarm off = new Alarm();
            off.mId = alarm.mId;
            AlarmStateManager.scheduleAlarm(context, off);
            Alarm.deleteAlarm(context.getContentResolver(), alarm.mId);
            reloadAlarms(context.getContentResolver(), -1);
        });
        mUndoBar = ((DeskClock) getActivity()).getCustomSnackbar(
                new MainThreadRunnable(this, alarm, 11), R.string.alarm_deleted, R.string.alarm_undo,
                Snackbar.LENGTH_LONG);
        mUndoBar.setAnchorView(mFab);
        mUndoShowing = true;
        mUndoBar.show();
    }

    /**
     * Plays the alarm's sound in the test sheet, as it will ring: a Spotify sound in the Spotify
     * sheet, as the sound picker's Spotify rows preview it.
     */
    public void testAlarm(Alarm alarm) {
        if (alarm.mRingtone != null && Utils.isSpotifyUri(alarm.mRingtone)) {
            // the test and a running sleep timer would share the one Spotify player
            Utils.stopRunningSleepService(requireContext());
            SpotifyTestBottomSheet3.newInstance(alarm.mRingtone, alarm.mVolume, alarm.mRandom)
                    .show(getParentFragmentManager(), "spotify_test");
            return;
        }
        String name = TextUtils.isEmpty(alarm.mRingtoneName) ? getString(R.string.alarm_default_sound) : alarm.mRingtoneName;
        AlarmTestBottomSheet.newInstance(getContext(), alarm, false, name, alarm.mLabel,
                Utils.resolveLocalUriImage(alarm.mRingtone)).show(getParentFragmentManager(), "alarm_test");
    }

    public void shareAlarm(Alarm alarm) {
        DeskClock activity = (DeskClock) getActivity();
        activity.mSaveAlarmId = alarm.mId;
        activity.showShareAlarmFragmentInternal();
    }

    /**
     * Runs on mExecutor: reads the alarms, then shows them on the main thread and scrolls to the
     * one with scrollToId (-1 for none).
     */
    private void reloadAlarms(ContentResolver resolver, long scrollToId) {
        ArrayList<Alarm> alarms = Alarm.getAlarms(resolver, null);
        mHandler.post(() -> {
            mAlarms.clear();
            mAlarms.addAll(alarms);
            mAdapter.notifyDataSetChanged();
            for (int i = 0; i < alarms.size(); i++) {
                if (alarms.get(i).mId == scrollToId) {
                    mAlarmsList.scrollToPosition(i);
                }
            }
        });
    }
}
