package com.solvobex.alarmclock;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notification channels: "defaultNotif" for the running timers' ongoing notifications,
 * "highNotif" for errors that need the user, and "eventExpire" for alarms and expired timers.
 * AlarmClockApplication creates them at start, before any notification is posted.
 */
public final class NotificationUtils {
    public static final String DEFAULT_CHANNEL = "defaultNotif";
    public static final String HIGH_CHANNEL = "highNotif";
    public static final String EVENT_CHANNEL = "eventExpire";

    private static final NotificationUtils sInstance = new NotificationUtils();

    private NotificationUtils() {
    }

    public static NotificationUtils getInstance() {
        return sInstance;
    }

    /**
     * Creating a channel that exists only updates its name, so this is safe on every start.
     */
    public void createNotificationChannels(Context context) {
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        nm.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL,
                context.getString(R.string.default_notification_channel), NotificationManager.IMPORTANCE_LOW));
        nm.createNotificationChannel(new NotificationChannel(HIGH_CHANNEL,
                context.getString(R.string.high_notification_channel), NotificationManager.IMPORTANCE_HIGH));
        nm.createNotificationChannel(new NotificationChannel(EVENT_CHANNEL,
                context.getString(R.string.event_notification_channel), NotificationManager.IMPORTANCE_HIGH));
    }

    /**
     * True when the app may notify at all and the channel exists and is not switched off.
     */
    public static boolean isChannelEnabled(Context context, String channelId) {
        NotificationManagerCompat nm = NotificationManagerCompat.from(context);
        NotificationChannel channel = nm.getNotificationChannel(channelId);
        return nm.areNotificationsEnabled() && channel != null
                && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
