package com.solvobex.alarmclock.sleep;

import android.app.Notification;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.solvobex.alarmclock.AbstractKlaxon;

import java.util.HashMap;

/**
 * What a sleep klaxon reports reaches the service through this handler, on the main thread: an
 * error is notified, told to the sleep tab and ends the timer; a new track is shown in the
 * service's notification; a network that comes back restarts a stream of an M3U playlist.
 */
public final class SleepErrorHandler implements AbstractKlaxon.ErrorHandler {
    /**
     * Cancelled by SleepService when the next timer starts.
     */
    public static final int ERROR_NOTIFICATION_ID = 2147483643;

    private final SleepService mService;
    /**
     * Registering the network listener reports the network already there; only later networks
     * mean the stream lost its connection.
     */
    private boolean mNetworkSeen;

    public SleepErrorHandler(SleepService service) {
        mService = service;
    }

    @Override
    public void onError(Notification notification) {
        mService.mHandler.post(() -> {
            NotificationManagerCompat.from(mService).notify(ERROR_NOTIFICATION_ID, notification);
            Intent intent = new Intent("ERROR_SLEEP");
            CharSequence text = notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT);
            if (text != null) {
                intent.putExtra("sleep_error", text.toString());
            }
            intent.setPackage(mService.getPackageName());
            mService.sendBroadcast(intent);
            mService.stopSleepTimer();
            mService.stopForeground(true);
            mService.stopSelf();
        });
    }

    @Override
    public void onMediaChanged(HashMap<String, String> mediaInfo) {
        // The klaxon keeps changing its map, so the service gets a copy.
        HashMap<String, String> info = new HashMap<>(mediaInfo);
        mService.mHandler.post(() -> {
            if (mService.mSleepConfig == null || mService.mPlayer == null) {
                return;
            }
            mService.mCurrentMediaInfo = info;
            NotificationManagerCompat.from(mService).notify(2147483642, mService.showSleepNotification(
                    mService, mService.mStopTime, info.get("track"), Boolean.valueOf(info.get("hasNext"))));
        });
    }

    @Override
    public void onConnected() {
        mService.mHandler.post(() -> {
            LocalSleepKlaxon klaxon = LocalSleepKlaxon.getInstance();
            if (!mNetworkSeen) {
                mNetworkSeen = true;
                return;
            }
            if (mService.mPlayer != null && klaxon.mStarted && klaxon.mStreamMediaMode && !klaxon.mError
                    && klaxon.mCurrentIndex < klaxon.mSongs.size()) {
                klaxon.playUri(mService, klaxon.mSongs.get(klaxon.mCurrentIndex));
            }
        });
    }
}
