/*
 * Routes clicks on a sleep timer row's share and label buttons to the host fragment or to its
 * activity. classId 0 hands the config to DeskClock's share screen, and every other value opens
 * the label dialog for it.
 */
package com.solvobex.alarmclock.sleep;

import android.view.View;

import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.ui.DeskClock;

public final class SleepTimerOptionClickListener implements View.OnClickListener {

    private final int classId;
    private final BrowseActivity$QueryItemListAdaper adapter;
    private final SleepTimerConfig config;

    public SleepTimerOptionClickListener(BrowseActivity$QueryItemListAdaper adapter, SleepTimerConfig config,
            int type) {
        this.classId = type;
        this.adapter = adapter;
        this.config = config;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                DeskClock activity = (DeskClock) ((SleepTimerFragment) this.adapter.host).getActivity();
                // The activity's share fields are set before the share fragment is shown: alarm id
                // -1, share settings off, and this config as the sleep timer to share.
                activity.mSaveAlarmId = -1L;
                activity.mShareSettings = false;
                activity.mSaveSleepTimer = this.config;
                activity.showShareAlarmFragmentInternal();
                return;
            case 1:
                ((SleepTimerFragment) this.adapter.host).showLabelDialog(this.config);
                return;
            default:
                ((SleepTimerFragment) this.adapter.host).showLabelDialog(this.config);
                return;
        }
    }
}
