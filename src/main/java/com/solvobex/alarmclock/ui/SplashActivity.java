package com.solvobex.alarmclock.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.solvobex.alarmclock.Utils;

/**
 * Shown first below API 33: it hands the start back to DeskClock with the action it was given
 * ("action_forward"), so DeskClock runs the action once the splash is done.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(Utils.getThemeResourceId(this));
        super.onCreate(savedInstanceState);
        // Posted, so the splash window is shown before DeskClock comes back.
        new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(this, getIntent(), 17));
    }
}
