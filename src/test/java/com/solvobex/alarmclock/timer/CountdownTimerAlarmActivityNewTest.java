/*
 * Plays a countdown timer's whole expiry path under Robolectric. A timer is added and started
 * through CountdownTimerManager, and the queued service intents are run. The timer's stop time is
 * then moved into the past, and the alarm scheduled for it is fed to CountdownTimerService, which
 * starts the expired screen; that screen's intent builds CountdownTimerAlarmActivityNew. The tests
 * swipe, press volume keys or send sensor events, then check through the service whether the
 * player and vibrator stopped and whether the timer got a minute more or was dismissed.
 */
package com.solvobex.alarmclock.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.solvobex.alarmclock.alarms.AlarmRingingTest;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.provider.ClockContract$AlarmSettingColumns;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

/**
 * The timer-expired screen, opened with the intent CountdownTimerService starts it with.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownTimerAlarmActivityNewTest {
    private static final String SOUND = "content://media/internal/audio/media/21";
    private final Application mContext = RuntimeEnvironment.getApplication();
    private CountdownTimerManager mManager;
    private ServiceController<CountdownTimerService> mService;
    private CountdownTimerConfig mConfig;
    private Intent mScreenIntent;
    private ActivityController<CountdownTimerAlarmActivityNew> mScreen;
    private int mStartId;

    @Before
    public void setUp() {
        CountdownTimerManager.mInstance = null;
        mManager = CountdownTimerManager.getInstance();
        mService = Robolectric.buildService(CountdownTimerService.class).create();
        // "silent" playable too, so that only the service's NO_RINGTONE rule keeps it quiet
        for (String uri : new String[]{SOUND, ClockContract$AlarmSettingColumns.NO_RINGTONE}) {
            AlarmRingingTest.sound(Uri.parse(uri));
        }
    }

    private void runService() {
        Intent intent;
        while ((intent = Shadows.shadowOf(mContext).getNextStartedService()) != null) {
            // ++mStartId gives each start a new ID, shared with ring(), so the service sees every
            // start as distinct.
            mService.withIntent(intent).startCommand(0, ++mStartId);
        }
        ShadowLooper.idleMainLooper();
    }

    private void pref(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(key, value).apply();
    }

    /** A timer runs out three seconds ago; the service rings it and opens the screen. */
    private CountdownTimerAlarmActivityNew expire(String uri) {
        mConfig = CountdownTimerManagerTest.addTimer(60);
        mConfig.mUri = uri;
        mConfig.mVibrate = true;
        mManager.startTimer(mContext, mConfig.mId);
        runService();
        // Moved after the start has run, so the alarm it scheduled stays in place while the timer
        // is already three seconds overdue.
        mConfig.mStopTime = System.currentTimeMillis() - 3000L;
        return ring();
    }

    /** The timer's expiry alarm fires; the service rings it and opens the screen. */
    private CountdownTimerAlarmActivityNew ring() {
        AlarmManager alarms = mContext.getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(alarms).getScheduledAlarms()) {
            Intent expiry = Shadows.shadowOf(alarm.operation).getSavedIntent();
            // Fires only this timer's alarm. The comma after the id keeps id 1 from matching a
            // config whose id is 12.
            if (expiry.getStringExtra("timer_config").startsWith("{\"id\":" + mConfig.mId + ",")) {
                mService.withIntent(expiry).startCommand(0, ++mStartId);
            }
        }
        // Kept so that open() can rebuild the screen from the same intent.
        mScreenIntent = Shadows.shadowOf(mContext).getNextStartedActivity();
        return open();
    }

    private CountdownTimerAlarmActivityNew open() {
        mScreen = Robolectric.buildActivity(CountdownTimerAlarmActivityNew.class, mScreenIntent).setup();
        return mScreen.get();
    }

    /** Runs the scene's transition to a swipe state, drawing frames as the screen would. */
    private void swipeTo(int state) throws InterruptedException {
        // The thumb's parent is the MotionLayout that holds the swipe scene.
        MotionLayout motionLayout = (MotionLayout) mScreen.get().findViewById(R.id.thumb).getParent();
        motionLayout.transitionToState(state);
        Bitmap bitmap = Bitmap.createBitmap(motionLayout.getWidth(), motionLayout.getHeight(), Bitmap.Config.ARGB_8888);
        // Stops after 100 frames (about two seconds of sleeping), or as soon as the swipe has
        // started a service or finished the screen.
        for (int i = 0; i < 100 && Shadows.shadowOf(mContext).peekNextStartedService() == null
                && !mScreen.get().isFinishing(); i++) {
            Thread.sleep(20);
            motionLayout.draw(new Canvas(bitmap));
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Counts a silent timer as ringing while the vibrator runs.
     */
    private boolean ringing() {
        return mService.get().mPlayer != null
                || Shadows.shadowOf(mContext.getSystemService(Vibrator.class)).isVibrating();
    }

    @Test
    public void theScreenRingsCountsOnAndASwipeGivesAMinuteMoreOrDismisses() throws Exception {
        CountdownTimerAlarmActivityNew screen = expire(SOUND);
        assertTrue(mService.get().mPlayer.isPlaying());
        assertTrue(ringing());
        assertEquals("Time is up", ((TextView) screen.findViewById(R.id.title)).getText().toString());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        String overtime = ((TextView) screen.findViewById(R.id.countdown_timer_remaining)).getText().toString();
        // Half a second after running three seconds over, the remaining time reads as a negative
        // count, -00:0 plus one digit.
        assertTrue(overtime, overtime.matches("-00:0\\d"));

        swipeTo(R.id.state_swipe_plusone);
        runService();
        // The plus-one swipe leaves about a minute, give or take ten seconds.
        assertEquals(60000L, mConfig.getRemainingTimeMillis(), 10000L);
        assertTrue(screen.isFinishing());
        assertFalse(ringing());

        screen = expire(SOUND);
        swipeTo(R.id.state_swipe_dismiss);
        runService();
        assertFalse(mConfig.mRunning);
        assertTrue(screen.isFinishing());
        assertFalse(ringing());
    }

    @Test
    public void onlyTheFirstExpiredTimerRingsALaterOneOpensItsScreen() throws Exception {
        expire(SOUND);
        MediaPlayer player = mService.get().mPlayer;
        // The second timer is silent and opens its own screen, its id carried in the intent, while
        // the first timer's player stays in place and keeps playing.
        expire(ClockContract$AlarmSettingColumns.NO_RINGTONE);
        assertEquals(mConfig.mId, new JSONObject(mScreenIntent.getStringExtra("timer_config")).getInt("id"));
        assertSame(player, mService.get().mPlayer);
        assertTrue(player.isPlaying());
    }

    @Test
    public void aTimerThatRunsOutInANewProcessIsDismissedOnItsScreen() throws Exception {
        mConfig = CountdownTimerManagerTest.addTimer(1);
        mConfig.mUri = SOUND;
        mManager.startTimer(mContext, mConfig.mId);
        runService();
        // the process ends; in a new one the timer's alarm starts the service
        CountdownTimerManager.mInstance = null;
        mService = Robolectric.buildService(CountdownTimerService.class).create();
        Thread.sleep(1100);
        CountdownTimerAlarmActivityNew screen = ring();
        assertTrue(ringing());

        swipeTo(R.id.state_swipe_dismiss);
        runService();
        assertFalse(ringing());
        assertTrue(screen.isFinishing());
        assertFalse(CountdownTimerManager.getInstance().getTimerWithId(mConfig.mId).mRunning);
    }

    @Test
    public void aTimerWithoutSoundOnlyVibratesAndVolumeKeysDismissWhenTheirPrefIsOn() {
        CountdownTimerAlarmActivityNew screen = expire(ClockContract$AlarmSettingColumns.NO_RINGTONE);
        assertNull(mService.get().mPlayer);
        assertTrue(ringing());
        // With the preference off, the volume key is not consumed and the timer keeps running.
        assertFalse(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        runService();
        assertTrue(mConfig.mRunning);

        // The screen is torn down and reopened from the same intent after the preference changes.
        mScreen.pause().stop().destroy();
        pref("timer_volume_button_setting", true);
        screen = open();
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        runService();
        assertFalse(mConfig.mRunning);
        assertTrue(screen.isFinishing());
        assertFalse(ringing());
    }

    @Test
    public void gesturesListenFromTwoSecondsAfterShowingWhenTheirPrefsAreOn() {
        ShadowSensorManager sensors = Shadows.shadowOf(mContext.getSystemService(SensorManager.class));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY));
        pref("timer_flip_action_setting", true);
        pref("timer_shake_action_setting", true);
        CountdownTimerAlarmActivityNew screen = expire(SOUND);

        // paused before the two seconds are up: nothing listens while paused
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        mScreen.pause();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(sensors.getListeners().isEmpty());

        // After resume the wait starts again: one second later nothing listens, and after two
        // seconds the flip and shake listeners are registered.
        mScreen.resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(sensors.getListeners().isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("flip and shake, no wave", 2, sensors.getListeners().size());

        // turned face down
        for (float z : new float[]{9.8f, -9.8f}) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setValues(new float[]{0f, 0f, z})
                    .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).build());
        }
        // The flip dismisses the timer through the service.
        runService();
        assertFalse(mConfig.mRunning);
        assertTrue(screen.isFinishing());
        // Pausing after the dismissal leaves no listener registered.
        mScreen.pause();
        ShadowLooper.idleMainLooper();
        assertTrue(sensors.getListeners().isEmpty());
    }
}
