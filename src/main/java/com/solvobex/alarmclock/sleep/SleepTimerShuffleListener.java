/*
 * Saves a sleep timer's shuffle choice when its checkbox is clicked. The click arrives after the
 * box has toggled, so isChecked gives the new state. The list is saved without refreshing the
 * adapter.
 */
package com.solvobex.alarmclock.sleep;

import android.view.View;

import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;

public final class SleepTimerShuffleListener implements View.OnClickListener {

    private final BrowseActivity$QueryItemListAdaper adapter;
    private final SleepTimerConfig config;
    private final SleepTimerViewHolder holder;

    public SleepTimerShuffleListener(BrowseActivity$QueryItemListAdaper adapter, SleepTimerConfig config,
            SleepTimerViewHolder holder) {
        this.adapter = adapter;
        this.config = config;
        this.holder = holder;
    }

    public final void onClick(View view) {
        this.config.mShuffle = this.holder.shuffle.isChecked();
        SleepTimerManager.getInstance().saveTimerList(((SleepTimerFragment) this.adapter.host).getContext());
    }
}
