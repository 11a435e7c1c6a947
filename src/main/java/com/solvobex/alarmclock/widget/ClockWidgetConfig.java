/*
 * Stores a clock widget's six display flags in shared preferences, under keys ending in the widget
 * id so each widget keeps its own settings.
 */
package com.solvobex.alarmclock.widget;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class ClockWidgetConfig {

    public boolean mBackground;
    public boolean mStacked;
    public boolean mColored;
    public boolean mDate;
    public boolean mAlarm;
    public boolean mAnalog;

    /**
     * Saving again for the same id overwrites earlier values; for example, id 7 stores the
     * background flag as clock_widget_background_7.
     */
    public static void
    savePreferences(Context context, int appWidgetId,
                       ClockWidgetConfig config) {
        // The default preferences, so these keys share storage with the app's other settings.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

        // Each flag gets its own editor and asynchronous apply(), so the six writes are queued one
        // by one rather than as one batch.
        sp.edit().putBoolean("clock_widget_background_"
                + appWidgetId, config.mBackground).apply();
        sp.edit().putBoolean("clock_widget_stacked_"
                + appWidgetId, config.mStacked).apply();
        sp.edit().putBoolean("clock_widget_colored_"
                + appWidgetId, config.mColored).apply();
        sp.edit().putBoolean("clock_widget_date_"
                + appWidgetId, config.mDate).apply();
        sp.edit().putBoolean("clock_widget_alarm_"
                + appWidgetId, config.mAlarm).apply();
        sp.edit().putBoolean("clock_widget_analog_"
                + appWidgetId, config.mAnalog).apply();
    }
}
