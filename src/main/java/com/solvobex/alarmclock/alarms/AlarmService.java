package com.solvobex.alarmclock.alarms;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.IBinder;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.NotificationUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.WakeLockUtils;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.AlarmInstance;
import com.solvobex.alarmclock.spotify.SpotifyAbstractKlaxon3;
import com.solvobex.alarmclock.spotify.SpotifyAlarmKlaxon3;
import com.solvobex.alarmclock.ui.AlarmActivityNew;

import java.util.HashMap;

/**
 * Rings an alarm instance in the foreground. AlarmManager starts it with ALARM_FIRE at the
 * instance's time; it plays the alarm's sound through SpotifyAlarmKlaxon3 for a Spotify sound and
 * through AlarmKlaxon otherwise, and shows the notification that opens the alarm screen. It stops
 * on ALARM_DONE, which snooze and dismiss send.
 */
public final class AlarmService extends Service {
    private static final String TAG = "AlarmService";
    private static final int NOTIFICATION_ID = 2147483645;
    private static final String ACTION_ALARM_NEXT = "com.solvobex.alarmclock.ALARM_NEXT";
    private static final String ACTION_ALARM_MEDIA = "com.solvobex.alarmclock.ALARM_MEDIA";

    private AlarmInstance mInstance;
    private boolean mSpotifyStarted;
    /** The last ALARM_MEDIA broadcast; its extras also go to the alarm screen when it opens. */
    private Intent mMediaIntent;

    private final AlarmKlaxon$ErrorHandler mMediaHandler = this::onMediaChanged;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_ALARM_NEXT.equals(intent.getAction())) {
                if (mSpotifyStarted && !SpotifyAlarmKlaxon3.getInstance().mPlayFallbackAlarm) {
                    SpotifyAbstractKlaxon3.doPlayNextSong();
                } else {
                    AlarmKlaxon.getInstance().nextSong(context);
                }
            } else {
                stopSelf();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmInstance instance = intent != null && intent.getData() != null
                ? AlarmInstance.getInstance(getContentResolver(), ContentUris.parseId(intent.getData()))
                : null;
        LogUtils.v(TAG, "onStartCommand " + instance);
        if (instance == null) {
            // Dismissed or deleted before its time came.
            if (mInstance == null) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        // A second alarm that comes while one rings takes over the sound and the screen.
        if (mInstance == null) {
            WakeLockUtils.acquireCpuWakeLock(this);
            IntentFilter filter = new IntentFilter(ACTION_ALARM_NEXT);
            filter.addAction(AlarmStateManager.ACTION_ALARM_DONE);
            ContextCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            // The overtaken alarm ends as a missed one; ALARM_DONE would close the new alarm's screen.
            AlarmStateManager.setMissedState(this, mInstance);
            stopRinging();
        }
        mInstance = instance;
        mMediaIntent = null;
        AlarmStateManager.setFiredState(this, instance);
        // The sound starts first, so that the screen the notification opens already gets the media
        // of a local song.
        startRinging();
        startForeground(NOTIFICATION_ID, buildNotification());
        return START_NOT_STICKY;
    }

    private void startRinging() {
        Alarm alarm = Alarm.getAlarm(getContentResolver(), mInstance.mAlarmId);
        String ringtone = alarm != null ? alarm.mRingtone : null;
        if (ringtone == null || !Utils.isSpotifyUri(ringtone)) {
            AlarmKlaxon.getInstance().startWithUri(this, mInstance,
                    ringtone != null ? Uri.parse(ringtone) : null, mMediaHandler);
            return;
        }
        mSpotifyStarted = true;
        if (alarm.mVibrate) {
            AlarmKlaxon.startAlarmVibrate(this);
        }
        SpotifyAlarmKlaxon3 klaxon3 = SpotifyAlarmKlaxon3.getInstance();
        synchronized (klaxon3) {
            // The klaxon never resets these itself; each alarm starts afresh.
            klaxon3.mStarted = true;
            klaxon3.mConnected = false;
            klaxon3.mLocalAlarmStarted = false;
            klaxon3.mPlayFallbackAlarm = false;
            klaxon3.mRetryConnectCount = 0;
            klaxon3.mAlarmInstance = mInstance;
            klaxon3.mErrorHandler = mMediaHandler;
            klaxon3.mMediaInfo.clear();
            klaxon3.mRandomPlayback = alarm.mRandom;
            klaxon3.mIncreasingVolume = alarm.mIncreasingVolume;
            klaxon3.mVolumeIncreaseSpeed = AlarmKlaxon.VOLUME_INCREASE_SPEED;
            // -1 means keep the current volume
            klaxon3.setMaxVolume(alarm.mVolume != -1 ? alarm.mVolume : getSystemService(AudioManager.class)
                    .getStreamVolume(klaxon3.getAudioStream(this)));
            klaxon3.mCurrentTone = Uri.parse(ringtone);
            if (!Utils.isConnected(this)) {
                klaxon3.createOfflineNotification(this);
                klaxon3.doFallbackAlarm(this, false, false);
            } else {
                klaxon3.mRetryCount = 0;
                klaxon3.doConnect(this, klaxon3.mHandler);
            }
        }
    }

    /**
     * The local klaxon first: after a Spotify fallback it restores the volume the Spotify klaxon
     * had set, and the Spotify klaxon then restores the user's.
     */
    private void stopRinging() {
        AlarmKlaxon.getInstance().stop(this);
        if (mSpotifyStarted) {
            SpotifyAlarmKlaxon3.getInstance().stop(this);
            mSpotifyStarted = false;
        }
        // The next alarm screen must not show this alarm's artwork.
        Utils.getArtworkImageFile(this).delete();
    }

    /**
     * Tells the alarm screens what plays. Spotify calls this from its own thread.
     */
    private void onMediaChanged(HashMap media) {
        Intent intent = new Intent(ACTION_ALARM_MEDIA);
        intent.setPackage(getPackageName());
        intent.putExtra("alarm_name", (String) media.get("track"));
        intent.putExtra("alarm_uri", (String) media.get("uri"));
        intent.putExtra("alarm_has_next", Boolean.parseBoolean((String) media.get("hasNext")));
        mMediaIntent = intent;
        sendBroadcast(intent);
        if (mInstance != null) {
            NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification());
        }
    }

    /**
     * Full screen, the notification opens the alarm screen over the lock screen when the alarm
     * starts; otherwise it shows until the alarm is done.
     */
    private Notification buildNotification() {
        Intent screen = new Intent(this, AlarmActivityNew.class);
        screen.setData(AlarmInstance.getContentUri(mInstance.mId));
        screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        String text = DateFormat.getTimeFormat(this).format(mInstance.getAlarmTime().getTime());
        if (mMediaIntent != null) {
            screen.putExtras(mMediaIntent);
            if (mMediaIntent.getStringExtra("alarm_name") != null) {
                text = text + " - " + mMediaIntent.getStringExtra("alarm_name");
            }
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) mInstance.mId, screen,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, NotificationUtils.EVENT_CHANNEL)
                .setContentTitle(Utils.getAlarmTitle(this, mInstance))
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_notify_alarm)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setLocalOnly(true)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, true)
                .build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance != null) {
            stopRinging();
            unregisterReceiver(mReceiver);
            WakeLockUtils.releaseCpuLock();
            mInstance = null;
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
    }
}
