package com.solvobex.alarmclock.stopwatch;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.NotificationUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.ui.DeskClock;

/**
 * Keeps the stopwatch counting while the app is in the background: a foreground service whose
 * notification shows the running lap time. The stopwatch tab sends START_STOPWATCH (start or
 * pause), UPDATE_STOPWATCH (a new lap zeroed the time) and STOP_STOPWATCH (reset); after each
 * the service sends the UPDATE_STOPWATCH broadcast so the tab refreshes its buttons.
 */
public class StopwatchService extends Service {
    private static final String TAG = "StopwatchService";

    public static final String ACTION_START_STOPWATCH = "START_STOPWATCH";
    public static final String ACTION_UPDATE_STOPWATCH = "UPDATE_STOPWATCH";
    public static final String ACTION_STOP_STOPWATCH = "STOP_STOPWATCH";

    private static final int NOTIFICATION_ID = 2147483639;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        LogUtils.v(TAG, "StopwatchService.onStartCommand() with action: " + action);
        StopWatchHandler handler = StopWatchManager.getInstance().mStopWatchHandler;
        if (ACTION_START_STOPWATCH.equals(action)) {
            if (handler.timerState.getValue() == StopWatchState.RUNNING) {
                handler.pause();
            } else {
                handler.start();
            }
        } else if (ACTION_STOP_STOPWATCH.equals(action)) {
            handler.stop();
        }
        if (handler.timerState.getValue() == StopWatchState.RUNNING) {
            // Posted again after a lap too, so the notification's clock starts from zero.
            startForeground(NOTIFICATION_ID, createNotification(handler._elapsedTime.getValue()));
        } else {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }
        Intent update = new Intent(ACTION_UPDATE_STOPWATCH);
        update.setPackage(getPackageName());
        sendBroadcast(update);
        return START_NOT_STICKY;
    }

    private Notification createNotification(long elapsedTime) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NotificationUtils.DEFAULT_CHANNEL);
        builder.setContentTitle(getString(R.string.stopwatch_notif_title));
        builder.setSmallIcon(R.drawable.ic_stopwatch_play);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setLocalOnly(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // The system counts on from the lap's start, so the running time needs no updates.
        builder.setWhen(System.currentTimeMillis() - elapsedTime);
        builder.setShowWhen(true);
        builder.setUsesChronometer(true);
        // DeskClock opens the stopwatch tab for this action.
        Intent show = new Intent("com.solvobex.alarmclock.stopwatch_show");
        show.setClass(this, DeskClock.class);
        builder.setContentIntent(PendingIntent.getActivity(this, NOTIFICATION_ID, show,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return builder.build();
    }
}
