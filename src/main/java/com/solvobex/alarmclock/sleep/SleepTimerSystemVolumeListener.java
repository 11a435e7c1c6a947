/*
 * Records whether a timer row uses the system volume or a fixed level when its system volume
 * checkbox is clicked, then saves the matching manager's list and refreshes the host's adapter.
 */
package com.solvobex.alarmclock.sleep;

import android.media.AudioManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.timer.CountdownTimerConfig;
import com.solvobex.alarmclock.timer.CountdownTimerFragment;
import com.solvobex.alarmclock.timer.CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder;
import com.solvobex.alarmclock.timer.CountdownTimerManager;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;

/**
 * Shared by sleep rows (classId 0, music stream) and countdown rows (any other classId, alarm
 * stream). Holder and config are cast to match, so a mismatch throws ClassCastException.
 */
public final class SleepTimerSystemVolumeListener implements View.OnClickListener {

    private final int classId;
    private final RecyclerView.Adapter adapter;
    private final AudioManager manager;
    private final RecyclerView.ViewHolder holder;
    private final Object config;

    public SleepTimerSystemVolumeListener(RecyclerView.Adapter adapter, AudioManager audioManager,
            RecyclerView.ViewHolder viewHolder, Object config, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.manager = audioManager;
        this.holder = viewHolder;
        this.config = config;
    }

    public final void onClick(View view) {
        // 1 is the floor for a fixed level: with the box unchecked and the stream muted, the timer
        // stores 1 instead of 0.
        int volume = 1;
        // Both branches require host to be the matching fragment type.
        Object owner = ((BrowseActivity$QueryItemListAdaper) this.adapter).host;
        switch (this.classId) {
            case 0:
                int streamVolume = this.manager.getStreamVolume(AudioManager.STREAM_MUSIC);
                SleepTimerViewHolder sleepTimerViewHolder = (SleepTimerViewHolder) this.holder;
                SleepTimerConfig sleepTimerConfig = (SleepTimerConfig) this.config;
                // A checked box stores -1, meaning follow the system volume. An unchecked box
                // copies the stream's current level, so music at 9 stores 9.
                if (sleepTimerViewHolder.systemVolume.isChecked()) {
                    volume = -1;
                } else if (streamVolume != 0) {
                    volume = streamVolume;
                }
                sleepTimerConfig.mVolume = volume;
                // The label shows the live stream level in both cases, so a checked box still
                // displays the current system value.
                sleepTimerViewHolder.currentVolume.setText(String.valueOf(streamVolume));
                SleepTimerManager.getInstance().saveTimerList(((SleepTimerFragment) owner).getContext());
                ((SleepTimerFragment) owner).mAdapter.notifyDataSetChanged();
                return;
            default:
                // Countdown rows read the alarm stream instead of the music stream and otherwise
                // follow the same rules.
                streamVolume = this.manager.getStreamVolume(AudioManager.STREAM_ALARM);
                CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder viewHolder = (CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder) this.holder;
                CountdownTimerConfig countdownTimerConfig = (CountdownTimerConfig) this.config;
                if (viewHolder.systemVolume.isChecked()) {
                    volume = -1;
                } else if (streamVolume != 0) {
                    volume = streamVolume;
                }
                countdownTimerConfig.mVolume = volume;
                viewHolder.currentVolume.setText(String.valueOf(streamVolume));
                // This saves the countdown list, not the sleep list, and refreshes the countdown
                // fragment's adapter.
                CountdownTimerManager.getInstance().saveTimerList(((CountdownTimerFragment) owner).getContext());
                ((CountdownTimerFragment) owner).mAdapter.notifyDataSetChanged();
        }
    }
}
