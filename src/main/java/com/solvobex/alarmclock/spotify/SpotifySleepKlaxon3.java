/*
 * Plays a Spotify uri as the sleep-timer sound through the shared klaxon base class and reports
 * failures as notifications. startPlay marks the player connected and looping, prepares playback,
 * subscribes to player state, listens for connectivity changes and starts the uri. stop cancels
 * the volume messages, the receiver, the timeout callback and playback, then restores the volume.
 * Each error callback builds a high-priority notification whose tap opens the sleep-timer screen
 * and passes it to mErrorHandler, which also receives track metadata while connected. A single
 * lazily created instance is shared through getInstance.
 */
package com.solvobex.alarmclock.spotify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.solvobex.alarmclock.NotificationUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.alarms.OwnerBroadcastReceiver;
import com.solvobex.alarmclock.alarms.AlarmKlaxon$VolumeIncreaseHandler;

import java.util.HashMap;

import com.solvobex.alarmclock.LogUtils;

import xyz.gianlu.librespot.audio.MetadataWrapper;

public final class SpotifySleepKlaxon3 extends SpotifyAbstractKlaxon3 {
    private static final String TAG = "SpotifySleepKlaxon3";

    public AlarmKlaxon$VolumeIncreaseHandler mVolumeHandler;
    public long mVolumeDecreaseSpeed;
    /**
     * The same map is reused for every track change, so the error handler receives the same map
     * object each time with its entries overwritten.
     */
    public final HashMap mMediaInfo = new HashMap<>();

    public int mCurrentVolume;
    public Uri mCurrentTone;
    /**
     * Must be set before startPlay or any error callback runs, because every notification path and
     * updateTrackMediaInfo call it without a null check.
     */
    public ErrorHandler mErrorHandler;

    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final OwnerBroadcastReceiver mNetworkListener = new OwnerBroadcastReceiver(this, 11);

    public static SpotifySleepKlaxon3 sInstance;

    public static SpotifySleepKlaxon3 getInstance() {
        if (sInstance == null) {
            sInstance = new SpotifySleepKlaxon3();
        }
        return sInstance;
    }

    public final void createOfflineNotification(Context context) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
        builder.setContentTitle(context.getResources().getString(R.string.error_network_message));
        builder.setContentText(context.getResources().getString(R.string.spotify_offline_notif_message));
        builder.setSmallIcon(R.drawable.ic_sleep_timer);
        builder.setLocalOnly(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        // Every notification here uses this same request code with the sleep-timer intent, so with
        // FLAG_UPDATE_CURRENT they resolve to one PendingIntent when the intents match.
        builder.setContentIntent(PendingIntent.getActivity(context, 2147483643,
                Utils.geSleepTimerFragmentIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        Notification error = builder.build();

        mErrorHandler.onError(error);
    }

    public final void createPlayFailedNotification(Context context) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
        builder.setContentTitle(context.getString(R.string.spotify_player_error_notif_title));
        builder.setContentText(context.getString(R.string.spotify_sleep_player_error_notif_message));
        builder.setSmallIcon(R.drawable.ic_sleep_timer);
        builder.setLocalOnly(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setCategory(Notification.CATEGORY_ERROR);
        Intent spotifyLoginIntent = new Intent(context, SpotifyCredentialsActivity.class);
        // The credentials action takes a request code derived from the intent's hash rather than
        // the fixed one, which keeps it apart from the tap PendingIntent.
        PendingIntent eventIntent = PendingIntent.getActivity(context, spotifyLoginIntent.hashCode(),
                spotifyLoginIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_login,
                context.getString(R.string.spotify_info_slide_button_credentials), eventIntent);
        builder.setContentIntent(PendingIntent.getActivity(context, 2147483643,
                Utils.geSleepTimerFragmentIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        Notification error = builder.build();

        mErrorHandler.onError(error);
    }


    @Override
    public final void startPlay(Context context) {
        LogUtils.v(TAG, "startPlay");
        // Set first so that a later stop takes the connected branch, which halts playback and
        // releases audio focus instead of only setting the cancel flag.
        mConnected = true;
        mLoopingPlayback = true;

        preparePlay(context);
        subscribeToPlayerState(context);

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // stop unregisters this receiver and swallows the exception Android throws when a receiver
        // was never registered, so stop may also be called when startPlay never ran.
        context.registerReceiver(mNetworkListener, filter);

        // mCurrentTone must be set before this call; a null tone throws here after the receiver is
        // already registered.
        playUri(mCurrentTone.toString());
    }

    public final synchronized void stop(Context context) {
        if (mVolumeHandler != null) {
            // Drops any queued messages with what code 1002 before releasing the handler, so none
            // of them is delivered after stop.
            mVolumeHandler.removeMessages(1002);
            mVolumeHandler = null;
        }

        try {
            context.unregisterReceiver(mNetworkListener);
        } catch (Exception ignored) {
            // ignored
        }

        // Removes any pending mTimeoutHandler callback from the main-thread handler so that it
        // does not run after stop.
        mHandler.removeCallbacks(mTimeoutHandler);

        // Without a connection there is no playback to stop, so only the ReSpotifyHandler cancel
        // flag is set.
        if (mConnected) {
            SpotifyAbstractKlaxon3.stopPlay();
            abandonAudioFocusRequest(context);

            mConnected = false;
        } else {
            ReSpotifyHandler.setCanceled(true);
        }
        // The volume restore and reset run on both branches.
        restoreVolume(context);
        reset();
    }

    @Override
    public final void onPlaybackFailedError(Context context) {
        createPlayFailedNotification(context);
    }

    @Override
    public final void onLoginError(Context context) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
        builder.setContentTitle(context.getString(R.string.spotify_login_failed_notif_title));
        builder.setContentText(context.getString(R.string.spotify_login_failed_notif_message));
        builder.setSmallIcon(R.drawable.ic_sleep_timer);
        builder.setLocalOnly(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setCategory(Notification.CATEGORY_ERROR);
        Intent spotifyLoginIntent = new Intent(context, SpotifyCredentialsActivity.class);
        PendingIntent eventIntent = PendingIntent.getActivity(context, spotifyLoginIntent.hashCode(),
                spotifyLoginIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_login,
                context.getString(R.string.spotify_info_slide_button_credentials), eventIntent);
        builder.setContentIntent(PendingIntent.getActivity(context, 2147483643,
                Utils.geSleepTimerFragmentIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        Notification error = builder.build();

        mErrorHandler.onError(error);
    }

    @Override
    public final void onConnectError(Context context) {
        // Connect failures and panic states share the play-failed notification with playback
        // failures, which offers the credentials screen as an action.
        createPlayFailedNotification(context);
    }

    @Override
    public final void onPanicStateError(Context context) {
        createPlayFailedNotification(context);
    }

    @Override
    public final void onTimeoutError(Context context) {
        // Marks ReSpotifyHandler as cancelled before notifying, as stop does when no connection
        // was made.
        ReSpotifyHandler.setCanceled(true);
        // Unlike the play-failed notification, this one has no credentials action, only the tap
        // into the sleep-timer screen.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
        builder.setContentTitle(context.getString(R.string.spotify_player_error_notif_title));
        builder.setContentText(context.getString(R.string.spotify_timeout_notif_title));
        builder.setSmallIcon(R.drawable.ic_sleep_timer);
        builder.setLocalOnly(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setCategory(Notification.CATEGORY_ERROR);
        builder.setContentIntent(PendingIntent.getActivity(context, 2147483643,
                Utils.geSleepTimerFragmentIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        Notification error = builder.build();

        mErrorHandler.onError(error);
    }

    @Override
    public final void updateTrackMediaInfo(Context context, MetadataWrapper currentMetadata) {
        // Metadata that arrives after stop, when mConnected is false, is ignored.
        if (mConnected) {
            mMediaInfo.put("album", currentMetadata.getAlbumName());
            mMediaInfo.put("artist", currentMetadata.getArtist());
            mMediaInfo.put("track", currentMetadata.track.getName());
            mMediaInfo.put("uri", currentMetadata.id.toSpotifyUri());
            // hasNext is always reported as "true" for sleep playback.
            mMediaInfo.put("hasNext", String.valueOf(true));

            mErrorHandler.onMediaChanged(mMediaInfo);
        }
    }
}
