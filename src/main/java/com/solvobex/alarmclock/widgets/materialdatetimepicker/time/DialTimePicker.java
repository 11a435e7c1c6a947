package com.solvobex.alarmclock.widgets.materialdatetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

/**
 * The time picker's dial: the platform's clock-face TimePicker, set and read in the picker's
 * terms.
 */
public class DialTimePicker extends TimePicker {
    /** The dial has no seconds hand; the seconds of the time it was last set to. */
    private int mSeconds;

    public DialTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(Timepoint time) {
        setHour(time.mHour);
        setMinute(time.mMinute);
        mSeconds = time.mSecond;
    }

    public int getHours() {
        return getHour();
    }

    public int getMinutes() {
        return getMinute();
    }

    public int getSeconds() {
        return mSeconds;
    }
}
