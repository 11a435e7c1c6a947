/*
 * Steps the row's volume SeekBar by one: classId 0 raises it and any other value lowers it.
 */
package com.solvobex.alarmclock.timer;

import android.view.View;

public class VolumeStepListener implements View.OnClickListener {

    public final int classId;
    private final CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder holder;

    public VolumeStepListener(CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder holder, int classId) {
        this.classId = classId;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.classId) {
            case 0: {
                // SeekBar.setProgress clamps to the bar's range, so a press at either end changes
                // nothing.
                this.holder.customVolume.setProgress(this.holder.customVolume.getProgress() + 1);
                return;
            }
            default: {
                this.holder.customVolume.setProgress(this.holder.customVolume.getProgress() - 1);
            }
        }
    }
}
