/*
 * Holds the world clock screen's views: the digital and analog clock, the date, the alarm text, a
 * settings button, the city list and a nested WorldClockSettingsBinding for the clock settings
 * views.
 */
package com.solvobex.alarmclock.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvobex.alarmclock.widgets.AnalogClock;

public final class WorldClockBinding {
    public final TextView clockAlarm;
    public final LinearLayout clockContent;
    public final TextClock clockDate;
    /**
     * A nested binding, so its views are reached through it, e.g.
     * clockSettingsInlude.clockSettings.
     */
    public final WorldClockSettingsBinding clockSettingsInlude;
    /**
     * An AnalogClock from the app's widgets package, a different type from the screen saver's
     * ScreenSaverAnalogClock.
     */
    public final AnalogClock clockTimeAnalog;
    public final TextClock clockTimeDigital;
    public final MaterialButton settingsButton;
    public final RecyclerView worldClockList;

    /**
     * rootView is accepted but not stored, and nothing is null-checked.
     */
    public WorldClockBinding(FrameLayout rootView, TextView clockAlarm, LinearLayout clockContent, TextClock clockDate,
            WorldClockSettingsBinding clockSettingsInlude, AnalogClock clockTimeAnalog, TextClock clockTimeDigital,
            MaterialButton settingsButton, RecyclerView worldClockList) {
        this.clockAlarm = clockAlarm;
        this.clockContent = clockContent;
        this.clockDate = clockDate;
        this.clockSettingsInlude = clockSettingsInlude;
        this.clockTimeAnalog = clockTimeAnalog;
        this.clockTimeDigital = clockTimeDigital;
        this.settingsButton = settingsButton;
        this.worldClockList = worldClockList;
    }
}
