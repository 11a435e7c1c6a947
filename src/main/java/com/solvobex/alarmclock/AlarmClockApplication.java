package com.solvobex.alarmclock;

import android.app.Application;

/**
 * Creates the notification channels once at start, before any part of the app posts to them.
 */
public class AlarmClockApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NotificationUtils.getInstance().createNotificationChannels(this);
    }
}
