/*
 * Runs a sleep timer as a foreground service driven by three intent actions. Start parses a JSON
 * config, schedules an exact alarm that later delivers the pre-stop action, posts the notification
 * and starts playback through either the Spotify or the local singleton klaxon. Pre-stop fades the
 * music volume down and then stops, while stop ends at once. startSleepTimer sets
 * mSleepConfig.mRunning, creates mPlayer, takes a CPU wake lock and registers mReceiver, and
 * stopSleepTimer undoes each of these. Every change of the running flag goes through
 * sendUpdateBroadcast, which writes it into the shared SleepTimerManager list and tells listeners
 * in the app.
 */
package com.solvobex.alarmclock.sleep;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.alarms.OwnerBroadcastReceiver;
import com.solvobex.alarmclock.alarms.AlarmKlaxon$VolumeIncreaseHandler;
import com.solvobex.alarmclock.spotify.SpotifySleepKlaxon3;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.solvobex.alarmclock.LogUtils;

import com.solvobex.alarmclock.NotificationUtils;
import com.solvobex.alarmclock.WakeLockUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Foreground service that plays sleep media until the configured sleep timer ends.
 */
public class SleepService extends Service {

    /**
     * Log tag passed as the first argument to the LogUtils.v, LogUtils.d and LogUtils.e calls in
     * this class.
     */
    private static final String TAG = "SleepService";

    /**
     * Action strings that onStartCommand switches on; PRE_STOP_SLEEP is the one the end-of-timer
     * alarm delivers, and an intent with none of the three only returns START_NOT_STICKY.
     */
    private static final String ACTION_START_SLEEP = "START_SLEEP";
    private static final String ACTION_STOP_SLEEP = "STOP_SLEEP";
    private static final String ACTION_PRESTOP_SLEEP = "PRE_STOP_SLEEP";

    /**
     * Broadcast sent by the notification's skip button and caught by mReceiver; the intent is
     * bound to this package and the receiver is registered as not exported.
     */
    private static final String ACTION_SLEEP_NEXT = "com.solvobex.alarmclock.SLEEP_NEXT";

    /**
     * Request code shared by createStopAlarm and onDestroy; both build the same action, component
     * and code, so the cancel matches the scheduled alarm.
     */
    private static final int PRESTOP_REQUEST_ID = Integer.MAX_VALUE - 6;

    // values of SleepKlaxon.mStartedKlaxon
    private static final int KLAXON_TYPE_NONE = 0;
    /**
     * Stored in mPlayer.mStartedKlaxon by startSleepTimer and read by the pre-stop fade and
     * stopSleepTimer to pick which singleton klaxon to drive.
     */
    private static final int KLAXON_TYPE_SPOTIFY_MEDIA = 1;
    private static final int KLAXON_TYPE_LOCAL_MEDIA = 2;

    /**
     * Used in the shown code only to log the computed end time in createStopAlarm.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");

    /**
     * Config of the timer in progress; null until the first start, and whether it is null is what
     * tells a repeated start apart from a dangling one.
     */
    public SleepTimerConfig mSleepConfig;
    /**
     * Set by startSleepTimer and cleared by stopSleepTimer; while it is null the pre-stop action
     * does nothing and stopSleepTimer returns early.
     */
    public SleepKlaxon mPlayer;

    /**
     * Wall-clock end time in milliseconds from createStopAlarm, reused when the notification is
     * rebuilt for an unchanged config.
     */
    public long mStopTime;
    /**
     * Main-thread handler that runs the delayed stop once the pre-stop fade time has passed.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Read with string values under the keys track and hasNext to rebuild the notification; set to
     * null on each start.
     */
    public Map mCurrentMediaInfo;

    @Override
    public final IBinder onBind(Intent inIntent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogUtils.v(TAG, "SleepService.onDestroy() called");

        // Cancels both the stop intent and the pre-stop alarm, so no pending alarm can start the
        // service again after it is gone.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(Utils.createStopSleepIntent(this));
        Intent prestopIntent = new Intent(this, SleepService.class);
        prestopIntent.setAction(ACTION_PRESTOP_SLEEP);
        alarmManager.cancel(createPendingIntent(PRESTOP_REQUEST_ID, prestopIntent));
        // After a STOP action this second call finds mRunning false and mPlayer null and does
        // nothing.
        stopSleepTimer();
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(SleepService.this);
        // Flag for other parts of the app; onStartCommand sets it true once a timer starts.
        prefs.edit().putBoolean("sleep_service_running", false).apply();

        stopForeground(true);
    }

    /**
     * Builds the pending intent that onDestroy cancels; with the same code and intent it matches
     * the one createStopAlarm schedules.
     */
    private PendingIntent createPendingIntent(int requestCode, Intent intent) {
        return PendingIntent.getService(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.v(TAG, "SleepService.onStartCommand() with action: " + intent.getAction());

        if (ACTION_START_SLEEP.equals(intent.getAction())) {
            try {
                if (intent.hasExtra("sleep_config")) {
                    // The extra is the JSON text made by SleepTimerConfig.toString; a missing
                    // required key throws JSONException, which is logged below and starts nothing.
                    JSONObject jsonObject = new JSONObject(intent.getStringExtra("sleep_config"));
                    SleepTimerConfig config = new SleepTimerConfig(jsonObject);
                    // config is still marked running although no timer is active
                    if (config.mRunning && mSleepConfig == null) {
                        LogUtils.d(TAG, "reset dangling running config = " + config);
                        // Example: a config arrives with running true while this instance has no
                        // mSleepConfig; the flag is cleared in the stored list and broadcast, and
                        // the service ends without playing.
                        config.mRunning = false;
                        sendUpdateBroadcast(config);
                        stopForeground(true);
                        stopSelf();
                        return START_NOT_STICKY;
                    }
                    // The first start builds its own config from the same JSON, separate from the
                    // local copy used in the check above.
                    if (mSleepConfig == null) {
                        mSleepConfig = new SleepTimerConfig(jsonObject);
                    } else if (config.mId != mSleepConfig.mId) {
                        LogUtils.d(TAG, "switch config - stop current running config = " + mSleepConfig);
                        stopSleepTimer();
                        // A next timer on Spotify saves the volume itself: the user's comes back now.
                        LocalSleepKlaxon.getInstance().restoreVolume(this);
                        mSleepConfig = new SleepTimerConfig(jsonObject);
                    } else {
                        // With the same id nothing restarts; only the notification is rebuilt with
                        // the existing end time and, if known, the current track and skip button.
                        LogUtils.d(TAG, "keep running config = " + mSleepConfig);
                        Notification notification;
                        if (mCurrentMediaInfo != null) {
                            String track = (String) mCurrentMediaInfo.get("track");
                            // Boolean.valueOf yields true only for the text true in any letter
                            // case; a missing value gives false.
                            boolean hasNext = Boolean.valueOf((String) mCurrentMediaInfo.get("hasNext"));
                            notification = showSleepNotification(this, mStopTime, track, hasNext);
                        } else {
                            notification = showSleepNotification(this, mStopTime, null, false);
                        }
                        // 2147483642 is Integer.MAX_VALUE - 5, the same id used at start, so the
                        // shown notification is replaced rather than added.
                        startForeground(2147483642, notification);
                        return START_NOT_STICKY;
                    }
                }
                // Also reached with no sleep_config extra, which restarts the current config with
                // a new end alarm.
                if (mSleepConfig != null) {
                    LogUtils.d(TAG, "start config = "+ mSleepConfig);
                    // The alarm is scheduled first so the notification can show the end time it
                    // returns; startSleepTimer below also needs mSleepConfig set.
                    mStopTime = createStopAlarm(mSleepConfig);
                    mCurrentMediaInfo = null;
                    startForeground(2147483642, showSleepNotification(this, mStopTime, null, false));
                    startSleepTimer();
                    SharedPreferences prefs =
                            PreferenceManager.getDefaultSharedPreferences(SleepService.this);
                    prefs.edit().putBoolean("sleep_service_running", true).apply();
                }
            } catch (JSONException e) {
                LogUtils.e(TAG, "SleepService.onStartCommand()", e);
            }
        } else if (ACTION_STOP_SLEEP.equals(intent.getAction())) {
            // Immediate stop with no volume fade, unlike the pre-stop path below.
            stopSleepTimer();
            stopForeground(true);
            stopSelf();
        } else if (ACTION_PRESTOP_SLEEP.equals(intent.getAction())) {
            // When no player is active, nothing is faded and no stop is scheduled.
            if (mPlayer != null) {
                long duration;
                duration = 0;
                switch (mPlayer.mStartedKlaxon) {
                    case KLAXON_TYPE_LOCAL_MEDIA: {
                        LocalSleepKlaxon sleepKlaxon = LocalSleepKlaxon.getInstance();
                        Context context = (Context) mPlayer.mContext;
                        int volume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                                .getStreamVolume(AudioManager.STREAM_MUSIC);
                        // The fade length is volume times the per-step delay: at music volume 7
                        // and the 10000 ms set in startSleepTimer, the stop follows 70000 ms
                        // later.
                        duration = volume * sleepKlaxon.mVolumeDecreaseSpeed;
                        break;
                    }
                    case KLAXON_TYPE_SPOTIFY_MEDIA: {
                        SpotifySleepKlaxon3 klaxon3 = SpotifySleepKlaxon3.getInstance();
                        Context context = (Context) mPlayer.mContext;
                        int volume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                                .getStreamVolume(AudioManager.STREAM_MUSIC);
                        duration = volume * klaxon3.mVolumeDecreaseSpeed;
                        break;
                    }
                    // With no klaxon the duration stays 0, and the stop posted below runs on the
                    // next main-loop turn.
                    case KLAXON_TYPE_NONE:
                        break;
                }
                LogUtils.d(TAG, "startVolumeDecrease - needed volume decrease time "+ duration);
                // fade out the volume step by step before the timer stops
                switch (mPlayer.mStartedKlaxon) {
                    case KLAXON_TYPE_LOCAL_MEDIA: {
                        LocalSleepKlaxon sleepKlaxon = LocalSleepKlaxon.getInstance();
                        Context context = (Context) mPlayer.mContext;
                        // The fade starts from the current stream volume, not the configured one,
                        // so a volume changed by hand during playback is the starting point.
                        sleepKlaxon.mCurrentVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                                .getStreamVolume(AudioManager.STREAM_MUSIC);
                        // At volume 0 no fade message is sent; the delayed stop still fires after
                        // duration, which is then 0.
                        if (sleepKlaxon.mCurrentVolume > 0) {
                            if (sleepKlaxon.mVolumeHandler == null) {
                                // The handler is created once and reused; stopSleepTimer removes
                                // its pending message 1001 and drops it.
                                sleepKlaxon.mVolumeHandler = new AlarmKlaxon$VolumeIncreaseHandler(sleepKlaxon, context, 1);
                            }
                            // The first fade step is due one step delay from now.
                            sleepKlaxon.mVolumeHandler.sendEmptyMessageDelayed(1001, sleepKlaxon.mVolumeDecreaseSpeed);
                        }
                        break;
                    }
                    case KLAXON_TYPE_SPOTIFY_MEDIA: {
                        SpotifySleepKlaxon3 klaxon3 = SpotifySleepKlaxon3.getInstance();
                        Context context = (Context) mPlayer.mContext;
                        klaxon3.mCurrentVolume = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                                .getStreamVolume(AudioManager.STREAM_MUSIC);
                        if (klaxon3.mCurrentVolume > 0) {
                            if (klaxon3.mVolumeHandler == null) {
                                // The Spotify klaxon gets its own handler, built with a different
                                // last argument and driven by message 1002.
                                klaxon3.mVolumeHandler = new AlarmKlaxon$VolumeIncreaseHandler(klaxon3, context, 3);
                            }
                            klaxon3.mVolumeHandler.sendEmptyMessageDelayed(1002, klaxon3.mVolumeDecreaseSpeed);
                        }
                        break;
                    }
                }
                // Stops after the fade time computed above, whatever state the handler's steps
                // have reached.
                mHandler.postDelayed(() -> {
                    stopSleepTimer();
                    stopForeground(true);
                    stopSelf();
                }, duration);
            }
        }

        // Not sticky: if the process is killed, the system does not recreate the service with a
        // null intent.
        return START_NOT_STICKY;
    }

    /**
     * Copies config.mRunning into the first stored config with the same id, saves the list to
     * disk, and broadcasts UPDATE_SLEEP with the config's JSON, restricted to this package. The
     * broadcast goes out even when no stored config matches, and with duplicate ids only the first
     * one is changed.
     */
    public final void sendUpdateBroadcast(SleepTimerConfig config) {
        SleepTimerManager manager = SleepTimerManager.getInstance();
        LogUtils.d("updateSleepTimerRunningState config " + config);
        List<SleepTimerConfig> matching = (List<SleepTimerConfig>) manager.mSleepTimerList.stream()
                .filter(new ConfigIdPredicate(config.mId, 0))
                .collect(Collectors.toList());
        SleepTimerConfig storedConfig = matching.size() >= 1 ? matching.get(0) : null;
        if (storedConfig != null) {
            storedConfig.mRunning = config.mRunning;
            manager.saveTimerList(this);
        } else {
            LogUtils.d("updateSleepTimerRunningState config not in list " + config.mId);
        }
        final Intent updateIntent = new Intent("UPDATE_SLEEP");
        updateIntent.putExtra("sleep_config", config.toString());
        updateIntent.setPackage(getPackageName());
        sendBroadcast(updateIntent);
    }

    /**
     * Builds the sleep notification that callers pass to startForeground. mSleepConfig must be
     * non-null, because its id is the request code of both the content and the skip intents.
     */
    public final Notification showSleepNotification(Context context, long inTimeStamp, String track, boolean hasNext) {
        LogUtils.v(TAG, "Displaying sleep notification");
        Resources res = context.getResources();
        String title = getResources().getString(R.string.sleep_timer_notif_title);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.DEFAULT_CHANNEL);
        builder.setContentTitle(title);
        builder.setSmallIcon(R.drawable.ic_sleep_timer);
        // Rebuilding the notification, for example for a new track, does not sound or vibrate
        // again.
        builder.setOnlyAlertOnce(true);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setLocalOnly(true);
        builder.setAutoCancel(false);
        String timeString = getString(DateFormat.is24HourFormat(context) ? R.string.default_time_format_24h : R.string.default_time_format_12h);
        // The end time is formatted with a 12- or 24-hour pattern from resources, following the
        // device setting.
        String timeFormatted = new SimpleDateFormat(timeString).format(inTimeStamp);
        String subtitle = getResources().getString(R.string.sleep_timer_notif_message, timeFormatted);
        // Example: with track Rain the text becomes the message followed by " - Rain"; a null or
        // empty track leaves it unchanged.
        if (!TextUtils.isEmpty(track)) {
            subtitle = subtitle + " - " + track;
        }
        builder.setContentText(subtitle);
        PendingIntent contentIntent = PendingIntent.getActivity(context, mSleepConfig.mId,
                Utils.geSleepTimerFragmentIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);
        PendingIntent stopIntent = Utils.createStopSleepIntent(this);
        builder.addAction(R.drawable.ic_sleep_timer_off,
                res.getString(R.string.sleep_timer_notif_stop), stopIntent);
        // The delete intent reuses the stop intent, so swiping the notification away stops the
        // timer just as the button does.
        builder.setDeleteIntent(stopIntent);

        // The skip button appears only when the current media reports a next item.
        if (hasNext) {
            Intent nextIntent = new Intent(ACTION_SLEEP_NEXT);
            nextIntent.setPackage(getPackageName());
            PendingIntent pendingNext = PendingIntent.getBroadcast(context, mSleepConfig.mId, nextIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_skip_next,
                    res.getString(R.string.alarm_alert_next_text), pendingNext);
        }

        return builder.build();
    }

    /**
     * Registered for the skip broadcast in startSleepTimer and unregistered in stopSleepTimer; it
     * is built with this service as its owner.
     */
    public final OwnerBroadcastReceiver mReceiver = new OwnerBroadcastReceiver(this, 7);

    /**
     * Marks the config running, clears an earlier error notification, creates mPlayer, takes the
     * CPU wake lock and registers mReceiver before handing the URI to a klaxon. Requires
     * mSleepConfig to be set.
     */
    public final void startSleepTimer() {
        LogUtils.v(TAG, "SleepService.start");
        mSleepConfig.mRunning = true;
        // persist the running state and notify listeners
        sendUpdateBroadcast(mSleepConfig);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancel(SleepErrorHandler.ERROR_NOTIFICATION_ID);

        mPlayer = new SleepKlaxon(SleepService.this);
        WakeLockUtils.acquireCpuWakeLock(SleepService.this);
        IntentFilter filter = new IntentFilter(ACTION_SLEEP_NEXT);
        ActivityCompat.registerReceiver(SleepService.this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        SleepKlaxon player = mPlayer;
        SleepTimerConfig config = mSleepConfig;
        SleepErrorHandler errorHandler = new SleepErrorHandler(SleepService.this);
        String uriString = config.mUri;
        // Spotify URIs go to the Spotify klaxon; every other value, including null, goes to the
        // local branch.
        if (uriString != null && Utils.isSpotifyUri(uriString)) {
            player.mStartedKlaxon = KLAXON_TYPE_SPOTIFY_MEDIA;
            SpotifySleepKlaxon3 klaxon3 = SpotifySleepKlaxon3.getInstance();
            Context context = (Context) player.mContext;
            // Locks the shared Spotify klaxon while its start fields are set; if it is already
            // started, this call leaves it as it is.
            synchronized (klaxon3) {
                if (!klaxon3.mStarted) {
                    klaxon3.mStarted = true;
                    klaxon3.mConnected = false;
                    klaxon3.mErrorHandler = errorHandler;
                    klaxon3.mMediaInfo.clear();
                    // -1 means keep the current music volume
                    klaxon3.setMaxVolume(config.mVolume == -1
                            ? ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                                    .getStreamVolume(AudioManager.STREAM_MUSIC)
                            : config.mVolume);
                    klaxon3.mRandomPlayback = config.mShuffle;
                    // Fade step delay in milliseconds, which the pre-stop action reads to size the
                    // fade.
                    klaxon3.mVolumeDecreaseSpeed = 10000L;
                    klaxon3.mCurrentTone = Uri.parse(config.mUri);
                    // When offline, only an offline notice is shown and no connection is tried;
                    // otherwise the retry counter restarts at 0 before connecting.
                    if (!Utils.isConnected(context)) {
                        klaxon3.createOfflineNotification(context);
                    } else {
                        klaxon3.mRetryCount = 0;
                        klaxon3.doConnect(context, klaxon3.mHandler);
                    }
                }
            }
        } else {
            player.mStartedKlaxon = KLAXON_TYPE_LOCAL_MEDIA;
            LocalSleepKlaxon sleepKlaxon = LocalSleepKlaxon.getInstance();
            Context context = (Context) player.mContext;
            // As in the Spotify branch, an already started local klaxon is not restarted, though
            // here without a lock.
            if (!sleepKlaxon.mStarted) {
                sleepKlaxon.mStarted = true;
                sleepKlaxon.mError = false;
                sleepKlaxon.mErrorHandler = errorHandler;
                sleepKlaxon.mMediaInfo.clear();
                // -1 means keep the current music volume
                sleepKlaxon.setMaxVolume(config.mVolume == -1
                        ? ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                                .getStreamVolume(AudioManager.STREAM_MUSIC)
                        : config.mVolume);
                sleepKlaxon.mRandomPlayback = config.mShuffle;
                sleepKlaxon.mVolumeDecreaseSpeed = 10000L;
                Uri uri = Uri.parse(config.mUri);
                // Modes and index are reset because the klaxon is a singleton reused across
                // timers.
                sleepKlaxon.mLocalMediaMode = false;
                sleepKlaxon.mStreamMediaMode = false;
                sleepKlaxon.mCurrentIndex = 0;
                // A list left from the last timer would keep a single sound from looping.
                sleepKlaxon.mSongs.clear();
                // For playlist-type URIs the song list is built from the source the URI names and
                // the first song plays; any other URI plays as given.
                if (Utils.isLocalPlaylistType(uri.toString())) {
                    try {
                        sleepKlaxon.mLocalMediaMode = true;
                        sleepKlaxon.mSongs.clear();
                        // Album, artist and playlist URIs each replace mSongs with the songs found
                        // and shuffle when mShuffle is set; if more than one test matches, the
                        // later branch wins.
                        if (uri.toString().contains("/external/audio/albums/")) {
                            sleepKlaxon.mSongs.clear();
                            sleepKlaxon.mSongs = Utils.getAlbumSongs(context, uri);
                            if (sleepKlaxon.mRandomPlayback) {
                                Collections.shuffle(sleepKlaxon.mSongs);
                            }
                        }
                        if (uri.toString().contains("/external/audio/artists/")) {
                            sleepKlaxon.mSongs.clear();
                            sleepKlaxon.mSongs = Utils.getArtistSongs(context, uri);
                            if (sleepKlaxon.mRandomPlayback) {
                                Collections.shuffle(sleepKlaxon.mSongs);
                            }
                        }
                        // Storage URIs are filled through collectFiles, or through collectM3UFiles
                        // in stream mode; no shuffle is applied to them here.
                        if (Utils.isStorageUri(uri.toString())) {
                            if (Utils.isStreamM3UFile(uri.toString())) {
                                // A stream playlist needs a network; without one an error
                                // notification is shown and nothing plays.
                                if (!Utils.isConnected(context)) {
                                    sleepKlaxon.createErrorNotification(context, R.string.error_network_message);
                                    return;
                                }
                                sleepKlaxon.mStreamMediaMode = true;
                                sleepKlaxon.collectM3UFiles(uri);
                            } else {
                                sleepKlaxon.collectFiles(context, uri);
                            }
                        }
                        if (uri.toString().contains("/external/audio/playlists/")) {
                            sleepKlaxon.mSongs.clear();
                            sleepKlaxon.mSongs = Utils.getPlaylistSongs(context, uri);
                            if (sleepKlaxon.mRandomPlayback) {
                                Collections.shuffle(sleepKlaxon.mSongs);
                            }
                        }
                        // An empty result, or any exception while collecting, ends in the same
                        // no-files error notification and no playback.
                        if (sleepKlaxon.mSongs.size() == 0) {
                            sleepKlaxon.createErrorNotification(context, R.string.klaxon_play_error_no_files);
                            return;
                        }
                        uri = sleepKlaxon.mSongs.get(0);
                    } catch (Exception e) {
                        sleepKlaxon.createErrorNotification(context, R.string.klaxon_play_error_no_files);
                        return;
                    }
                }
                // Track info is only updated in list mode; a single URI gets none here.
                if (sleepKlaxon.mLocalMediaMode) {
                    sleepKlaxon.updateTrackMediaInfo(context, uri);
                }
                sleepKlaxon.preparePlay(context);
                sleepKlaxon.playUri(context, uri);
                // The network listener is registered only in stream mode, which is why
                // stopSleepTimer ignores a failed unregister.
                if (sleepKlaxon.mStreamMediaMode) {
                    context.getSystemService(ConnectivityManager.class)
                            .registerDefaultNetworkCallback(sleepKlaxon.mNetworkListener);
                }
            }
        }
    }

    /**
     * Undoes startSleepTimer: broadcasts running false once, stops the active klaxon, drops
     * mPlayer, unregisters mReceiver and releases the wake lock. After the first call, repeated
     * calls do nothing, since mRunning is then false and mPlayer null.
     */
    public final void stopSleepTimer() {
        // Only a running config is flipped, so a second call sends no second broadcast.
        if (mSleepConfig != null && mSleepConfig.mRunning) {
            mSleepConfig.mRunning = false;
            // persist the running state and notify listeners
            sendUpdateBroadcast(mSleepConfig);
        }

        if (mPlayer == null) {
            return;
        }
        switch (mPlayer.mStartedKlaxon) {
            case KLAXON_TYPE_LOCAL_MEDIA: {
                LocalSleepKlaxon sleepKlaxon = LocalSleepKlaxon.getInstance();
                Context context = (Context) mPlayer.mContext;
                if (sleepKlaxon.mVolumeHandler != null) {
                    // Pending fade steps are removed, so no queued message changes the volume
                    // after playback has ended.
                    sleepKlaxon.mVolumeHandler.removeMessages(1001);
                    sleepKlaxon.mVolumeHandler = null;
                }
                // The player is stopped, reset and released before audio focus is given up and the
                // reference is cleared.
                if (sleepKlaxon.mMediaPlayer != null) {
                    sleepKlaxon.mMediaPlayer.stop();
                    sleepKlaxon.mMediaPlayer.reset();
                    sleepKlaxon.mMediaPlayer.release();
                    sleepKlaxon.abandonAudioFocusRequest(context);
                    sleepKlaxon.mMediaPlayer = null;
                }
                // The volume restore is posted through the klaxon's own handler instead of running
                // here.
                sleepKlaxon.restoreVolumeDelayed(context, sleepKlaxon.mHandler);
                try {
                    context.getSystemService(ConnectivityManager.class)
                            .unregisterNetworkCallback(sleepKlaxon.mNetworkListener);
                } catch (Exception e) {
                    // receiver is only registered in stream mode
                }
                sleepKlaxon.reset();
                break;
            }
            case KLAXON_TYPE_SPOTIFY_MEDIA:
                SpotifySleepKlaxon3.getInstance().stop((Context) mPlayer.mContext);
                break;
        }
        // Reset before mPlayer is dropped, so any other holder of this player sees no klaxon type.
        mPlayer.mStartedKlaxon = KLAXON_TYPE_NONE;

        mPlayer = null;
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that case is ignored.
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
            // receiver may not be registered
        }
        WakeLockUtils.releaseCpuLock();
    }

    /**
     * Schedules the pre-stop action mTime minutes from now and returns that time in milliseconds.
     * Example: at 22:10:00 with mTime 30, the alarm is set for 22:40:00. The same request code and
     * intent yield the same pending intent, so a new start updates it and onDestroy can cancel it.
     */
    public final long createStopAlarm(SleepTimerConfig config) {
        Intent intent = new Intent(this, SleepService.class);
        intent.setAction(ACTION_PRESTOP_SLEEP);
        PendingIntent pendingIntent = PendingIntent.getService(this, PRESTOP_REQUEST_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, config.mTime);
        LogUtils.v(TAG, "sleep timer ends at = " + sdf.format(calendar.getTime()));
        Utils.setExactAlarm(this, calendar.getTimeInMillis(), pendingIntent);
        return calendar.getTimeInMillis();
    }
}
