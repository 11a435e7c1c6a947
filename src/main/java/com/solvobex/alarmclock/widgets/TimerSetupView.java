package com.solvobex.alarmclock.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;

/**
 * The root of timer_setup_view: wheels for the hours, minutes and seconds of a timer.
 */
public class TimerSetupView extends LinearLayout {
    private NumberPicker mHours;
    private NumberPicker mMinutes;
    private NumberPicker mSeconds;

    public TimerSetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHours = findViewById(R.id.timer_setup_hours);
        mMinutes = findViewById(R.id.timer_setup_minutes);
        mSeconds = findViewById(R.id.timer_setup_seconds);
        mHours.setMaxValue(99);
        mMinutes.setMaxValue(59);
        mSeconds.setMaxValue(59);
    }

    public void setTimeSeconds(int seconds) {
        mHours.setValue(seconds / 3600);
        mMinutes.setValue(seconds / 60 % 60);
        mSeconds.setValue(seconds % 60);
    }

    public int getTimeSeconds() {
        // Leaving a wheel's text field takes over a number typed there but not yet confirmed.
        clearFocus();
        return mHours.getValue() * 3600 + mMinutes.getValue() * 60 + mSeconds.getValue();
    }

    /**
     * The first time the dialog shows, its OK button is explained, and where the preset time comes
     * from. The view is inflated with the activity's inflater, so its context is the activity.
     */
    public void showFirstTimeReveal(AlertDialog dialog) {
        if (Utils.showFirstTimeReveal(getContext(), "reveal_timer_setup")) {
            Utils.showViewReveal((Activity) getContext(), dialog.getButton(DialogInterface.BUTTON_POSITIVE),
                    getResources().getString(R.string.reveal_timer_setup_title),
                    getResources().getString(R.string.reveal_timer_setup_message));
        }
    }
}
