/*
 * Runs StopwatchService through a ServiceController, with send() delivering START_STOPWATCH and
 * UPDATE_STOPWATCH intents. It watches two things: a TextView given to the shared
 * StopWatchHandler, and the service's last foreground notification. Time advances only by idling
 * the main looper for a set span. setUp clears the StopWatchManager instance so that the handler
 * read here belongs to a new manager, and tearDown restores the default zone.
 */
package com.solvobex.alarmclock.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StopwatchServiceTest {
    private final TimeZone mDefaultZone = TimeZone.getDefault();
    private Application mApp;
    private StopWatchHandler mHandler;
    private ServiceController<StopwatchService> mController;

    @Before
    public void setUp() {
        StopWatchManager.mInstance = null;
        mApp = RuntimeEnvironment.getApplication();
        mHandler = StopWatchManager.getInstance().mStopWatchHandler;
        mController = Robolectric.buildService(StopwatchService.class).create();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefaultZone);
    }

    private void send(String action) {
        mController.withIntent(new Intent(mApp, StopwatchService.class).setAction(action)).startCommand(0, 1);
    }

    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aLapRestartsTheNotificationClockAndTheTextShowsTheLapTime() {
        // A half-hour zone: a duration formatted in it would show 30 minutes too many.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        TextView text = new TextView(mApp);
        mHandler.setTextView(text);
        send("START_STOPWATCH");
        runFor(61250);
        assertEquals("01:01:250", text.getText().toString());

        StopWatchManager.getInstance().startNewLap(mApp);
        // Taken after the lap, so a notification time at or after it shows that the clock
        // restarted rather than keeping the first start.
        long lapStart = System.currentTimeMillis();
        send("UPDATE_STOPWATCH");
        // The notification's clock counts from the new lap's start.
        assertTrue(shadowOf(mController.get()).getLastForegroundNotification().when >= lapStart);
        runFor(2000);
        // The text shows 2000 ms since the lap, not the 63250 ms since the start; the zero
        // millisecond part prints as two digits.
        assertEquals("00:02:00", text.getText().toString());
        assertEquals(StopWatchState.RUNNING, mHandler.timerState.getValue());
        // UPDATE_STOPWATCH keeps the service running.
        assertFalse(shadowOf(mController.get()).isStoppedBySelf());
    }
}
