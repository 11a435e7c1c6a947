/*
 * Tests CountdownTimerManager alone, with no activity and no running service. Timers are appended
 * straight into mTimerList by addTimer, manager methods are called with a timer's id, and what the
 * manager asks of the service is read back off the shadow application's queue of started-service
 * intents. setUp nulls the singleton so each test gets a fresh manager; the service test reuses
 * the static addTimer.
 */
package com.solvobex.alarmclock.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerManagerTest {
    private Application context;
    private CountdownTimerManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CountdownTimerManager.mInstance = null;
        manager = CountdownTimerManager.getInstance();
    }

    /** A new timer of the given seconds, in the manager's list. */
    static CountdownTimerConfig addTimer(int seconds) {
        CountdownTimerManager manager = CountdownTimerManager.getInstance();
        CountdownTimerConfig config = manager.getNewCountdownTimerConfig(RuntimeEnvironment.getApplication());
        config.mTime = seconds;
        manager.mTimerList.add(config);
        return config;
    }

    /** The config the manager last handed to the service with START_TIMER, or null. */
    private JSONObject sentToService() throws JSONException {
        Intent intent = Shadows.shadowOf(context).getNextStartedService();
        if (intent == null) {
            return null;
        }
        // Resets arrive with this action too; the config's running flag tells a stopped timer from
        // a started one.
        assertEquals("START_TIMER", intent.getAction());
        return new JSONObject(intent.getStringExtra("timer_config"));
    }

    private static void assertAbout(long expected, long actual) {
        // Allows two seconds of drift between the manager reading the clock and the test reading
        // it.
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(expected - actual) < 2000);
    }

    @Test
    public void configsTravelAsJsonAndSortByTimeThenId() throws JSONException {
        CountdownTimerConfig config = addTimer(300);
        config.mVolume = 4;
        config.mVibrate = true;
        config.mDeleteAfterUse = true;
        config.mEllapsedTime = 1500L;
        CountdownTimerConfig copy = new CountdownTimerConfig();
        copy.fromJSONObject(new JSONObject(config.toString()));
        // equals compares the elapsed time as well, since clearing only that field makes the
        // copies differ.
        assertEquals(config, copy);
        copy.mEllapsedTime = 0L;
        assertNotEquals(config, copy);

        CountdownTimerConfig shorter = addTimer(60);
        CountdownTimerConfig sameLength = addTimer(300);
        Collections.sort(manager.mTimerList);
        // Sorting is by time, then id: the 60-second timer first, then the two 300-second ones in
        // the order they were added, as ids rise.
        assertEquals(Arrays.asList(shorter, config, sameLength), manager.mTimerList);
    }

    @Test
    public void newTimersTakeTheNextIdAndTheDefaultTimerSound() {
        manager.mLastId = 4;
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("default_timer_alarm_uri", "content://media/internal/audio/media/7")
                .putString("default_timer_alarm_name", "Bells").apply();
        CountdownTimerConfig config = manager.getNewCountdownTimerConfig(context);
        // mLastId 4 gives id 5, and the next call gives 6.
        assertEquals(5, config.mId);
        assertEquals("content://media/internal/audio/media/7", config.mUri);
        assertEquals("Bells", config.mName);
        // -1 marks the system volume for a new timer.
        assertEquals(-1, config.mVolume);
        assertEquals(6, manager.getNewCountdownTimerConfig(context).mId);
    }

    @Test
    public void plusOneAddsAMinuteInEveryState() throws JSONException {
        CountdownTimerConfig stopped = addTimer(60);
        manager.addTimeToTimer(context, stopped.mId);
        assertEquals(120, stopped.mTime);
        // A stopped timer's set time grows, 60 to 120 seconds, and nothing is sent to the service.
        assertNull(sentToService());

        CountdownTimerConfig paused = addTimer(60);
        paused.mEllapsedTime = 45000L;
        manager.addTimeToTimer(context, paused.mId);
        // Paused with 45 of 60 seconds gone leaves 15; plus one makes 75 seconds, while the set
        // time stays 60.
        assertEquals(75000L, paused.getRemainingTimeMillis());
        assertEquals(60, paused.mTime);

        CountdownTimerConfig running = addTimer(60);
        manager.startTimer(context, running.mId);
        sentToService();
        long stopTime = running.mStopTime;
        manager.addTimeToTimer(context, running.mId);
        assertEquals(stopTime + 60000L, running.mStopTime);
        // A running timer's stop time moves exactly one minute, and the moved value is what the
        // service receives.
        assertEquals(stopTime + 60000L, sentToService().getLong("stopTime"));

        // an expired timer runs on for a minute from now
        running.mStopTime = System.currentTimeMillis() - 10000L;
        manager.addTimeToTimer(context, running.mId);
        // A stop time ten seconds ago plus a minute would leave 50 seconds; instead the timer gets
        // about 60 from now.
        assertAbout(60000L, running.getRemainingTimeMillis());
    }

    @Test
    public void resetStopsTheTimerAndDeletesOnlyAUsedDeleteAfterUseTimer() throws JSONException {
        CountdownTimerConfig kept = addTimer(60);
        kept.mDeleteAfterUse = true;
        manager.startTimer(context, kept.mId);
        sentToService();
        manager.resetTimer(context, kept.mId);
        assertFalse(kept.mRunning);
        assertFalse(kept.isPaused());
        // Reset brings back the full 60 seconds and tells the service the timer is not running.
        assertEquals(60000L, kept.getRemainingTimeMillis());
        assertFalse(sentToService().getBoolean("running"));
        // Not yet expired, this delete-after-use timer survives its reset.
        assertTrue(manager.mTimerList.contains(kept));

        CountdownTimerConfig used = addTimer(60);
        used.mDeleteAfterUse = true;
        used.mRunning = true;
        used.mStopTime = System.currentTimeMillis() - 1000L;
        CountdownTimerConfig usedKept = addTimer(30);
        usedKept.mRunning = true;
        usedKept.mStopTime = used.mStopTime;
        // used and usedKept both expired a second ago; only used, which has delete-after-use, is
        // removed, and the plain usedKept stays.
        manager.resetTimer(context, used.mId);
        manager.resetTimer(context, usedKept.mId);
        assertEquals(Arrays.asList(kept, usedKept), manager.mTimerList);
        // the service still hears of the deleted timer, to stop its ringing
        assertEquals(used.mId, sentToService().getInt("id"));
    }
}
