/*
 * Turns clicks on a sleep timer row's action buttons into work on that row's SleepTimerConfig,
 * routed through the SleepTimerFragment that hosts the adapter. Starting sends the config to
 * SleepService as an intent. Stopping and editing go through fragment methods, and deleting
 * changes SleepTimerManager's shared list and saves it at once. Editing sets the fragment's
 * mEditConfig first, so the later time picker or sound browser result updates this config instead
 * of adding a new timer.
 */
package com.solvobex.alarmclock.sleep;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.ui.DeskClock;

import com.solvobex.alarmclock.NotificationUtils;

/**
 * classId 0 starts or stops the timer, 1 deletes it with undo, 2 and 3 edit the time, and any
 * higher value picks the sound. The fragment is the adapter's host.
 */
public final class SleepTimerActionClickListener implements View.OnClickListener {

    private final int classId;
    private final BrowseActivity$QueryItemListAdaper adapter;
    private final SleepTimerConfig config;

    public SleepTimerActionClickListener(BrowseActivity$QueryItemListAdaper adapter, SleepTimerConfig config,
            int type) {
        this.classId = type;
        this.adapter = adapter;
        this.config = config;
    }

    public final void onClick(View view) {
        // The cast assumes the adapter's host is a SleepTimerFragment; any other host throws
        // ClassCastException.
        SleepTimerFragment fragment = (SleepTimerFragment) this.adapter.host;
        switch (this.classId) {
            case 0:
                // mRunning decides the toggle. Stopping a running timer sends a stop only when the
                // service-running preference is set.
                if (this.config.mRunning) {
                    fragment.doStopSleepTimer();
                } else {
                    // Starting needs both notification permission and an enabled default channel.
                    // Otherwise the permission info is shown and nothing starts.
                    if (Utils.hasNotificationPerms(fragment.getContext())) {
                        Context context = fragment.getContext();
                        if (NotificationUtils.getInstance()
                                .isChannelEnabled(context, NotificationUtils.DEFAULT_CHANNEL)) {
                            Context serviceContext = fragment.getContext();
                            Intent intent = new Intent(serviceContext, SleepService.class);
                            intent.setAction("START_SLEEP");
                            // The service receives the config only as its toString text, not as
                            // the object, so that text has to hold everything the service needs.
                            intent.putExtra("sleep_config", this.config.toString());
                            serviceContext.startService(intent);
                            return;
                        }
                    }
                    ((DeskClock) fragment.getActivity()).showNotificationPermissionInfo();
                }
                return;
            case 1:
                if (this.config.mRunning) {
                    fragment.doStopSleepTimer();
                }
                // The deleted config is kept on the fragment for the undo action and is marked not
                // running before it is removed.
                fragment.mDeletedConfig = this.config;
                this.config.mRunning = false;
                SleepTimerManager manager = SleepTimerManager.getInstance();
                Context context = fragment.getContext();
                // The list is saved only when remove found the config, so deleting one that is
                // already gone writes nothing.
                if (manager.mSleepTimerList.remove(fragment.mDeletedConfig)) {
                    manager.saveTimerList(context);
                }
                fragment.mAdapter.notifyDataSetChanged();
                fragment.mUndoShowing = true;
                fragment.mUndoBar = ((DeskClock) fragment.getActivity())
                        .getCustomSnackbar(() -> {
                            // undo: the deleted timer comes back
                            if (fragment.mDeletedConfig != null) {
                                // Undo appends to the end of the list, so a restored timer moves
                                // to the last row rather than its old place.
                                manager.mSleepTimerList.add(fragment.mDeletedConfig);
                                manager.saveTimerList(fragment.getContext());
                                fragment.mAdapter.notifyDataSetChanged();
                            }
                            fragment.hideUndoBar();
                        },
                        R.string.sleep_timer_deleted, R.string.alarm_undo, Snackbar.LENGTH_LONG);
                // Anchoring to the shared floating button keeps the snackbar above it.
                fragment.mUndoBar.setAnchorView(fragment.mFab);
                fragment.mUndoBar.show();
                return;
            case 2:
                // Cases 2 and 3 both open the minutes picker preset with this config's time. Cases
                // 4 and up open the sound browser with this config's volume and shuffle.
                fragment.mEditConfig = this.config;
                fragment.showTimePickerDialog();
                return;
            case 3:
                fragment.mEditConfig = this.config;
                fragment.showTimePickerDialog();
                return;
            case 4:
                fragment.mEditConfig = this.config;
                fragment.mBrowse.launch(fragment.getLocalBrowseIntent());
                return;
            default:
                fragment.mEditConfig = this.config;
                fragment.mBrowse.launch(fragment.getLocalBrowseIntent());
                return;
        }
    }
}
