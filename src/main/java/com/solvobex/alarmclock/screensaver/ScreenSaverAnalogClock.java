package com.solvobex.alarmclock.screensaver;

import android.content.Context;
import android.util.AttributeSet;

import com.solvobex.alarmclock.widgets.AnalogClock;

/**
 * The screen saver's analog clock: the tab's clock, dimmed so that a face left on in a dark room
 * does not light it up.
 */
public class ScreenSaverAnalogClock extends AnalogClock {
    public ScreenSaverAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAlpha(0.5f);
    }
}
