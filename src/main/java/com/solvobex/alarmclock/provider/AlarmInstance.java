package com.solvobex.alarmclock.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.solvobex.alarmclock.provider.ClockContract.InstancesColumns;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One time an alarm is due to ring. An alarm has at most one instance: it is created when the
 * alarm is scheduled, moves on when snoozed and is deleted when dismissed.
 */
public final class AlarmInstance {
    /** Waits for its time. */
    public static final int SILENT_STATE = 0;
    /** Rings. */
    public static final int FIRED_STATE = 1;
    /** Snoozed: rings again at its new time. */
    public static final int SNOOZE_STATE = 2;

    private static final String[] QUERY_COLUMNS = {
            InstancesColumns._ID,
            InstancesColumns.ALARM_ID,
            InstancesColumns.YEAR,
            InstancesColumns.MONTH,
            InstancesColumns.DAY,
            InstancesColumns.HOUR,
            InstancesColumns.MINUTES,
            InstancesColumns.ALARM_STATE
    };

    public long mId = -1;
    /** -1 for an instance that belongs to no alarm, as on the alarm screen's test mode. */
    public long mAlarmId = -1;
    public int mYear;
    /** Calendar.MONTH: 0 is January. */
    public int mMonth;
    public int mDay;
    public int mHour;
    public int mMinute;
    public int mAlarmState = SILENT_STATE;

    public AlarmInstance(Calendar time) {
        setAlarmTime(time);
    }

    public AlarmInstance(Calendar time, long alarmId) {
        this(time);
        mAlarmId = alarmId;
    }

    private AlarmInstance(Cursor c) {
        mId = c.getLong(0);
        mAlarmId = c.getLong(1);
        mYear = c.getInt(2);
        mMonth = c.getInt(3);
        mDay = c.getInt(4);
        mHour = c.getInt(5);
        mMinute = c.getInt(6);
        mAlarmState = c.getInt(7);
    }

    public Calendar getAlarmTime() {
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(mYear, mMonth, mDay, mHour, mMinute, 0);
        return time;
    }

    /**
     * Keeps the time to the minute.
     */
    public void setAlarmTime(Calendar time) {
        mYear = time.get(Calendar.YEAR);
        mMonth = time.get(Calendar.MONTH);
        mDay = time.get(Calendar.DAY_OF_MONTH);
        mHour = time.get(Calendar.HOUR_OF_DAY);
        mMinute = time.get(Calendar.MINUTE);
    }

    private ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        values.put(InstancesColumns.ALARM_ID, mAlarmId);
        values.put(InstancesColumns.YEAR, mYear);
        values.put(InstancesColumns.MONTH, mMonth);
        values.put(InstancesColumns.DAY, mDay);
        values.put(InstancesColumns.HOUR, mHour);
        values.put(InstancesColumns.MINUTES, mMinute);
        values.put(InstancesColumns.ALARM_STATE, mAlarmState);
        return values;
    }

    /**
     * The URI the alarm screen gets as its intent data; its last segment is the instance id.
     */
    public static Uri getContentUri(long instanceId) {
        return ContentUris.withAppendedId(InstancesColumns.CONTENT_URI, instanceId);
    }

    /**
     * null when there is no such instance, e.g. once the alarm has been dismissed.
     */
    public static AlarmInstance getInstance(ContentResolver cr, long instanceId) {
        ArrayList<AlarmInstance> instances = getInstances(cr, InstancesColumns._ID + "=?",
                String.valueOf(instanceId));
        return instances.isEmpty() ? null : instances.get(0);
    }

    public static ArrayList<AlarmInstance> getInstances(ContentResolver cr, String selection,
            String... selectionArgs) {
        ArrayList<AlarmInstance> result = new ArrayList<>();
        try (Cursor cursor = cr.query(InstancesColumns.CONTENT_URI, QUERY_COLUMNS, selection,
                selectionArgs, null)) {
            while (cursor != null && cursor.moveToNext()) {
                result.add(new AlarmInstance(cursor));
            }
        }
        return result;
    }

    /**
     * Stores a new instance and sets its mId.
     */
    public static AlarmInstance addInstance(ContentResolver cr, AlarmInstance instance) {
        Uri uri = cr.insert(InstancesColumns.CONTENT_URI, instance.createContentValues());
        instance.mId = ContentUris.parseId(uri);
        return instance;
    }

    public static boolean updateInstance(ContentResolver cr, AlarmInstance instance) {
        return cr.update(getContentUri(instance.mId), instance.createContentValues(), null, null) == 1;
    }

    public static boolean deleteInstance(ContentResolver cr, long instanceId) {
        return cr.delete(getContentUri(instanceId), null, null) == 1;
    }

    @Override
    public String toString() {
        return String.format("AlarmInstance{id=%d, alarmId=%d, time=%04d-%02d-%02d %02d:%02d, state=%d}",
                mId, mAlarmId, mYear, mMonth + 1, mDay, mHour, mMinute, mAlarmState);
    }
}
