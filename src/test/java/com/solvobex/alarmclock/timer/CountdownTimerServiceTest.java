/*
 * Runs CountdownTimerService through a Robolectric controller created in setUp, feeding it either
 * the start the manager queued (deliverStartedService) or a hand-built intent carrying an action
 * and the config as JSON (send). The tests then inspect what the service left behind: the
 * scheduled exact alarm and its PendingIntent, the last foreground notification, the vibrator,
 * started activities, broadcasts and whether it stopped itself. Timers come from the manager
 * test's addTimer, into a manager singleton reset before each test.
 */
package com.solvobex.alarmclock.timer;

import static com.solvobex.alarmclock.timer.CountdownTimerManagerTest.addTimer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Vibrator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class CountdownTimerServiceTest {
    private Application context;
    private ShadowApplication app;
    private CountdownTimerManager manager;
    private ServiceController<CountdownTimerService> controller;
    private int startId;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        app = Shadows.shadowOf(context);
        CountdownTimerManager.mInstance = null;
        manager = CountdownTimerManager.getInstance();
        controller = Robolectric.buildService(CountdownTimerService.class).create();
    }

    /** Hands the service what the app last asked of it. */
    private void deliverStartedService() {
        // Fails the test if the manager queued no start; otherwise feeds that intent to the
        // service with the next start id.
        Intent intent = app.getNextStartedService();
        assertNotNull(intent);
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    private void send(String action, CountdownTimerConfig config) {
        // Mirrors the manager's request: the action plus the config's JSON under timer_config.
        Intent intent = new Intent(context, CountdownTimerService.class).setAction(action)
                .putExtra("timer_config", config.toString());
        controller.withIntent(intent).startCommand(0, ++startId);
    }

    private List<String> broadcasts() {
        // Actions of every broadcast sent so far, oldest first.
        return app.getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    private ShadowAlarmManager alarms() {
        return Shadows.shadowOf(context.getSystemService(AlarmManager.class));
    }

    private Notification notification() {
        return Shadows.shadowOf(controller.get()).getLastForegroundNotification();
    }

    @Test
    public void aRunningTimerGetsItsExactAlarmAndACountdownNotification() {
        CountdownTimerConfig config = addTimer(300);
        manager.startTimer(context, config.mId);
        deliverStartedService();

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The exact alarm fires at the config's stop time and re-sends START_TIMER as a
        // foreground-service start.
        assertEquals(config.mStopTime, alarm.triggerAtTime);
        Intent expiry = Shadows.shadowOf(alarm.operation).getSavedIntent();
        assertEquals("START_TIMER", expiry.getAction());
        assertTrue(Shadows.shadowOf(alarm.operation).isForegroundServiceIntent());

        Notification notification = notification();
        assertEquals("eventExpire", notification.getChannelId());
        assertEquals("Timer running", notification.extras.getString(Notification.EXTRA_TITLE));
        // when holds the stop time and the count-down flag is set, so the notification's
        // chronometer counts down to it.
        assertEquals(config.mStopTime, notification.when);
        assertTrue(notification.extras.getBoolean(Notification.EXTRA_CHRONOMETER_COUNT_DOWN));
        assertTrue(broadcasts().contains("UPDATE_TIMER_BROADCAST"));
    }

    @Test
    public void anExpiredTimerRingsUntilItIsReset() throws Exception {
        CountdownTimerConfig config = addTimer(60);
        config.mVibrate = true;
        manager.startTimer(context, config.mId);
        deliverStartedService();
        // the expiry alarm fires
        config.mStopTime = System.currentTimeMillis() - 100L;
        controller.withIntent(Shadows.shadowOf(alarms().getNextScheduledAlarm().operation).getSavedIntent())
                .startCommand(0, ++startId);

        Intent screen = app.getNextStartedActivity();
        assertEquals(CountdownTimerAlarmActivityNew.class.getName(), screen.getComponent().getClassName());
        // The expired screen is started with the timer's config as JSON, and vibration runs
        // because mVibrate is set.
        assertEquals(config.mId, new JSONObject(screen.getStringExtra("timer_config")).getInt("id"));
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        assertTrue(Shadows.shadowOf(vibrator).isVibrating());
        assertEquals("Time is up", notification().extras.getString(Notification.EXTRA_TITLE));
        // The notification switches to the time-is-up title and gains a full-screen intent.
        assertNotNull(notification().fullScreenIntent);
        // a second START_TIMER, as from DeskClock, does not ring it again
        send("START_TIMER", config);
        // No second expired screen is started.
        assertNull(app.getNextStartedActivity());

        // dismiss on the timer-expired screen
        manager.resetTimer(context, config.mId);
        deliverStartedService();
        assertTrue(broadcasts().contains("TIMER_ALARM_DONE"));
        assertFalse(Shadows.shadowOf(vibrator).isVibrating());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        // With no timer left running, the alarm is cancelled and the service stops itself.
        assertTrue(Shadows.shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void pauseKeepsWhatIsLeftAndClosesAnExpiredTimer() {
        CountdownTimerConfig config = addTimer(120);
        manager.startTimer(context, config.mId);
        deliverStartedService();
        // A minute earlier stands for a minute passed, leaving about 60 of 120 seconds.
        config.mStopTime -= 60000L;
        send("PAUSE_TIMER", config);
        assertTrue(config.isPaused());
        assertTrue(Math.abs(config.getRemainingTimeMillis() - 60000L) < 2000L);
        // A paused timer keeps no exact alarm, and with nothing running the service stops.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertTrue(Shadows.shadowOf(controller.get()).isStoppedBySelf());

        // pausing an expired timer (its row shows close) resets it
        manager.startTimer(context, config.mId);
        deliverStartedService();
        config.mStopTime = System.currentTimeMillis() - 100L;
        send("PAUSE_TIMER", config);
        assertFalse(config.mRunning);
        // Paused after expiry, the timer is stopped rather than paused and is back at its full 120
        // seconds.
        assertEquals(120000L, config.getRemainingTimeMillis());
    }
}
