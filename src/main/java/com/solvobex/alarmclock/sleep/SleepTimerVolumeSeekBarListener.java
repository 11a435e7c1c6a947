/*
 * Keeps a timer's stored volume in step with its row's seek bar, for sleep rows (classId 0) and
 * countdown rows (any other value). Each progress change writes progress + 1, so progress 0 stores
 * volume 1. Programmatic changes, such as those from the plus and minus buttons, save at once. A
 * drag saves once, when the touch ends.
 */
package com.solvobex.alarmclock.sleep;

import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.timer.CountdownTimerConfig;
import com.solvobex.alarmclock.timer.CountdownTimerFragment;
import com.solvobex.alarmclock.timer.CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder;
import com.solvobex.alarmclock.timer.CountdownTimerManager;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;

public final class SleepTimerVolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    private final int classId;
    private final RecyclerView.Adapter adapter;
    private final Object config;
    private final RecyclerView.ViewHolder holder;

    public SleepTimerVolumeSeekBarListener(RecyclerView.Adapter adapter, Object config, RecyclerView.ViewHolder viewHolder, int type) {
        this.classId = type;
        this.adapter = adapter;
        this.config = config;
        this.holder = viewHolder;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.classId) {
            case 0:
                SleepTimerConfig sleepTimerConfig = (SleepTimerConfig) this.config;
                // Rows are recycled, so the change applies only if the holder still shows this
                // listener's config; otherwise the event belongs to another timer and is ignored.
                if (sleepTimerConfig.mId == ((SleepTimerViewHolder) this.holder).timerConfigId) {
                    sleepTimerConfig.mVolume = progress + 1;
                    // User drags skip the save here so the list is not written on every step;
                    // onStopTrackingTouch saves instead.
                    if (!fromUser) {
                        SleepTimerManager.getInstance().saveTimerList(((SleepTimerFragment) ((BrowseActivity$QueryItemListAdaper) this.adapter).host).getContext());
                        return;
                    }
                    return;
                }
                return;
            default:
                CountdownTimerConfig countdownTimerConfig = (CountdownTimerConfig) this.config;
                // Countdown rows get the same id check and the same +1 mapping.
                if (countdownTimerConfig.mId == ((CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder) this.holder).timerConfigId) {
                    countdownTimerConfig.mVolume = progress + 1;
                    if (!fromUser) {
                        CountdownTimerManager.getInstance().saveTimerList(((CountdownTimerFragment) ((BrowseActivity$QueryItemListAdaper) this.adapter).host).getContext());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The whole list is saved once at the end of a drag, with the manager chosen by classId as in
     * onProgressChanged.
     */
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.classId) {
            case 0:
                SleepTimerManager.getInstance().saveTimerList(((SleepTimerFragment) ((BrowseActivity$QueryItemListAdaper) this.adapter).host).getContext());
                return;
            default:
                CountdownTimerManager.getInstance().saveTimerList(((CountdownTimerFragment) ((BrowseActivity$QueryItemListAdaper) this.adapter).host).getContext());
        }
    }
}
