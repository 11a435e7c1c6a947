package com.solvobex.alarmclock.alarms;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Runs the action once when the phone is shaken. Shaking is read from how far the acceleration
 * strays from gravity, averaged over the last readings so that one bump does not count. The alarm
 * screens clear mStopped, average and fill before each registration.
 */
public class ShakeSensorListener implements SensorEventListener {
    /**
     * Readings averaged; at the normal sensor rate about a second.
     */
    private static final int WINDOW = 5;
    /**
     * Average straying from gravity (m/s²) that counts as shaking.
     */
    private static final float SHAKE_THRESHOLD = 7.0f;

    private final Runnable mAction;
    /**
     * Set once the action ran; further readings are ignored.
     */
    public boolean mStopped;
    public float average;
    /**
     * Readings in the average, up to WINDOW.
     */
    public int fill;

    public ShakeSensorListener(Runnable action) {
        mAction = action;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mStopped) {
            return;
        }
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float force = Math.abs((float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        if (fill < WINDOW) {
            fill++;
        }
        // A plain mean until the window is full, then a moving average over it.
        average += (force - average) / fill;
        if (fill == WINDOW && average > SHAKE_THRESHOLD) {
            mStopped = true;
            mAction.run();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
