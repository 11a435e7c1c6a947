/*
 * Checks the Alarm model under Robolectric: how getNextAlarmTime picks the next ring from a given
 * Calendar, that each field set here survives a Parcel round trip inside a Bundle, and how the
 * static ContentResolver helpers add, read, update, list and delete alarms along with an
 * AlarmInstance. Two helpers build every time in one fixed month, so expected days can be counted
 * by hand. The storage test runs its steps in order, since each step reads what the step before it
 * wrote.
 */
package com.solvobex.alarmclock.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Calendar.MONDAY is 2, so this is 1 << 1 = 2, and FRIDAY is 6, so the next constant is 1 << 5
     * = 32. A day's bit is its Calendar constant minus one, which puts Sunday at bit 0.
     */
    private static final int MONDAY_BIT = 1 << (Calendar.MONDAY - 1);
    private static final int FRIDAY_BIT = 1 << (Calendar.FRIDAY - 1);

    /** Wednesday 2024-05-15 at the given time. */
    private static Calendar wednesday(int hour, int minute) {
        // clear() zeroes the milliseconds and every unset field, so assertEquals between two built
        // Calendars depends only on the fields set here.
        Calendar c = Calendar.getInstance();
        c.clear();
        // The seconds are 30, not 0, so wednesday(7, 30) falls inside the alarm's minute but after
        // its exact start.
        c.set(2024, Calendar.MAY, 15, hour, minute, 30);
        return c;
    }

    private static Calendar at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MAY, day, hour, minute, 0);
        return c;
    }

    @Test
    public void aOneTimeAlarmRingsAtItsTimeTodayOrElseTomorrow() {
        Alarm alarm = new Alarm(7, 30);
        assertEquals(at(15, 7, 30), alarm.getNextAlarmTime(wednesday(6, 0)));
        // At 8:00 the 7:30 has passed, so the result moves on to day 16.
        assertEquals(at(16, 7, 30), alarm.getNextAlarmTime(wednesday(8, 0)));
        // Dismissed within its own minute, it does not ring again that minute.
        assertEquals(at(16, 7, 30), alarm.getNextAlarmTime(wednesday(7, 30)));
    }

    @Test
    public void aRepeatingAlarmRingsOnTheNextOfItsDays() {
        Alarm alarm = new Alarm(7, 0);
        alarm.mDaysOfWeek = MONDAY_BIT | FRIDAY_BIT;
        // From Wednesday the 15th with Monday and Friday set, Thursday has no bit, so Friday the
        // 17th comes first.
        assertEquals(at(17, 7, 0), alarm.getNextAlarmTime(wednesday(6, 0)));
        alarm.mDaysOfWeek = MONDAY_BIT;
        // With only Monday set, the search passes Thursday through Sunday and lands on Monday the
        // 20th.
        assertEquals(at(20, 7, 0), alarm.getNextAlarmTime(wednesday(8, 0)));
        // On its own day before its time it rings today, after it a week later.
        Calendar monday = at(20, 6, 0);
        assertEquals(at(20, 7, 0), alarm.getNextAlarmTime(monday));
        // The same Calendar moved to 9:00 is past 7:00 on its own day, so the following Monday,
        // the 27th, is expected.
        monday.set(Calendar.HOUR_OF_DAY, 9);
        assertEquals(at(27, 7, 0), alarm.getNextAlarmTime(monday));
    }

    @Test
    public void anAlarmSurvivesAParcelAsTheTestSheetGetsIt() {
        Alarm alarm = new Alarm(22, 45);
        alarm.mId = 12;
        alarm.mDaysOfWeek = FRIDAY_BIT;
        alarm.mEnabled = true;
        alarm.mDeleteAfterUse = true;
        alarm.mLabel = "Gym";
        alarm.mVibrate = false;
        alarm.mRingtone = "content://media/external/audio/albums/3";
        alarm.mRingtoneName = "Album";
        alarm.mVolume = 5;
        alarm.mIncreasingVolume = true;
        alarm.mRandom = true;
        Bundle args = new Bundle();
        args.putParcelable("alarm", alarm);
        Parcel parcel = Parcel.obtain();
        args.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle read = Bundle.CREATOR.createFromParcel(parcel);
        // The Bundle read back needs Alarm's class loader to rebuild the Parcelable, so it is set
        // before getParcelable.
        read.setClassLoader(Alarm.class.getClassLoader());
        Alarm copy = read.getParcelable("alarm");
        parcel.recycle();

        assertEquals(12, copy.mId);
        assertEquals(22, copy.mHour);
        assertEquals(45, copy.mMinutes);
        assertEquals(FRIDAY_BIT, copy.mDaysOfWeek);
        assertTrue(copy.mEnabled && copy.mDeleteAfterUse && copy.mIncreasingVolume && copy.mRandom);
        assertFalse(copy.mVibrate);
        assertEquals("Gym", copy.mLabel);
        assertEquals(alarm.mRingtone, copy.mRingtone);
        assertEquals("Album", copy.mRingtoneName);
        assertEquals(5, copy.mVolume);
    }

    @Test
    public void alarmsAndInstancesAreStoredAndAnAlarmTakesItsInstanceAlong() {
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        Alarm alarm = new Alarm(6, 15);
        alarm.mLabel = "Work";
        alarm.mRingtone = ClockContract$AlarmSettingColumns.NO_RINGTONE;
        Alarm.addAlarm(cr, alarm);
        // addAlarm sets mId on the alarm it is given and also returns it. other rings at 5:00,
        // before alarm's 6:15, so the time-ordered list further down puts other first.
        Alarm other = Alarm.addAlarm(cr, new Alarm(5, 0));
        assertNotEquals(alarm.mId, other.mId);

        Alarm stored = Alarm.getAlarm(cr, alarm.mId);
        assertEquals("Work", stored.mLabel);
        assertEquals(ClockContract$AlarmSettingColumns.NO_RINGTONE, stored.mRingtone);
        // Fields the test never set come back as the constructor's defaults: volume -1 and vibrate
        // on.
        assertEquals(-1, stored.mVolume);
        assertTrue(stored.mVibrate);
        stored.mEnabled = true;
        assertTrue(Alarm.updateAlarm(cr, stored));
        assertTrue(Alarm.getAlarm(cr, alarm.mId).mEnabled);
        // ordered by time
        assertEquals(other.mId, Alarm.getAlarms(cr, null).get(0).mId);

        AlarmInstance instance = AlarmInstance.addInstance(cr, new AlarmInstance(at(16, 6, 15), alarm.mId));
        AlarmInstance read = AlarmInstance.getInstance(cr, instance.mId);
        assertEquals(at(16, 6, 15), read.getAlarmTime());
        // A fresh instance reads back in SILENT_STATE and carries the owning alarm's id.
        assertEquals(AlarmInstance.SILENT_STATE, read.mAlarmState);
        assertEquals(alarm.mId, read.mAlarmId);

        // Deleting the alarm removes its instance too, and the list then holds only other.
        assertTrue(Alarm.deleteAlarm(cr, alarm.mId));
        assertNull(Alarm.getAlarm(cr, alarm.mId));
        assertNull(AlarmInstance.getInstance(cr, instance.mId));
        assertEquals(1, Alarm.getAlarms(cr, null).size());
    }
}
