package com.solvobex.alarmclock.alarms;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Runs the action once when the phone is turned face down, read from the accelerometer, or, when
 * built with the sensor manager, once a hand has waved over the proximity sensor (near, then far
 * again). reset() arms it again; the alarm screens call it before each registration.
 */
public class FlipSensorListener implements SensorEventListener {
    /**
     * Gravity along the screen's axis beyond this (m/s²) counts as face up or face down.
     */
    private static final float FACE_THRESHOLD = 7.0f;

    private final Runnable mAction;
    private final boolean mWave;
    /**
     * Proximity readings below this are near. Sensors that only tell near from far report their
     * maximum range for far.
     */
    private final float mNearRange;
    /**
     * Face up (flip) or near (wave) was seen since the last reset.
     */
    private boolean mArmed;
    private boolean mDone;

    public FlipSensorListener(Runnable action) {
        mAction = action;
        mWave = false;
        mNearRange = 0f;
    }

    public FlipSensorListener(Runnable action, SensorManager sensorManager) {
        mAction = action;
        mWave = true;
        Sensor proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Without the sensor no readings come at all.
        mNearRange = proximity != null ? proximity.getMaximumRange() : 0f;
    }

    public void reset() {
        mArmed = false;
        mDone = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mDone) {
            return;
        }
        boolean start;
        boolean end;
        if (mWave) {
            start = event.values[0] < mNearRange;
            end = !start;
        } else {
            start = event.values[2] > FACE_THRESHOLD;
            end = event.values[2] < -FACE_THRESHOLD;
        }
        if (start) {
            mArmed = true;
        } else if (end && mArmed) {
            mDone = true;
            mAction.run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
