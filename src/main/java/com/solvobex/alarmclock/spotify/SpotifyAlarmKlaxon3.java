/*
 * Plays an alarm through the Spotify player on the alarm stream, and falls back to the local
 * AlarmKlaxon when Spotify cannot play. startPlay takes audio focus and sets or ramps the volume
 * through preparePlay, subscribes to player state, listens for connectivity changes and plays
 * mCurrentTone, which must be set first. Login and connect errors go through maybeRetryConnect,
 * which retries once after a second and then calls doFallbackAlarm; playback, panic and timeout
 * errors go straight there. Track metadata is gathered into mMediaInfo and pushed to
 * mErrorHandler, with cover art written on ReSpotifyHandler's executor.
 */
package com.solvobex.alarmclock.spotify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.solvobex.alarmclock.NotificationUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.alarms.AlarmKlaxon;
import com.solvobex.alarmclock.alarms.OwnerBroadcastReceiver;
import com.solvobex.alarmclock.alarms.AlarmKlaxon$ErrorHandler;
import com.solvobex.alarmclock.alarms.AlarmKlaxon$VolumeIncreaseHandler;
import com.solvobex.alarmclock.provider.AlarmInstance;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

import com.solvobex.alarmclock.LogUtils;

import xyz.gianlu.librespot.audio.MetadataWrapper;

public final class SpotifyAlarmKlaxon3 extends SpotifyAbstractKlaxon3 {
    /**
     * Created lazily by getInstance and then shared, so the retry and fallback flags below live as
     * long as this one instance.
     */
    public static SpotifyAlarmKlaxon3 sInstance;
    public AlarmInstance mAlarmInstance;
    public final Handler mHandler;
    /**
     * Level at which the ramp starts; preparePlay resets it to 1 each time an increasing alarm
     * starts.
     */
    public int mCurrentVolume = 1;
    public boolean mIncreasingVolume;
    public AlarmKlaxon$VolumeIncreaseHandler mVolumeHandler;
    /**
     * Delay in milliseconds before mVolumeHandler handles the first ramp message 1002, as passed
     * to sendEmptyMessageDelayed.
     */
    public long mVolumeIncreaseSpeed;
    public AlarmKlaxon$ErrorHandler mErrorHandler;
    /**
     * Holds album, artist, track, uri and hasNext as strings; the same map is re-sent to
     * mErrorHandler after each update.
     */
    public final HashMap mMediaInfo = new HashMap();
    /**
     * One-shot guard: once it is set, doFallbackAlarm does nothing, so the error notifications and
     * the local alarm start at most once.
     */
    public boolean mLocalAlarmStarted;
    /**
     * Registered in startPlay for connectivity changes; stop and doFallbackAlarm unregister it and
     * swallow the error if it is not registered.
     */
    public final OwnerBroadcastReceiver mNetworkListener = new OwnerBroadcastReceiver(this, 9);
    /**
     * Zero until the first retry, then 1, so maybeRetryConnect falls back on any later error.
     */
    public int mRetryConnectCount;
    /**
     * Set when the local alarm takes over, so hasNextSong answers from AlarmKlaxon.
     */
    public boolean mPlayFallbackAlarm;
    public Uri mCurrentTone;

    public SpotifyAlarmKlaxon3() {
        // A main-looper handler, so the delayed retry in maybeRetryConnect runs doConnect on the
        // main thread.
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    public static SpotifyAlarmKlaxon3 getInstance() {
        if (sInstance == null) {
            sInstance = new SpotifyAlarmKlaxon3();
        }

        return sInstance;
    }

    @Override
    public final void onLoginError(final Context context) {
        // Login failure: retry once, then fall back with only the login notification.
        this.maybeRetryConnect(context, false, true);
    }

    @Override
    public final void onConnectError(final Context context) {
        // Connect failure: retry once, then fall back with the player-error notification.
        this.maybeRetryConnect(context, true, false);
    }

    @Override
    public final void onPlaybackFailedError(final Context context) {
        // Playback failure skips the retry and falls back at once with the player-error
        // notification; a panic state is handled the same way.
        this.doFallbackAlarm(context, true, false);
    }

    @Override
    public final void onPanicStateError(final Context context) {
        this.doFallbackAlarm(context, true, false);
    }

    @Override
    public final void preparePlay(final Context context) {
        this.requestAudioFocus(context);
        this.setSavedVolume(context);
        // A max volume of -1 leaves the stream at the level setSavedVolume applied.
        if (this.mMaxVolume != -1) {
            if (this.mIncreasingVolume) {
                // With mMaxVolume 7 the stream starts at 1 and message 1002 is queued after
                // mVolumeIncreaseSpeed ms; with mMaxVolume 1 no message is queued.
                this.mCurrentVolume = 1;
                this.setVolume(context, this.mCurrentVolume);
                LogUtils.v("Starting alarm volume " + this.mCurrentVolume + " max volume " + this.mMaxVolume);
                if (this.mCurrentVolume < this.mMaxVolume) {
                    // The handler is created once and reused; stop and doFallbackAlarm remove its
                    // pending messages and null it.
                    if (this.mVolumeHandler == null) {
                        this.mVolumeHandler = new AlarmKlaxon$VolumeIncreaseHandler(this, context, 2);
                    }

                    this.mVolumeHandler.sendEmptyMessageDelayed(1002, this.mVolumeIncreaseSpeed);
                }
            } else {
                this.setVolume(context, this.mMaxVolume);
                LogUtils.v("Alarm volume " + this.mMaxVolume);
            }
        }

    }

    @Override
    public final void startPlay(final Context context) {
        LogUtils.v("SpotifyAlarmKlaxon.startPlay");
        // Set before playback so updateTrackMediaInfo and updateTrackImage accept events from this
        // session, and so doFallbackAlarm knows it must stop the player.
        this.mConnected = true;
        this.mLoopingPlayback = true;
        this.preparePlay(context);
        this.subscribeToPlayerState(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Pairs with the unregister in stop or doFallbackAlarm.
        context.registerReceiver(this.mNetworkListener, filter);
        // Playback starts only after focus and the starting volume are set, so the first audio
        // plays at the ramp's level.
        this.playUri(this.mCurrentTone.toString());
    }

    @Override
    public final boolean hasNextSong() {
        if (mPlayFallbackAlarm) {
            // After fallback, the local alarm decides whether a next song exists.
            return AlarmKlaxon.getInstance().hasNextSong();
        } else {
            return super.hasNextSong();
        }
    }

    @Override
    public final int getAudioStream(final Context context) {
        return AudioManager.STREAM_ALARM;
    }

    @Override
    public final int getAudioStreamUsage(final Context context) {
        return AudioAttributes.USAGE_ALARM;
    }

    /**
     * Ends the Spotify alarm, the volume ramp and the network listener; the fallback alarm is the
     * local AlarmKlaxon's to stop.
     */
    @Override
    public final synchronized void stop(final Context context) {
        // Removing pending 1002 messages keeps the ramp from raising the volume after the alarm
        // ends.
        if (this.mVolumeHandler != null) {
            this.mVolumeHandler.removeMessages(1002);
            this.mVolumeHandler = null;
        }
        try {
            context.unregisterReceiver(this.mNetworkListener);
        } catch (Exception e) {
            // not registered: startPlay did not run or the fallback unregistered it
        }
        super.stop(context);
    }

    /**
     * Runs on ReSpotifyHandler's executor: stores the track's cover as the artwork file and tells
     * the alarm screen again, which shows the file when it hears of the media.
     */
    public final void updateTrackImage(final Context context, final String url) {
        try {
            // On IOException the method logs and returns without notifying, so the alarm screen
            // keeps what it had.
            byte[] image = ReSpotifyHandler.fetchImage(url);
            Files.write(Utils.getArtworkImageFile(context).toPath(), image);
        } catch (IOException e) {
            LogUtils.e("updateTrackImage", e);
            return;
        }
        // Only while Spotify is playing; after fallback mConnected is false, so a late image does
        // not re-announce Spotify media.
        if (this.mConnected) {
            this.mErrorHandler.onMediaChanged(this.mMediaInfo);
        }
    }

    public final void maybeRetryConnect(final Context context, final boolean playerError, final boolean loginError) {
        // Retry the connection once before falling back to the local alarm
        if (this.mRetryConnectCount == 0) {
            LogUtils.v("Retry connect");
            // The count goes up before posting, so a second error during the one-second wait falls
            // back instead of scheduling another retry.
            ++this.mRetryConnectCount;
            this.mHandler.postDelayed(() -> {
                // Resets the base class's retry counter so the new connection attempt counts its
                // tries from zero.
                SpotifyAlarmKlaxon3.this.mRetryCount = 0;
                SpotifyAlarmKlaxon3.this.doConnect(context, mHandler);
            }, 1000);
        } else {
            // On the second error, the flags of this call, not of the first error, choose the
            // notifications.
            this.doFallbackAlarm(context, playerError, loginError);
        }
    }

    public final void doFallbackAlarm(final Context context, final boolean playerError, final boolean loginError) {
        if (!this.mLocalAlarmStarted) {
            LogUtils.v("doFallbackAlarm");
            this.mLocalAlarmStarted = true;
            // The player-error notification offers a credentials action whose request code is the
            // intent's hash; tapping the body opens the alarms list.
            if (playerError) {
                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
                builder.setContentTitle(context.getString(R.string.spotify_player_error_notif_title));
                builder.setContentText(context.getString(R.string.spotify_alarm_player_error_notif_message));
                builder.setSmallIcon(R.drawable.ic_notify_alarm);
                builder.setLocalOnly(true);
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setCategory(Notification.CATEGORY_ERROR);
                Intent intent = new Intent(context, SpotifyCredentialsActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, intent.hashCode(), intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.addAction(R.drawable.ic_login,
                        context.getString(R.string.spotify_info_slide_button_credentials), pendingIntent);
                builder
                        .setContentIntent(PendingIntent.getActivity(
                                context,
                                2147483638,
                                Utils.getAlarmsFragmentIntent(context),
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                Notification notification = builder.build();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                // Cancel then notify under the id shared with the login and timeout notifications,
                // so the last one posted replaces the others.
                notificationManager.cancel(2147483644);
                notificationManager.notify(2147483644, notification);
            }

            // The login-failure notification has the same layout, action and id as the one above,
            // with login-failed texts.
            if (loginError) {
                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
                builder.setContentTitle(context.getString(R.string.spotify_login_failed_notif_title));
                builder.setContentText(context.getString(R.string.spotify_login_failed_notif_message));
                builder.setSmallIcon(R.drawable.ic_notify_alarm);
                builder.setLocalOnly(true);
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setCategory(Notification.CATEGORY_ERROR);
                Intent intent = new Intent(context, SpotifyCredentialsActivity.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, intent.hashCode(), intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                builder.addAction(R.drawable.ic_login,
                        context.getString(R.string.spotify_info_slide_button_credentials), pendingIntent);
                builder
                        .setContentIntent(PendingIntent.getActivity(
                                context,
                                2147483638,
                                Utils.getAlarmsFragmentIntent(context),
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
                Notification notification = builder.build();
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                notificationManager.cancel(2147483644);
                notificationManager.notify(2147483644, notification);
            }

            LogUtils.v("Play fallback alarm");
            // Stops the ramp so no queued step changes the volume once Spotify has stopped.
            if (this.mVolumeHandler != null) {
                this.mVolumeHandler.removeMessages(1002);
                this.mVolumeHandler = null;
            }
            // While connected, stops Spotify playback and releases focus; otherwise no playback
            // runs, so ReSpotifyHandler is flagged canceled instead.
            if (this.mConnected) {
                SpotifyAbstractKlaxon3.stopPlay();
                this.abandonAudioFocusRequest(context);
                this.mConnected = false;
            } else {
                ReSpotifyHandler.setCanceled(true);
            }
            try {
                // Deleting the Spotify cover keeps the alarm screen from showing it during the
                // local alarm.
                File file = Utils.getArtworkImageFile(context);
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                LogUtils.e("deleteCurrentTrackImage", e);
            }
            try {
                context.unregisterReceiver(this.mNetworkListener);
            } catch (Exception e) {
                // ignore
            }
            // Vibration is stopped before AlarmKlaxon starts the fallback alarm.
            AlarmKlaxon.stopAlarmVibrate(context);
            this.mPlayFallbackAlarm = true;
            String alarmTone = Utils.getFallbackAlarmUri(context);
            // When no fallback tone is set, a null Uri is passed to startWithUri.
            Uri alarmToneUri = alarmTone != null ? Uri.parse(alarmTone) : null;
            // The wrapper handler forwards the local alarm's media events to mErrorHandler.
            AlarmKlaxon.getInstance().startWithUri(context, mAlarmInstance, alarmToneUri, new SpotifyFallbackErrorHandler(this, context));
        }
    }

    @Override
    public final void updateTrackMediaInfo(final Context context, final MetadataWrapper info) {
        // Events that arrive while not connected, for example after fallback, are dropped.
        if (this.mConnected) {
            this.mMediaInfo.put("album", info.getAlbumName());
            this.mMediaInfo.put("artist", info.getArtist());
            this.mMediaInfo.put("track", info.track.getName());
            this.mMediaInfo.put("uri", info.id.toSpotifyUri());
            // hasNext is always reported as "true" for Spotify tracks.
            this.mMediaInfo.put("hasNext", String.valueOf(true));
            Runnable task = () -> {
                this.mErrorHandler.onMediaChanged(this.mMediaInfo);
                // If the art URL at index 1 is empty, task 0 deletes the artwork file so the
                // previous cover is not shown; otherwise the index-0 URL is fetched within this
                // same executor task.
                if (!TextUtils.isEmpty(getAlbumArtUrl(info, 1))) {
                    this.updateTrackImage(context, getAlbumArtUrl(info, 0));
                } else {
                    ReSpotifyHandler.sExecutorService.submit(new SpotifyAlarmKlaxon3Task(this, context, 0));
                }

            };
            // The task is submitted only while ReSpotifyHandler has a player.
            if (ReSpotifyHandler.sPlayer != null) {
                ReSpotifyHandler.sExecutorService.submit(task);
            }
        }
    }

    @Override
    public final void onTimeoutError(final Context context) {
        // The timeout notification shares the error id; the fallback call below passes false for
        // both flags, so it is not replaced.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
        builder.setContentTitle(context.getString(R.string.spotify_player_error_notif_title));
        builder.setContentText(context.getString(R.string.spotify_timeout_notif_title));
        builder.setSmallIcon(R.drawable.ic_notify_alarm);
        builder.setLocalOnly(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setCategory(Notification.CATEGORY_ERROR);
        builder.setContentIntent(PendingIntent.getActivity(context, 2147483638, Utils.getAlarmsFragmentIntent(context), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(2147483644);
        notificationManager.notify(2147483644, notification);
        this.doFallbackAlarm(context, false, false);

    }

    public final void createOfflineNotification(Context context) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
        builder.setContentTitle(context.getString(R.string.error_network_message));
        builder.setContentText(context.getString(R.string.spotify_offline_notif_message));
        builder.setSmallIcon(R.drawable.ic_notify_alarm);
        builder.setLocalOnly(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setCategory(Notification.CATEGORY_ERROR);
        builder
                .setContentIntent(PendingIntent.getActivity(
                        context,
                        2147483638,
                        Utils.getAlarmsFragmentIntent(context),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = builder.build();
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Integer.MAX_VALUE is a separate id from the error notifications, so both can show;
        // cancelling first reposts it rather than updating the one shown.
        notificationManager.cancel(Integer.MAX_VALUE);
        notificationManager.notify(Integer.MAX_VALUE, notification);
    }
}
