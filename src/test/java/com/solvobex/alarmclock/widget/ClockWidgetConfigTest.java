package com.solvobex.alarmclock.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetConfigTest {
    private static final String[] NAMES = {"background", "stacked", "colored", "date", "alarm", "analog"};

    private static ClockWidgetConfig config(boolean... flags) {
        ClockWidgetConfig config = new ClockWidgetConfig();
        config.mBackground = flags[0];
        config.mStacked = flags[1];
        config.mColored = flags[2];
        config.mDate = flags[3];
        config.mAlarm = flags[4];
        config.mAnalog = flags[5];
        return config;
    }

    @Test
    public void eachWidgetKeepsItsOwnSixFlags() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] seven = {true, false, true, false, false, true};
        boolean[] eight = {false, true, false, true, true, false};
        ClockWidgetConfig.restorePreferences(context, 7, config(seven));
        ClockWidgetConfig.restorePreferences(context, 8, config(eight));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        for (int i = 0; i < NAMES.length; i++) {
            String key = "clock_widget_" + NAMES[i] + "_";
            assertEquals(key + 7, seven[i], prefs.getBoolean(key + 7, !seven[i]));
            assertEquals(key + 8, eight[i], prefs.getBoolean(key + 8, !eight[i]));
        }
    }
}
