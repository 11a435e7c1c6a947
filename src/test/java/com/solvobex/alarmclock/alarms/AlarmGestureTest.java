/*
 * Drives FlipSensorListener and ShakeSensorListener directly with made-up readings and counts
 * their callback runs in one AtomicInteger. The flip listener serves two modes: plain
 * accelerometer readings, and, when given a SensorManager holding a proximity sensor, a wave over
 * that sensor. The shake test resets the listener's fields by hand between rounds, as the alarm
 * screens do before reusing it.
 */
package com.solvobex.alarmclock.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The gestures and the receiver that end the alarm and timer-expired screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmGestureTest {
    /**
     * JUnit builds a new instance for each test, so the count starts at zero every time.
     */
    private final AtomicInteger mRuns = new AtomicInteger();

    private static void feed(SensorEventListener listener, float... values) {
        // The listeners read only the values; the alarm screens register each with its sensor.
        listener.onSensorChanged(SensorEventBuilder.newBuilder().setValues(values)
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).build());
    }

    @Test
    public void flipRunsOnceWhenTurnedFromFaceUpToFaceDown() {
        FlipSensorListener flip = new FlipSensorListener(mRuns::incrementAndGet);
        // A z value of -9.8 is gravity with the screen facing down. Lying face down at the first
        // reading must not count.
        feed(flip, 0f, 0f, -9.8f);
        assertEquals("lying face down from the start is no flip", 0, mRuns.get());
        feed(flip, 0f, 0f, 9.8f);
        // Tilted halfway, with 6.9 on both y and z, the device is neither fully face up nor face
        // down, so these readings must not count.
        feed(flip, 0f, 6.9f, 6.9f);
        feed(flip, 0f, 6.9f, -6.9f);
        assertEquals("tilted, not yet face down", 0, mRuns.get());
        feed(flip, 0f, 0f, -9.8f);
        feed(flip, 0f, 0f, 9.8f);
        // After face-up-to-down turns it has run only once, even though face down is reached
        // again.
        feed(flip, 0f, 0f, -9.8f);
        assertEquals(1, mRuns.get());

        // reset re-arms the listener, so the same up-and-down sequence runs it a second time.
        flip.reset();
        feed(flip, 0f, 0f, -9.8f);
        feed(flip, 0f, 0f, 9.8f);
        feed(flip, 0f, 0f, -9.8f);
        assertEquals(2, mRuns.get());
    }

    @Test
    public void waveRunsWhenAHandHasPassedOverTheProximitySensor() {
        SensorManager sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        // The maximum range of 5 is the far reading. The listener receives 5 and 0 as uncovered
        // and covered.
        Shadows.shadowOf(proximity).setMaximumRange(5f);
        Shadows.shadowOf(sensorManager).addSensor(proximity);
        // Passing the sensor manager makes the listener read proximity instead of orientation.
        FlipSensorListener wave = new FlipSensorListener(mRuns::incrementAndGet, sensorManager);
        feed(wave, 5f);
        feed(wave, 0f);
        assertEquals("the hand is still there", 0, mRuns.get());
        feed(wave, 5f);
        feed(wave, 0f);
        feed(wave, 5f);
        // After a further cover and uncover it has run exactly once.
        assertEquals(1, mRuns.get());
    }

    @Test
    public void shakeRunsOnceOnSustainedShakingOnly() {
        ShakeSensorListener shake = new ShakeSensorListener(mRuns::incrementAndGet);
        for (int i = 0; i < 20; i++) {
            // Twenty calm readings set the listener's baseline before any motion.
            feed(shake, 0.3f, 0.2f, 9.8f);
        }
        // one hard bump among still readings
        feed(shake, 25f, 0f, 9.8f);
        for (int i = 0; i < 3; i++) {
            feed(shake, 0.3f, 0.2f, 9.8f);
        }
        assertEquals(0, mRuns.get());
        for (int i = 0; i < 6; i++) {
            // Six alternating ±20 readings in x are sustained shaking. They run the callback once
            // and set mStopped.
            feed(shake, i % 2 == 0 ? 20f : -20f, 0f, 9.8f);
        }
        assertEquals(1, mRuns.get());
        assertTrue(shake.mStopped);

        // what the alarm screens do before registering it again
        shake.mStopped = false;
        shake.average = 0f;
        shake.fill = 0;
        for (int i = 0; i < 4; i++) {
            feed(shake, 20f, 0f, 9.8f);
        }
        assertEquals("not before the window is full", 1, mRuns.get());
        // With fill reset to 0, four strong readings do not run it but the fifth does.
        feed(shake, 20f, 0f, 9.8f);
        assertEquals(2, mRuns.get());
    }
}
