/*
 * Handles every control in a timer row, choosing the action from the classId given at
 * construction. Most branches change the row's CountdownTimerConfig or call CountdownTimerManager,
 * save the timer list and rebind the rows. The host fragment is reached through adapter.host each
 * time. Delete is the most involved branch: it keeps the removed timer as the manager's undo
 * config and shows a snackbar whose action puts it back.
 */
package com.solvobex.alarmclock.timer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.snackbar.Snackbar;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.provider.ClockContract$AlarmSettingColumns;
import com.solvobex.alarmclock.ui.BrowseActivity;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.ui.DeskClock;
import com.solvobex.alarmclock.widgets.TimerSetupView$AfterSetTimeHook;

import java.util.ArrayList;
import java.util.Collections;

import com.solvobex.alarmclock.LogUtils;

import com.solvobex.alarmclock.NotificationUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CountdownTimerItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 alarm checkbox, 1 set time, 2 delete-after-use, 3 sound
     * picker, 4 vibrate, 5 start or pause, 6 reset, 7 delete, and any other value adds time.
     */
    public final int classId;
    private final CountdownTimerConfig config;
    private final BrowseActivity$QueryItemListAdaper adapter;

    public CountdownTimerItemClickListener(
            BrowseActivity$QueryItemListAdaper adapter,
            CountdownTimerConfig config, int classId
    ) {
        this.classId = classId;
        this.adapter = adapter;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // Unchecking stores the no-ringtone value and an empty name. Checking uses the
                // stored default timer sound, or the system default alarm when none is stored.
                if (!((CheckBox) view).isChecked()) {
                    config.mUri = ClockContract$AlarmSettingColumns.NO_RINGTONE;
                    config.mName = "";
                } else {
                    CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                    Context context = fragment.getContext();
                    String defaultAlarmName = PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("default_timer_alarm_name", null);
                    // The name and the URI are looked up separately, each falling back to the
                    // system default alarm on its own.
                    if (defaultAlarmName == null) {
                        defaultAlarmName = Utils.getRingToneTitle(context,
                                Settings.System.DEFAULT_ALARM_ALERT_URI);
                    }
                    config.mName = defaultAlarmName;
                    String defaultAlarmUri = PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).getString("default_timer_alarm_uri", null);
                    Uri uri;
                    if (defaultAlarmUri == null) {
                        uri = Settings.System.DEFAULT_ALARM_ALERT_URI;
                    } else {
                        uri = Uri.parse(defaultAlarmUri);
                    }
                    config.mUri = uri.toString();
                }
                CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                CountdownTimerManager.getInstance().saveTimerList(fragment.getContext());
                fragment.mAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                // While mRunning is set, a click on the time does nothing.
                if (!config.mRunning) {
                    CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                    // Only the set time changes. The list is kept in its order, which goes by time.
                    TimerSetupView$AfterSetTimeHook hook = seconds -> {
                        config.mTime = seconds;
                        Collections.sort(CountdownTimerManager.getInstance().mTimerList);
                        CountdownTimerManager.getInstance().saveTimerList(fragment.getContext());
                        adapter.notifyDataSetChanged();
                    };

                    fragment.showSelectTimerTimeDialog(config, hook);
                    return;
                }
                return;
            }
            case 2: {
                // isChecked already reflects the new state, because the click handler runs after
                // the checkbox toggles.
                config.mDeleteAfterUse = ((CheckBox) view).isChecked();
                CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                CountdownTimerManager.getInstance().saveTimerList(fragment.getContext());
                fragment.mAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                // mEditConfig tells onBrowseResult which timer gets the chosen sound. The current
                // volume is passed so the picker starts from it.
                fragment.mEditConfig = config;
                Context context = fragment.getContext();
                Intent browseAlarmsIntent = new Intent(context, BrowseActivity.class);
                browseAlarmsIntent.putExtra("alarm_type_timer", true);
                browseAlarmsIntent.putExtra("alarm_stream", AudioManager.STREAM_ALARM);
                browseAlarmsIntent.putExtra("alarm_volume", fragment.mEditConfig.mVolume);
                browseAlarmsIntent.putExtra("alarm_random", false);
                browseAlarmsIntent.putExtra("alarm_custom", true);
                fragment.mBrowse.launch(browseAlarmsIntent);
                return;
            }
            case 4: {
                // Saved without rebinding, since the checkbox already shows the new state.
                config.mVibrate = ((CheckBox) view).isChecked();
                CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                CountdownTimerManager.getInstance().saveTimerList(fragment.getContext());
                return;
            }
            case 5: {
                // Starts a stopped or paused timer. The notification info is shown when permission
                // is missing or the event channel is off, but the timer starts in either case.
                if (!config.mRunning || config.isPaused()) {
                    CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                    if (Utils.hasNotificationPerms(fragment.getContext())) {
                        NotificationUtils notifications = NotificationUtils.getInstance();
                        if (!notifications.isChannelEnabled(fragment.getContext(),
                                NotificationUtils.EVENT_CHANNEL)) {
                            ((DeskClock) fragment.getActivity()).showNotificationPermissionInfo();
                        }
                    } else {
                        ((DeskClock) fragment.getActivity()).showNotificationPermissionInfo();
                    }
                    CountdownTimerManager.getInstance().startTimer(fragment.getContext(), config.mId);
                } else if (config.mRunning) {
                    CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                    Context context = fragment.getContext();
                    CountdownTimerConfig timerWithId = CountdownTimerManager.getInstance().getTimerWithId(config.mId);
                    if (timerWithId != null && timerWithId.mRunning) {
                        LogUtils.d("CountdownTimerManager", "pauserTimer config " + timerWithId);
                        Intent intent = new Intent(context, CountdownTimerService.class);
                        intent.setAction("PAUSE_TIMER");
                        intent.putExtra("timer_config", timerWithId.toString());
                        context.startService(intent);
                    }
                }
                // Runs after both start and pause so the tick follows the manager's running list.
                CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                fragment.startClockTick();
                return;
            }
            case 6: {
                CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                CountdownTimerManager.getInstance().resetTimer(fragment.getContext(), config.mId);
                fragment.startClockTick();
                return;
            }
            case 7: {
                CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                // restores the last deleted timer from the undo snackbar
                Runnable undo = () -> {
                    CountdownTimerManager timerManager = CountdownTimerManager.getInstance();
                    Context undoContext = fragment.getContext();
                    CountdownTimerConfig undoConfig = timerManager.mUndoConfig;
                    CountdownTimerConfig restored = null;
                    if (undoConfig != null) {
                        ArrayList<CountdownTimerConfig> undoList = timerManager.mTimerList;
                        undoList.add(undoConfig);
                        Collections.sort(undoList);
                        timerManager.saveTimerList(undoContext);
                        try {
                            JSONObject object = timerManager.mUndoConfig.asJSONObject();
                            restored = new CountdownTimerConfig();
                            restored.fromJSONObject(object);
                        } catch (JSONException e) {
                            restored = null;
                        }
                        timerManager.mUndoConfig = null;
                    }
                    // Hidden even when there was nothing to restore; this also clears the
                    // manager's undo config.
                    fragment.hideUndoBar();
                    if (restored != null) {
                        fragment.mAdapter.notifyDataSetChanged();
                        fragment.mTimersList.scrollToPosition(CountdownTimerManager.getInstance().mTimerList.indexOf(restored));
                    }
                };
                CountdownTimerManager instance = CountdownTimerManager.getInstance();
                Context context = fragment.getContext();
                int id = config.mId;
                ArrayList<CountdownTimerConfig> timerList = instance.mTimerList;
                // The manager's own instance is cleared of its run state before it is kept for
                // undo, so a restored timer comes back stopped with no elapsed time.
                CountdownTimerConfig timerWithId = instance.getTimerWithId(id);
                boolean deleted;
                if (timerWithId != null) {
                    timerWithId.mRunning = false;
                    timerWithId.mStartTime = 0L;
                    timerWithId.mStopTime = 0L;
                    timerWithId.mEllapsedTime = 0L;
                    instance.mUndoConfig = timerWithId;
                    instance.resetTimer(context, id);
                    timerList.remove(timerWithId);
                    instance.saveTimerList(context);
                    deleted = true;
                } else {
                    deleted = false;
                }
                // Only a real deletion rebinds the rows, stops the tick if nothing runs any more,
                // and shows the undo bar above the FAB.
                if (deleted) {
                    fragment.mAdapter.notifyDataSetChanged();
                    fragment.startClockTick();
                    fragment.mUndoBar = ((DeskClock) fragment.getActivity()).getCustomSnackbar(undo,
                            R.string.timer_deleted, R.string.alarm_undo, Snackbar.LENGTH_LONG);
                    fragment.mUndoBar.setAnchorView(fragment.mFab);
                    fragment.mUndoShowing = true;
                    fragment.mUndoBar.show();
                }
                return;
            }
            default: {
                // Adds time to the timer through the manager, then rebinds the rows and starts the
                // tick if it is needed.
                CountdownTimerFragment fragment = ((CountdownTimerFragment) adapter.host);
                CountdownTimerManager.getInstance().addTimeToTimer(fragment.getContext(), config.mId);
                fragment.mAdapter.notifyDataSetChanged();
                fragment.startClockTick();
            }
        }
    }
}
