package com.solvobex.alarmclock.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.solvobex.alarmclock.provider.ClockContract.AlarmsColumns;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * An alarm the user sets: its time, the days it repeats on and how it rings. A stored alarm has
 * its row id in mId, a new one -1.
 */
public final class Alarm implements Parcelable {
    private static final String[] QUERY_COLUMNS = {
            AlarmsColumns._ID,
            AlarmsColumns.HOUR,
            AlarmsColumns.MINUTES,
            AlarmsColumns.DAYS_OF_WEEK,
            AlarmsColumns.ENABLED,
            AlarmsColumns.DELETE_AFTER_USE,
            AlarmsColumns.LABEL,
            AlarmsColumns.VIBRATE,
            AlarmsColumns.RINGTONE,
            AlarmsColumns.RINGTONE_NAME,
            AlarmsColumns.VOLUME,
            AlarmsColumns.INCREASING_VOLUME,
            AlarmsColumns.RANDOM
    };

    public long mId = -1;
    public int mHour;
    public int mMinutes;
    /** Bit (Calendar.DAY_OF_WEEK - 1) is set for each day it repeats on; 0 rings once. */
    public int mDaysOfWeek;
    public boolean mEnabled;
    /** A one-time alarm that is deleted once dismissed instead of being switched off. */
    public boolean mDeleteAfterUse;
    public String mLabel = "";
    public boolean mVibrate = true;
    /** null for the system's default alarm sound, NO_RINGTONE for none. */
    public String mRingtone;
    public String mRingtoneName;
    /** -1 leaves the alarm volume as it is. */
    public int mVolume = -1;
    public boolean mIncreasingVolume;
    public boolean mRandom;

    public Alarm() {
    }

    public Alarm(int hour, int minutes) {
        mHour = hour;
        mMinutes = minutes;
    }

    private Alarm(Cursor c) {
        mId = c.getLong(0);
        mHour = c.getInt(1);
        mMinutes = c.getInt(2);
        mDaysOfWeek = c.getInt(3);
        mEnabled = c.getInt(4) == 1;
        mDeleteAfterUse = c.getInt(5) == 1;
        mLabel = c.getString(6);
        mVibrate = c.getInt(7) == 1;
        mRingtone = c.getString(8);
        mRingtoneName = c.getString(9);
        mVolume = c.getInt(10);
        mIncreasingVolume = c.getInt(11) == 1;
        mRandom = c.getInt(12) == 1;
    }

    private Alarm(Parcel p) {
        mId = p.readLong();
        mHour = p.readInt();
        mMinutes = p.readInt();
        mDaysOfWeek = p.readInt();
        mEnabled = p.readInt() == 1;
        mDeleteAfterUse = p.readInt() == 1;
        mLabel = p.readString();
        mVibrate = p.readInt() == 1;
        mRingtone = p.readString();
        mRingtoneName = p.readString();
        mVolume = p.readInt();
        mIncreasingVolume = p.readInt() == 1;
        mRandom = p.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeLong(mId);
        p.writeInt(mHour);
        p.writeInt(mMinutes);
        p.writeInt(mDaysOfWeek);
        p.writeInt(mEnabled ? 1 : 0);
        p.writeInt(mDeleteAfterUse ? 1 : 0);
        p.writeString(mLabel);
        p.writeInt(mVibrate ? 1 : 0);
        p.writeString(mRingtone);
        p.writeString(mRingtoneName);
        p.writeInt(mVolume);
        p.writeInt(mIncreasingVolume ? 1 : 0);
        p.writeInt(mRandom ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel p) {
            return new Alarm(p);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };

    private ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        values.put(AlarmsColumns.HOUR, mHour);
        values.put(AlarmsColumns.MINUTES, mMinutes);
        values.put(AlarmsColumns.DAYS_OF_WEEK, mDaysOfWeek);
        values.put(AlarmsColumns.ENABLED, mEnabled ? 1 : 0);
        values.put(AlarmsColumns.DELETE_AFTER_USE, mDeleteAfterUse ? 1 : 0);
        values.put(AlarmsColumns.LABEL, mLabel);
        values.put(AlarmsColumns.VIBRATE, mVibrate ? 1 : 0);
        values.put(AlarmsColumns.RINGTONE, mRingtone);
        values.put(AlarmsColumns.RINGTONE_NAME, mRingtoneName);
        values.put(AlarmsColumns.VOLUME, mVolume);
        values.put(AlarmsColumns.INCREASING_VOLUME, mIncreasingVolume ? 1 : 0);
        values.put(AlarmsColumns.RANDOM, mRandom ? 1 : 0);
        return values;
    }

    public static Uri getContentUri(long alarmId) {
        return ContentUris.withAppendedId(AlarmsColumns.CONTENT_URI, alarmId);
    }

    public static Alarm getAlarm(ContentResolver cr, long alarmId) {
        ArrayList<Alarm> alarms = getAlarms(cr, AlarmsColumns._ID + "=?", String.valueOf(alarmId));
        return alarms.isEmpty() ? null : alarms.get(0);
    }

    /**
     * The alarms the selection picks, ordered by time; a null selection gives all of them.
     */
    public static ArrayList<Alarm> getAlarms(ContentResolver cr, String selection,
            String... selectionArgs) {
        ArrayList<Alarm> result = new ArrayList<>();
        try (Cursor cursor = cr.query(AlarmsColumns.CONTENT_URI, QUERY_COLUMNS, selection,
                selectionArgs, AlarmsColumns.HOUR + "," + AlarmsColumns.MINUTES)) {
            while (cursor != null && cursor.moveToNext()) {
                result.add(new Alarm(cursor));
            }
        }
        return result;
    }

    /**
     * Stores a new alarm and sets its mId.
     */
    public static Alarm addAlarm(ContentResolver cr, Alarm alarm) {
        Uri uri = cr.insert(AlarmsColumns.CONTENT_URI, alarm.createContentValues());
        alarm.mId = ContentUris.parseId(uri);
        return alarm;
    }

    public static boolean updateAlarm(ContentResolver cr, Alarm alarm) {
        return cr.update(getContentUri(alarm.mId), alarm.createContentValues(), null, null) == 1;
    }

    public static boolean deleteAlarm(ContentResolver cr, long alarmId) {
        return cr.delete(getContentUri(alarmId), null, null) == 1;
    }

    /**
     * The first time after now at which the alarm is due: today or tomorrow for a one-time alarm,
     * the next of its days for a repeating one.
     */
    public Calendar getNextAlarmTime(Calendar now) {
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, mHour);
        next.set(Calendar.MINUTE, mMinutes);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Adding days keeps the wall-clock time across daylight saving changes.
        if (!next.after(now)) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        if (mDaysOfWeek != 0) {
            while ((mDaysOfWeek & (1 << (next.get(Calendar.DAY_OF_WEEK) - 1))) == 0) {
                next.add(Calendar.DAY_OF_YEAR, 1);
            }
        }
        return next;
    }
}
