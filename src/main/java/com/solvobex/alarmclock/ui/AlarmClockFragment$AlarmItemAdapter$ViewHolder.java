/*
 * Finds the views of one alarm row once, when the row is created, so each bind only sets values
 * and listeners, and names the day chips after the locale's short weekdays.
 */
package com.solvobex.alarmclock.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.widgets.TextTime;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * The views of an alarm row (alarm_item).
 */
public final class AlarmClockFragment$AlarmItemAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final TextTime time;
    public final TextView label;
    public final CompoundButton onOff;
    /** Child i toggles the day Calendar.SUNDAY + i, bit i of Alarm.mDaysOfWeek. */
    public final ChipGroup days;
    public final TextView sound;
    public final CheckBox increasingVolume;
    public final CheckBox deleteAfterUse;
    public final View editLabel;
    public final View testButton;
    public final View shareButton;
    public final View deleteButton;

    public AlarmClockFragment$AlarmItemAdapter$ViewHolder(View view) {
        super(view);
        time = view.findViewById(R.id.alarm_time);
        label = view.findViewById(R.id.alarm_label);
        onOff = view.findViewById(R.id.alarm_on_off);
        days = view.findViewById(R.id.repeat_days);
        // getShortWeekdays is indexed by the Calendar day constants and index 0 is no day, hence
        // the SUNDAY offset: child 0 gets index 1, Sunday, and child 6 gets index 7, Saturday.
        String[] dayNames = DateFormatSymbols.getInstance().getShortWeekdays();
        // More than seven chips would run past the array, and each child must be a TextView for
        // the cast.
        for (int i = 0; i < days.getChildCount(); i++) {
            ((TextView) days.getChildAt(i)).setText(dayNames[Calendar.SUNDAY + i]);
        }
        sound = view.findViewById(R.id.alarm_sound);
        increasingVolume = view.findViewById(R.id.increasing_volume);
        deleteAfterUse = view.findViewById(R.id.delete_after_use);
        editLabel = view.findViewById(R.id.edit_label);
        testButton = view.findViewById(R.id.test_button);
        shareButton = view.findViewById(R.id.share_button);
        deleteButton = view.findViewById(R.id.delete_button);
    }
}
