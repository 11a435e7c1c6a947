package com.solvobex.alarmclock.timer;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.format.DateFormat;

import androidx.core.app.NotificationCompat;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.NotificationUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.alarms.AlarmKlaxon;
import com.solvobex.alarmclock.provider.ClockContract$AlarmSettingColumns;
import com.solvobex.alarmclock.ui.DeskClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Foreground service of the running countdown timers. It keeps one exact alarm per running timer,
 * which starts it again with START_TIMER when the timer runs out. An expired timer rings with its
 * sound and vibration and shows the timer-expired screen until it is reset or given another
 * minute; then TIMER_ALARM_DONE closes the screen. Every action ends with UPDATE_TIMER_BROADCAST,
 * which redraws the timer list.
 */
public class CountdownTimerService extends Service {
    private static final String TAG = "CountdownTimerService";

    private static final String ACTION_START_TIMER = "START_TIMER";
    private static final String ACTION_PAUSE_TIMER = "PAUSE_TIMER";
    private static final String ACTION_PLUS_ONE_TIMER = "PLUS_ONE_TIMER";

    private static final int NOTIFICATION_ID = Integer.MAX_VALUE - 8;

    private static final AudioAttributes ALARM_ATTRIBUTES = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();

    /**
     * Expired timers by id, in the order they ran out; the first one rings.
     */
    public final LinkedHashMap<Integer, CountdownTimerConfig> mExpiredTimers = new LinkedHashMap<>();
    public MediaPlayer mPlayer;
    /**
     * The alarm stream's volume before a timer with its own volume rang, -1 when untouched.
     */
    private int mSavedVolume = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRinging();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.v(TAG, "onStartCommand() with action: " + intent.getAction());
        // A new process has not read the saved timers yet.
        if (CountdownTimerManager.mInstance == null) {
            CountdownTimerManager.getInstance().loadTimerList(this);
        }
        CountdownTimerManager manager = CountdownTimerManager.getInstance();
        CountdownTimerConfig config;
        try {
            CountdownTimerConfig sent = new CountdownTimerConfig();
            sent.fromJSONObject(new JSONObject(intent.getStringExtra("timer_config")));
            // The list holds the current state; the extra stands in for a timer deleted since.
            config = manager.getTimerWithId(sent.mId);
            if (config == null) {
                config = sent;
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "onStartCommand()", e);
            updateNotification();
            return START_NOT_STICKY;
        }
        switch (String.valueOf(intent.getAction())) {
            case ACTION_START_TIMER:
                updateTimer(config);
                break;
            case ACTION_PAUSE_TIMER:
                if (!config.mRunning) {
                    break;
                }
                if (config.getRemainingTimeMillis() <= 0) {
                    // An expired timer has nothing left to pause: closing it resets it.
                    manager.resetTimer(this, config.mId);
                    break;
                }
                config.mEllapsedTime = config.mTime * 1000L - config.getRemainingTimeMillis();
                config.mRunning = false;
                config.mStartTime = 0L;
                config.mStopTime = 0L;
                manager.saveTimerList(this);
                updateTimer(config);
                break;
            case ACTION_PLUS_ONE_TIMER:
                // The manager hands the new end time back as START_TIMER.
                manager.addTimeToTimer(this, config.mId);
                break;
        }
        updateNotification();
        Intent update = new Intent("UPDATE_TIMER_BROADCAST");
        update.setPackage(getPackageName());
        sendBroadcast(update);
        return START_NOT_STICKY;
    }

    /**
     * Brings the expiry alarm and the ringing in line with the config's run state.
     */
    private void updateTimer(CountdownTimerConfig config) {
        PendingIntent expiry = createExpiryIntent(config);
        if (config.mRunning && config.getRemainingTimeMillis() > 0) {
            Utils.setExactAlarm(this, config.mStopTime, expiry);
            endAlarm(config.mId);
        } else if (config.mRunning) {
            if (!mExpiredTimers.containsKey(config.mId)) {
                LogUtils.d(TAG, "timer expired " + config);
                if (mExpiredTimers.isEmpty()) {
                    startAlarm(config);
                } else {
                    startActivity(createAlarmScreenIntent(config));
                }
                mExpiredTimers.put(config.mId, config);
            }
        } else {
            getSystemService(AlarmManager.class).cancel(expiry);
            endAlarm(config.mId);
        }
    }

    /**
     * The alarm starts this service with START_TIMER and the timer's config.
     */
    private PendingIntent createExpiryIntent(CountdownTimerConfig config) {
        Intent intent = new Intent(this, CountdownTimerService.class);
        intent.setAction(ACTION_START_TIMER);
        intent.putExtra("timer_config", config.toString());
        return PendingIntent.getForegroundService(this, config.mId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private Intent createAlarmScreenIntent(CountdownTimerConfig config) {
        Intent intent = new Intent(this, CountdownTimerAlarmActivityNew.class);
        intent.putExtra("timer_config", config.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        return intent;
    }

    /**
     * Rings with the timer's sound, volume and vibration and shows its timer-expired screen. A
     * timer without sound (NO_RINGTONE) only vibrates; a sound that cannot be played leaves it
     * silent.
     */
    private void startAlarm(CountdownTimerConfig config) {
        stopRinging();
        if (!ClockContract$AlarmSettingColumns.NO_RINGTONE.equals(config.mUri)) {
            startSound(config);
        }
        if (config.mVibrate) {
            AlarmKlaxon.startAlarmVibrate(this);
        }
        startActivity(createAlarmScreenIntent(config));
    }

    private void startSound(CountdownTimerConfig config) {
        if (config.mVolume != -1) {
            AudioManager audioManager = getSystemService(AudioManager.class);
            mSavedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, config.mVolume, 0);
        }
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioAttributes(ALARM_ATTRIBUTES);
            mPlayer.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            mPlayer.setDataSource(this, Uri.parse(config.mUri));
            mPlayer.setLooping(true);
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e(TAG, "timer sound " + config.mUri, e);
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Ends the ringing of an expired timer and closes the timer-expired screens. Another timer
     * that ran out meanwhile rings on.
     */
    private void endAlarm(int id) {
        if (mExpiredTimers.remove(id) == null) {
            return;
        }
        stopRinging();
        Intent done = new Intent("TIMER_ALARM_DONE");
        done.setPackage(getPackageName());
        sendBroadcast(done);
        if (!mExpiredTimers.isEmpty()) {
            startAlarm(mExpiredTimers.values().iterator().next());
        }
    }

    private void stopRinging() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        AlarmKlaxon.stopAlarmVibrate(this);
        if (mSavedVolume != -1) {
            getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_ALARM, mSavedVolume, 0);
            mSavedVolume = -1;
        }
    }

    /**
     * Shows the ringing timer, else the timer that ends next; without either the service ends.
     */
    private void updateNotification() {
        List<CountdownTimerConfig> running = CountdownTimerManager.getInstance().getRunningTimerList();
        if (running.isEmpty() && mExpiredTimers.isEmpty()) {
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return;
        }
        startForeground(NOTIFICATION_ID, createNotification(running));
    }

    private Notification createNotification(List<CountdownTimerConfig> running) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, NotificationUtils.EVENT_CHANNEL);
        builder.setSmallIcon(R.drawable.ic_notify_alarm);
        builder.setOngoing(true);
        builder.setLocalOnly(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (!mExpiredTimers.isEmpty()) {
            CountdownTimerConfig expired = mExpiredTimers.values().iterator().next();
            PendingIntent screen = PendingIntent.getActivity(this, expired.mId, createAlarmScreenIntent(expired),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(getString(R.string.timer_notif_expired_title));
            builder.setContentText(Utils.getTimerSecondsFormatString(expired));
            builder.setCategory(NotificationCompat.CATEGORY_ALARM);
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            builder.setContentIntent(screen);
            // Shows the screen where the service may not start it, such as over the lock screen.
            builder.setFullScreenIntent(screen, true);
            return builder.build();
        }
        CountdownTimerConfig next = running.stream()
                .min(Comparator.comparingLong(config -> config.mStopTime)).get();
        Intent show = new Intent("com.solvobex.alarmclock.countdown_timer_show");
        show.setClass(this, DeskClock.class);
        builder.setContentTitle(getResources().getQuantityString(R.plurals.timer_notif_running_title,
                running.size(), running.size()));
        String format = getString(DateFormat.is24HourFormat(this)
                ? R.string.default_time_format_24h : R.string.default_time_format_12h);
        builder.setContentText(getString(R.string.timer_notif_ends_at,
                new SimpleDateFormat(format).format(next.mStopTime)));
        // The chronometer counts down to the end of the next timer.
        builder.setWhen(next.mStopTime);
        builder.setShowWhen(true);
        builder.setUsesChronometer(true);
        builder.setChronometerCountDown(true);
        // Re-posted on every change; only the first post may alert.
        builder.setOnlyAlertOnce(true);
        builder.setContentIntent(PendingIntent.getActivity(this, 0, show,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return builder.build();
    }
}
