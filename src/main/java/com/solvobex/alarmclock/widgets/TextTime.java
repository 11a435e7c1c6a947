package com.solvobex.alarmclock.widgets;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.solvobex.alarmclock.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Shows a fixed time of day, mHour:mMinute, in the 12- or 24-hour format that the system setting
 * picks. Callers set the fields and then call updateTime().
 */
public class TextTime extends AppCompatTextView {
    public int mHour;
    public int mMinute;

    private CharSequence mFormat12;
    private CharSequence mFormat24;

    public TextTime(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFormat12 = context.getString(R.string.default_time_format_12h);
        mFormat24 = context.getString(R.string.default_time_format_24h);
    }

    public void setFormat12Hour(CharSequence format) {
        mFormat12 = format;
        updateTime();
    }

    public void setFormat24Hour(CharSequence format) {
        mFormat24 = format;
        updateTime();
    }

    public void updateTime() {
        // A zone without daylight saving, so every hour and minute of the day exists.
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        time.set(Calendar.HOUR_OF_DAY, mHour);
        time.set(Calendar.MINUTE, mMinute);
        setText(DateFormat.format(DateFormat.is24HourFormat(getContext()) ? mFormat24 : mFormat12, time));
    }
}
