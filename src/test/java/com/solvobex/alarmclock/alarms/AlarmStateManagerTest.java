/*
 * Checks, under Robolectric, how AlarmStateManager turns stored alarms into instance rows and
 * exact system alarms. Each test adds an alarm through addAlarm and calls scheduleAlarm or
 * setDismissState. It then reads back the instance rows with instancesOf, the shadow
 * AlarmManager's pending alarms with scheduledTimeOf, and the sent broadcasts with
 * alarmDoneBroadcasts. setUp fetches the content resolver and the shadow alarm manager that all
 * the helpers share. scheduledTimeOf demands exactly one pending alarm, so it is only called where
 * one instance should be waiting.
 */
package com.solvobex.alarmclock.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;

import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.AlarmInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmStateManagerTest {
    private Application mContext;
    private ContentResolver mResolver;
    private ShadowAlarmManager mAlarmManager;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        mResolver = mContext.getContentResolver();
        mAlarmManager = shadowOf(mContext.getSystemService(AlarmManager.class));
    }

    /**
     * Builds an enabled alarm at the wall-clock hour and minute two hours from now and inserts it.
     * The returned Alarm must be the one passed on, because instancesOf and the later lookups use
     * its mId. At 22:30, for example, it becomes 0:30, since Calendar.add rolls over into the next
     * day.
     */
    private Alarm addAlarm(int daysOfWeek, boolean deleteAfterUse) {
        Calendar inTwoHours = Calendar.getInstance();
        inTwoHours.add(Calendar.HOUR_OF_DAY, 2);
        Alarm alarm = new Alarm(inTwoHours.get(Calendar.HOUR_OF_DAY), inTwoHours.get(Calendar.MINUTE));
        alarm.mDaysOfWeek = daysOfWeek;
        alarm.mDeleteAfterUse = deleteAfterUse;
        alarm.mEnabled = true;
        return Alarm.addAlarm(mResolver, alarm);
    }

    private ArrayList<AlarmInstance> instancesOf(Alarm alarm) {
        // The alarm's id is bound as the selection argument, so the list holds every instance row
        // of that alarm and is empty once none are left.
        return AlarmInstance.getInstances(mResolver, "alarm_id=?", String.valueOf(alarm.mId));
    }

    /**
     * Counts every broadcast the application has sent since the test began, so the number only
     * grows within a test: one after the daily dismiss, three after all three dismisses.
     */
    private int alarmDoneBroadcasts() {
        int count = 0;
        for (Intent intent : shadowOf(mContext).getBroadcastIntents()) {
            if (AlarmStateManager.ACTION_ALARM_DONE.equals(intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    /** The one exact alarm that is set, which must start the ringing service for the instance. */
    private long scheduledTimeOf(AlarmInstance instance) {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = mAlarmManager.getScheduledAlarms();
        // Exactly one alarm must be pending; a leftover or duplicate one fails here before the
        // intent is examined.
        assertEquals(1, alarms.size());
        ShadowPendingIntent operation = shadowOf(alarms.get(0).operation);
        assertTrue(operation.isForegroundService());
        Intent fire = operation.getSavedIntent();
        assertEquals(AlarmStateManager.ACTION_ALARM_FIRE, fire.getAction());
        assertEquals(AlarmInstance.getContentUri(instance.mId), fire.getData());
        assertEquals(mContext.getPackageName(), fire.getPackage());
        return alarms.get(0).triggerAtTime;
    }

    @Test
    public void aSetAlarmGetsOneInstanceAndAnExactAlarmAtItsNextTime() {
        Alarm alarm = addAlarm(0, false);
        AlarmStateManager.scheduleAlarm(mContext, alarm);
        AlarmInstance first = instancesOf(alarm).get(0);
        Calendar next = alarm.getNextAlarmTime(Calendar.getInstance());
        assertEquals(next, first.getAlarmTime());
        // The exact alarm must trigger at the instance's time in milliseconds, so ringing starts
        // at the stored moment.
        assertEquals(next.getTimeInMillis(), scheduledTimeOf(first));

        // A change replaces the instance and its exact alarm.
        AlarmStateManager.scheduleAlarm(mContext, alarm);
        ArrayList<AlarmInstance> instances = instancesOf(alarm);
        assertEquals(1, instances.size());
        // A new id shows that the old row was removed and a new one inserted, rather than the old
        // row being updated.
        assertNotEquals(first.mId, instances.get(0).mId);
        scheduledTimeOf(instances.get(0));

        // Switched off, it has none.
        alarm.mEnabled = false;
        AlarmStateManager.scheduleAlarm(mContext, alarm);
        assertTrue(instancesOf(alarm).isEmpty());
        assertTrue(mAlarmManager.getScheduledAlarms().isEmpty());
    }

    @Test
    public void dismissSetsARepeatingAlarmsNextTimeAndEndsAOneTimeAlarm() {
        // Unlike the 0 masks below, this mask must make a dismiss insert and schedule a new
        // instance, as the assertions that follow require.
        Alarm daily = addAlarm(0x7f, false);
        AlarmStateManager.scheduleAlarm(mContext, daily);
        AlarmInstance rang = instancesOf(daily).get(0);
        AlarmStateManager.setDismissState(mContext, rang);
        // Dismissing deletes the instance that rang, so the next one must be a freshly inserted
        // row.
        assertNull(AlarmInstance.getInstance(mResolver, rang.mId));
        AlarmInstance next = instancesOf(daily).get(0);
        assertEquals(daily.getNextAlarmTime(Calendar.getInstance()), next.getAlarmTime());
        assertEquals(next.getAlarmTime().getTimeInMillis(), scheduledTimeOf(next));
        assertEquals(1, alarmDoneBroadcasts());

        Alarm once = addAlarm(0, false);
        AlarmStateManager.scheduleAlarm(mContext, once);
        AlarmStateManager.setDismissState(mContext, instancesOf(once).get(0));
        // With a day mask of 0, the alarm stays stored but is switched off and keeps no instance.
        assertFalse(Alarm.getAlarm(mResolver, once.mId).mEnabled);
        assertTrue(instancesOf(once).isEmpty());

        Alarm deleteAfterUse = addAlarm(0, true);
        AlarmStateManager.scheduleAlarm(mContext, deleteAfterUse);
        AlarmStateManager.setDismissState(mContext, instancesOf(deleteAfterUse).get(0));
        // With deleteAfterUse set, dismissing removes the alarm row itself.
        assertNull(Alarm.getAlarm(mResolver, deleteAfterUse.mId));
        assertEquals(3, alarmDoneBroadcasts());
        // Only the daily alarm's next instance is left to ring.
        assertEquals(1, mAlarmManager.getScheduledAlarms().size());
    }
}
