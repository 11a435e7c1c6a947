/*
 * Moves a sleep row's volume seek bar by one step: classId 0 adds one and any other value
 * subtracts one.
 */
package com.solvobex.alarmclock.sleep;

import android.view.View;
import android.widget.ProgressBar;

public final class SleepTimerVolumeStepListener implements View.OnClickListener {

    private final int classId;
    private final SleepTimerViewHolder holder;

    public SleepTimerVolumeStepListener(SleepTimerViewHolder viewHolder, int classId) {
        this.classId = classId;
        this.holder = viewHolder;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                ProgressBar progressBar = this.holder.customVolume;
                // setProgress clamps to the bar's range. On a real change it fires the change
                // listener with fromUser false, which stores and saves the new volume.
                progressBar.setProgress(progressBar.getProgress() + 1);
                return;
            default:
                ProgressBar customVolume = this.holder.customVolume;
                customVolume.setProgress(customVolume.getProgress() - 1);
                return;
        }
    }
}
