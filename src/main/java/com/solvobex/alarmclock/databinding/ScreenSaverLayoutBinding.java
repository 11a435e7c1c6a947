/*
 * Holds the screen saver layout's views: the digital and analog clocks, the date and alarm text,
 * and the battery row with its level text and status icon.
 */
package com.solvobex.alarmclock.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.solvobex.alarmclock.screensaver.ScreenSaverAnalogClock;

public final class ScreenSaverLayoutBinding {
    public final FrameLayout rootView;
    public final TextView clockAlarm;
    public final LinearLayout clockContent;
    public final TextClock clockDate;
    /**
     * A ScreenSaverAnalogClock from the screensaver package, not a platform widget.
     */
    public final ScreenSaverAnalogClock clockTimeAnalog;
    public final TextClock clockTimeDigital;
    public final LinearLayout screenSaverBattery;
    public final TextView screenSaverBatteryLevel;
    public final ImageView screenSaverBatteryStatus;

    /**
     * Each of the nine views is stored as passed, without null checks; this class defines no
     * inflate or getRoot method of its own.
     */
    public ScreenSaverLayoutBinding(FrameLayout rootView, TextView clockAlarm, LinearLayout clockContent,
            TextClock clockDate, ScreenSaverAnalogClock clockTimeAnalog, TextClock clockTimeDigital,
            LinearLayout screenSaverBattery, TextView screenSaverBatteryLevel, ImageView screenSaverBatteryStatus) {
        this.rootView = rootView;
        this.clockAlarm = clockAlarm;
        this.clockContent = clockContent;
        this.clockDate = clockDate;
        this.clockTimeAnalog = clockTimeAnalog;
        this.clockTimeDigital = clockTimeDigital;
        this.screenSaverBattery = screenSaverBattery;
        this.screenSaverBatteryLevel = screenSaverBatteryLevel;
        this.screenSaverBatteryStatus = screenSaverBatteryStatus;
    }
}
