package com.solvobex.alarmclock.spotify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.solvobex.alarmclock.R;

import java.util.HashMap;

import xyz.gianlu.librespot.audio.MetadataWrapper;

/**
 * Plays the Spotify test sheet's preview on the music stream and tells the sheet what plays and
 * what went wrong, as a text to show.
 */
public final class SpotifyTestKlaxon3 extends SpotifyAbstractKlaxon3 {
    /**
     * Called on the klaxon's handler.
     */
    public interface ErrorHandler {
        void onError(String error);

        /**
         * The credentials were refused: the sheet offers to change them.
         */
        void onLoginError(String error);

        void onMetadataChanged(MetadataWrapper metadata);
    }

    private static SpotifyTestKlaxon3 sInstance;

    public String mCurrentTone;
    public final HashMap<String, String> mMediaInfo = new HashMap<>();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public ErrorHandler mErrorHandler;

    public static synchronized SpotifyTestKlaxon3 getInstance() {
        if (sInstance == null) {
            sInstance = new SpotifyTestKlaxon3();
        }
        return sInstance;
    }

    @Override
    public void startPlay(Context context) {
        mConnected = true;
        preparePlay(context);
        subscribeToPlayerState(context);
        playUri(mCurrentTone);
    }

    @Override
    public void updateTrackMediaInfo(Context context, MetadataWrapper metadata) {
        // metadata that comes after stop is dropped
        if (mConnected) {
            mMediaInfo.put("uri", metadata.id.toSpotifyUri());
            mMediaInfo.put("track", metadata.getName());
            mErrorHandler.onMetadataChanged(metadata);
        }
    }

    @Override
    public void onLoginError(Context context) {
        mErrorHandler.onLoginError(context.getString(R.string.spotify_login_failed_notif_message));
    }

    @Override
    public void onConnectError(Context context) {
        mErrorHandler.onError(context.getString(R.string.spotify_connect_error));
    }

    @Override
    public void onPlaybackFailedError(Context context) {
        mErrorHandler.onError(context.getString(R.string.spotify_player_error_notif_title));
    }

    @Override
    public void onPanicStateError(Context context) {
        onPlaybackFailedError(context);
    }

    @Override
    public void onTimeoutError(Context context) {
        // the connect may still answer; it must not start the preview then
        ReSpotifyHandler.setCanceled(true);
        mErrorHandler.onError(context.getString(R.string.spotify_timeout_notif_title));
    }
}
