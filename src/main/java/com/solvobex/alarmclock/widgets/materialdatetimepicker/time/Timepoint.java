package com.solvobex.alarmclock.widgets.materialdatetimepicker.time;

/**
 * A time of day as the time picker is set to it: hour (0-23), minute and second.
 */
public final class Timepoint {
    public final int mHour;
    public final int mMinute;
    public final int mSecond;

    public Timepoint(int hour, int minute, int second) {
        mHour = hour;
        mMinute = minute;
        mSecond = second;
    }
}
