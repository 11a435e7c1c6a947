package com.solvobex.alarmclock.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.AlarmInstance;
import com.solvobex.alarmclock.provider.ClockContract.InstancesColumns;

import java.util.Calendar;

/**
 * Moves alarm instances through their states and keeps one exact AlarmManager alarm for each
 * waiting instance. At its time AlarmService is started with ALARM_FIRE and rings it; snooze and
 * dismiss end the ringing with the ALARM_DONE broadcast, which also closes the alarm screens.
 */
public final class AlarmStateManager {
    public static final String ACTION_ALARM_FIRE = "com.solvobex.alarmclock.ALARM_FIRE";
    public static final String ACTION_ALARM_DONE = "com.solvobex.alarmclock.ALARM_DONE";

    /** Minutes a snooze lasts, as a string; "0" turns snoozing off. */
    public static final String KEY_SNOOZE_DURATION = "snooze_duration";
    private static final String DEFAULT_SNOOZE_DURATION = "10";

    private AlarmStateManager() {
    }

    public static int getSnoozeMinutes(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_SNOOZE_DURATION, DEFAULT_SNOOZE_DURATION));
    }

    public static boolean canSnooze(Context context) {
        return getSnoozeMinutes(context) > 0;
    }

    /**
     * To be called after an alarm was added or changed: drops its instance, and if the alarm is
     * on, schedules a new one at its next time.
     */
    public static void scheduleAlarm(Context context, Alarm alarm) {
        ContentResolver cr = context.getContentResolver();
        for (AlarmInstance instance : AlarmInstance.getInstances(cr,
                InstancesColumns.ALARM_ID + "=?", String.valueOf(alarm.mId))) {
            cancelInstance(context, instance);
            AlarmInstance.deleteInstance(cr, instance.mId);
        }
        if (alarm.mEnabled) {
            Calendar time = alarm.getNextAlarmTime(Calendar.getInstance());
            AlarmInstance instance = AlarmInstance.addInstance(cr, new AlarmInstance(time, alarm.mId));
            registerInstance(context, instance);
        }
    }

    public static void setFiredState(Context context, AlarmInstance instance) {
        LogUtils.v("setFiredState " + instance);
        instance.mAlarmState = AlarmInstance.FIRED_STATE;
        AlarmInstance.updateInstance(context.getContentResolver(), instance);
    }

    /**
     * The instance rings again once the snooze duration has passed.
     */
    public static void setSnoozeState(Context context, AlarmInstance instance) {
        LogUtils.v("setSnoozeState " + instance);
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, getSnoozeMinutes(context));
        instance.setAlarmTime(time);
        instance.mAlarmState = AlarmInstance.SNOOZE_STATE;
        AlarmInstance.updateInstance(context.getContentResolver(), instance);
        registerInstance(context, instance);
        sendAlarmDone(context);
    }

    /**
     * Ends the instance as a missed one does, and closes the alarm screens.
     */
    public static void setDismissState(Context context, AlarmInstance instance) {
        LogUtils.v("setDismissState " + instance);
        setMissedState(context, instance);
        sendAlarmDone(context);
    }

    /**
     * Ends the instance. A repeating alarm is scheduled for its next day; a one-time alarm is
     * switched off, or deleted when it is to be deleted after use. The alarm screens stay open.
     */
    public static void setMissedState(Context context, AlarmInstance instance) {
        ContentResolver cr = context.getContentResolver();
        cancelInstance(context, instance);
        AlarmInstance.deleteInstance(cr, instance.mId);
        Alarm alarm = Alarm.getAlarm(cr, instance.mAlarmId);
        if (alarm != null) {
            if (alarm.mDaysOfWeek != 0) {
                scheduleAlarm(context, alarm);
            } else if (alarm.mDeleteAfterUse) {
                Alarm.deleteAlarm(cr, alarm.mId);
            } else {
                alarm.mEnabled = false;
                Alarm.updateAlarm(cr, alarm);
            }
        }
    }

    private static PendingIntent createFireIntent(Context context, AlarmInstance instance) {
        Intent intent = new Intent(ACTION_ALARM_FIRE, AlarmInstance.getContentUri(instance.mId));
        intent.setPackage(context.getPackageName());
        return PendingIntent.getForegroundService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static void registerInstance(Context context, AlarmInstance instance) {
        Utils.setExactAlarm(context, instance.getAlarmTime().getTimeInMillis(),
                createFireIntent(context, instance));
    }

    private static void cancelInstance(Context context, AlarmInstance instance) {
        context.getSystemService(AlarmManager.class).cancel(createFireIntent(context, instance));
    }

    private static void sendAlarmDone(Context context) {
        Intent intent = new Intent(ACTION_ALARM_DONE);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
