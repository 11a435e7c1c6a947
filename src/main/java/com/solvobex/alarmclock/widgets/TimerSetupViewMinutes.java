package com.solvobex.alarmclock.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;

/**
 * The minutes of a sleep timer, from 1 to 600, set on a number picker.
 */
public class TimerSetupViewMinutes extends LinearLayout {
    private static final int MAX_MINUTES = 600;

    private NumberPicker mMinutes;

    public TimerSetupViewMinutes(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMinutes = findViewById(R.id.minutes_picker);
        mMinutes.setMinValue(1);
        mMinutes.setMaxValue(MAX_MINUTES);
        // without wrapping, values out of the range are clamped instead of wrapped around
        mMinutes.setWrapSelectorWheel(false);
    }

    public void setTimeMinutes(int minutes) {
        mMinutes.setValue(minutes);
    }

    public int getTimeMinutes() {
        // Leaving the picker's text field takes over minutes typed there but not yet confirmed.
        mMinutes.clearFocus();
        return mMinutes.getValue();
    }

    /**
     * The first time the dialog shows, explains that the minutes can also be typed.
     */
    public void showFirstTimeReveal(AlertDialog dialog) {
        if (Utils.showFirstTimeReveal(getContext(), "reveal_sleep_timer_minutes")) {
            Utils.showViewReveal((Activity) getContext(), mMinutes,
                    getResources().getString(R.string.reveal_sleep_timer_minutes_title),
                    getResources().getString(R.string.reveal_sleep_timer_minutes_message));
        }
    }
}
