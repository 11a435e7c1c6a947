package com.solvobex.alarmclock.spotify;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;

import com.solvobex.alarmclock.AbstractKlaxon;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.sleep.SleepTimerRunnable;
import com.spotify.metadata.Metadata;

import java.util.Locale;

import xyz.gianlu.librespot.audio.MetadataWrapper;

/**
 * Base of the Spotify klaxons: connects through ReSpotifyHandler with a timeout and one retry,
 * plays a URI on the shared ReSpotifyPlayer and turns its events into the subclass's callbacks, all
 * on the handler given to doConnect. Playback is on the music stream unless a subclass says
 * otherwise.
 */
public abstract class SpotifyAbstractKlaxon3 extends AbstractKlaxon {
    /**
     * As long as the credentials screen's test waits for an answer.
     */
    public static final long CONNECT_TIMEOUT = 30000;
    private static final String ALBUM_ART_URL = "https://i.scdn.co/image/";

    public boolean mConnected;
    public boolean mRandomPlayback;
    public boolean mLoopingPlayback;
    public int mRetryCount;
    private volatile boolean mConnecting;
    private volatile Context mConnectContext;
    private volatile Handler mConnectHandler;
    /**
     * Gives up a connect that got no answer in time.
     */
    public final Runnable mTimeoutHandler = () -> {
        if (answered()) {
            onTimeoutError(mConnectContext);
        }
    };

    public abstract void startPlay(Context context);

    public abstract void updateTrackMediaInfo(Context context, MetadataWrapper metadata);

    public abstract void onLoginError(Context context);

    public abstract void onConnectError(Context context);

    public abstract void onPlaybackFailedError(Context context);

    public abstract void onPanicStateError(Context context);

    public abstract void onTimeoutError(Context context);

    @Override
    public int getAudioStream(Context context) {
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public int getAudioStreamUsage(Context context) {
        return AudioAttributes.USAGE_MEDIA;
    }

    /**
     * Connects, and on the handler starts playing, or reports a login error, a connect error after
     * one retry, or a timeout after CONNECT_TIMEOUT; only the first of these counts.
     */
    public void doConnect(Context context, Handler handler) {
        mConnectContext = context;
        mConnectHandler = handler;
        mConnecting = true;
        handler.removeCallbacks(mTimeoutHandler);
        handler.postDelayed(mTimeoutHandler, CONNECT_TIMEOUT);
        connect(context, handler);
    }

    private void connect(Context context, Handler handler) {
        ReSpotifyHandler.connect(context, () -> handler.post(() -> {
            if (answered()) {
                startPlay(context);
            }
        }), () -> handler.post(() -> {
            if (answered()) {
                onLoginError(context);
            }
        }), () -> handler.post(() -> {
            if (mConnecting && mRetryCount < 1) {
                mRetryCount++;
                connect(context, handler);
            } else if (answered()) {
                onConnectError(context);
            }
        }));
    }

    private boolean answered() {
        if (!mConnecting) {
            return false;
        }
        mConnecting = false;
        mConnectHandler.removeCallbacks(mTimeoutHandler);
        return true;
    }

    /**
     * Plays on the klaxon's stream and hands the player's events to the klaxon on its handler;
     * failures count only while connected.
     */
    public void subscribeToPlayerState(Context context) {
        Handler handler = mConnectHandler;
        ReSpotifyPlayer player = ReSpotifyHandler.sPlayer;
        player.setAudioAttributes(getAudioAttributes(context));
        player.setEventsListener(new ReSpotifyPlayer.EventsListener() {
            @Override
            public void onMetadataAvailable(MetadataWrapper metadata) {
                handler.post(() -> updateTrackMediaInfo(context, metadata));
            }

            @Override
            public void onPlaybackFailed(Exception e) {
                LogUtils.e("Spotify playback failed", e);
                handler.post(() -> {
                    if (mConnected) {
                        onPlaybackFailedError(context);
                    }
                });
            }

            @Override
            public void onPanicState() {
                handler.post(() -> {
                    if (mConnected) {
                        onPanicStateError(context);
                    }
                });
            }
        });
    }

    public void playUri(String uri) {
        ReSpotifyPlayer player = ReSpotifyHandler.sPlayer;
        player.setRepeat(mLoopingPlayback);
        player.load(uri, mRandomPlayback);
    }

    /**
     * Ends the playback and closes the session, on the executor after what was asked before.
     */
    public static void stopPlay() {
        ReSpotifyHandler.sExecutorService.submit(new SleepTimerRunnable(1));
    }

    public static void doPlayNextSong() {
        ReSpotifyHandler.sExecutorService.submit(new SleepTimerRunnable(2));
    }

    public boolean hasNextSong() {
        ReSpotifyPlayer player = ReSpotifyHandler.sPlayer;
        return player != null && player.hasNext();
    }

    /**
     * The URL of image n of the track's cover, or null when the cover has no such image.
     */
    public static String getAlbumArtUrl(MetadataWrapper info, int n) {
        Metadata.ImageGroup cover = info.getCoverImage();
        if (cover == null || cover.getImageCount() <= n) {
            return null;
        }
        return ALBUM_ART_URL + xyz.gianlu.librespot.common.Utils.bytesToHex(cover.getImage(n).getFileId())
                .toLowerCase(Locale.ROOT);
    }

    /**
     * Stops what doConnect and startPlay began and gives the user's volume back.
     */
    public synchronized void stop(Context context) {
        if (mConnectHandler != null) {
            mConnectHandler.removeCallbacks(mTimeoutHandler);
        }
        if (mConnected) {
            stopPlay();
            abandonAudioFocusRequest(context);
            mConnected = false;
        } else {
            ReSpotifyHandler.setCanceled(true);
        }
        restoreVolume(context);
        reset();
    }

    /**
     * A connect still running when the klaxon stops no longer counts.
     */
    @Override
    public void reset() {
        super.reset();
        mConnecting = false;
    }
}
