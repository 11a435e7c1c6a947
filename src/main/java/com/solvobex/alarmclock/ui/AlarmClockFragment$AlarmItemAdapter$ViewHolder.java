package com.solvobex.alarmclock.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.widgets.TextTime;

/**
 * The views of an alarm row (alarm_item).
 */
public final class AlarmClockFragment$AlarmItemAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final TextTime time;
    public final TextView label;
    public final CompoundButton onOff;
    public final CheckBox deleteAfterUse;
    public final View testButton;
    public final View shareButton;
    public final View deleteButton;

    public AlarmClockFragment$AlarmItemAdapter$ViewHolder(View view) {
        super(view);
        time = view.findViewById(R.id.alarm_time);
        label = view.findViewById(R.id.alarm_label);
        onOff = view.findViewById(R.id.alarm_on_off);
        deleteAfterUse = view.findViewById(R.id.delete_after_use);
        testButton = view.findViewById(R.id.test_button);
        shareButton = view.findViewById(R.id.share_button);
        deleteButton = view.findViewById(R.id.delete_button);
    }
}
