package com.solvobex.alarmclock.widgets;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a timer's time in seconds as minutes and seconds, with hours in front from an hour on.
 */
public class CountingTimerTextView extends AppCompatTextView {

    public CountingTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * After expiry a timer counts on, so negative seconds show with a minus sign ("-00:05").
     */
    public void setTimeSeconds(int seconds) {
        String time = DateUtils.formatElapsedTime(Math.abs(seconds));
        setText(seconds < 0 ? "-" + time : time);
    }
}
