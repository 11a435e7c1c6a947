/*
 * A subclass of AnalogClock for the screen saver that adds no behaviour of its own.
 */
package com.solvobex.alarmclock.screensaver;

import android.content.Context;
import android.util.AttributeSet;

import com.solvobex.alarmclock.widgets.AnalogClock;

/**
 * The screen saver's analog clock.
 */
public class ScreenSaverAnalogClock extends AnalogClock {
    public ScreenSaverAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
