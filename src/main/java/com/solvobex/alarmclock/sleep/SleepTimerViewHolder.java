/*
 * Holds the views of one sleep timer row, looked up once by id when the row is created, so binding
 * code and the row listeners can reach them directly.
 */
package com.solvobex.alarmclock.sleep;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvobex.alarmclock.R;

public final class SleepTimerViewHolder extends RecyclerView.ViewHolder {

    public final TextView sleepAlarm;
    public final TextView sleepTime;
    public final View sleepTimeAmount;
    /**
     * Read by SleepTimerShuffleListener after each click to store the shuffle flag.
     */
    public final CheckBox shuffle;
    /**
     * Checked means the timer follows the system volume, which is stored as -1.
     */
    public final CheckBox systemVolume;
    public final View customValueContainer;
    /**
     * Its progress is one less than the stored volume, because the seek bar listener writes
     * progress + 1.
     */
    public final SeekBar customVolume;
    public final TextView minVolumeText;
    public final TextView maxVolumeText;
    public final ImageView volumeMinus;
    public final ImageView volumePlus;
    public final MaterialButton startStopButton;
    public final View deleteButton;
    public final View editSleepTimeButton;
    public final View editSleepUriButton;
    /**
     * Id of the config this row currently shows. Because it is mutable, the volume seek bar
     * listener can ignore progress events once the row has been rebound to another timer.
     */
    public int timerConfigId;
    public final TextView currentVolume;
    public final View shareButton;
    public final View labelButton;
    public final TextView label;

    public SleepTimerViewHolder(View view) {
        super(view);
        this.sleepAlarm = view.findViewById(R.id.choose_ringtone);
        this.sleepTime = view.findViewById(R.id.sleep_timer_amount_text);
        this.sleepTimeAmount = view.findViewById(R.id.sleep_timer_amount);
        this.shuffle = view.findViewById(R.id.random_mode_enable);
        this.systemVolume = view.findViewById(R.id.sleep_timer_volume_enable);
        this.customValueContainer = view.findViewById(R.id.sleep_timer_volume_container);
        this.customVolume = view.findViewById(R.id.volume_seekbar);
        this.minVolumeText = view.findViewById(R.id.volume_min_text);
        this.maxVolumeText = view.findViewById(R.id.volume_max_text);
        // itemView is the same view that was passed to super, so these lookups search the same
        // layout as the others.
        this.volumeMinus = itemView.findViewById(R.id.volume_minus);
        this.volumePlus = itemView.findViewById(R.id.volume_plus);
        this.startStopButton = view.findViewById(R.id.start_stop_button);
        this.deleteButton = view.findViewById(R.id.delete_button);
        this.editSleepTimeButton = view.findViewById(R.id.sleep_timer_amount_button);
        this.editSleepUriButton = view.findViewById(R.id.alarm_choose_button);
        this.currentVolume = view.findViewById(R.id.sleep_timer_volume_value);
        this.shareButton = view.findViewById(R.id.share_button);
        this.labelButton = view.findViewById(R.id.edit_label);
        this.label = view.findViewById(R.id.label);
    }
}
