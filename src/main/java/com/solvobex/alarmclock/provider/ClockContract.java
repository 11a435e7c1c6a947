package com.solvobex.alarmclock.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The tables ClockProvider serves: the alarms the user sets, and their instances, one for each
 * time an alarm is due to ring.
 */
public final class ClockContract {
    public static final String AUTHORITY = "com.solvobex.alarmclock";

    private ClockContract() {
    }

    public interface AlarmsColumns extends BaseColumns, ClockContract$AlarmSettingColumns {
        Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/alarms");
        String HOUR = "hour";
        String MINUTES = "minutes";
        /** Bit (Calendar.DAY_OF_WEEK - 1) is set for each day the alarm repeats on. */
        String DAYS_OF_WEEK = "daysofweek";
        String ENABLED = "enabled";
        String DELETE_AFTER_USE = "delete_after_use";
    }

    public interface InstancesColumns extends BaseColumns {
        Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/instances");
        String ALARM_ID = "alarm_id";
        String YEAR = "year";
        String MONTH = "month";
        String DAY = "day";
        String HOUR = "hour";
        String MINUTES = "minutes";
        String ALARM_STATE = "alarm_state";
    }
}
