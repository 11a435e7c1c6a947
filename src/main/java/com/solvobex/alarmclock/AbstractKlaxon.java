package com.solvobex.alarmclock;

import android.app.Notification;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import java.util.HashMap;

/**
 * Base of the players: takes audio focus, sets the stream volume for the playback and puts the
 * user's volume back afterwards. Subclasses name the stream and the usage they play on.
 */
public abstract class AbstractKlaxon {
    /**
     * Delay before the saved volume comes back, so the last buffered sound of a stopped player
     * does not play at the restored, louder volume.
     */
    private static final long RESTORE_VOLUME_DELAY = 1000;

    /**
     * How a player reports to its owner: the notification of an error that ends the playback, the
     * current track's info (String values: uri, track, album, artist, hasNext), and a stream's
     * network coming back.
     */
    public interface ErrorHandler {
        void onError(Notification notification);

        void onMediaChanged(HashMap<String, String> mediaInfo);

        void onConnected();
    }

    public boolean mStarted;
    /**
     * Stream volume for the playback; -1 leaves the volume as the user set it.
     */
    public int mMaxVolume = -1;
    private int mSavedVolume = -1;
    /** Counts the saves, so that a delayed restore knows whether a playback started since. */
    private int mSaveCount;
    private AudioFocusRequest mFocusRequest;

    public abstract int getAudioStream(Context context);

    public abstract int getAudioStreamUsage(Context context);

    public void setMaxVolume(int volume) {
        mMaxVolume = volume;
    }

    public AudioAttributes getAudioAttributes(Context context) {
        return new AudioAttributes.Builder().setUsage(getAudioStreamUsage(context)).build();
    }

    public void preparePlay(Context context) {
        requestAudioFocus(context);
        setSavedVolume(context);
        if (mMaxVolume != -1) {
            setVolume(context, mMaxVolume);
        }
    }

    public void requestAudioFocus(Context context) {
        mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(getAudioAttributes(context)).build();
        context.getSystemService(AudioManager.class).requestAudioFocus(mFocusRequest);
    }

    public void abandonAudioFocusRequest(Context context) {
        if (mFocusRequest != null) {
            context.getSystemService(AudioManager.class).abandonAudioFocusRequest(mFocusRequest);
            mFocusRequest = null;
        }
    }

    /**
     * Remembers the user's volume once per playback; a second call before the restore keeps the
     * first value, which is the user's and not one this klaxon set.
     */
    public void setSavedVolume(Context context) {
        mSaveCount++;
        if (mSavedVolume == -1) {
            mSavedVolume = context.getSystemService(AudioManager.class).getStreamVolume(getAudioStream(context));
        }
    }

    public void setVolume(Context context, int volume) {
        context.getSystemService(AudioManager.class).setStreamVolume(getAudioStream(context), volume, 0);
    }

    public void restoreVolume(Context context) {
        if (mSavedVolume != -1) {
            setVolume(context, mSavedVolume);
            mSavedVolume = -1;
        }
    }

    /**
     * Gives the saved volume back after RESTORE_VOLUME_DELAY. It stays saved until then, so a
     * playback that starts meanwhile keeps the user's volume and restores it itself.
     */
    public void restoreVolumeDelayed(Context context, Handler handler) {
        final int saveCount = mSaveCount;
        handler.postDelayed(() -> {
            if (mSaveCount == saveCount) {
                restoreVolume(context);
            }
        }, RESTORE_VOLUME_DELAY);
    }

    /**
     * Ends a playback's state, so the next start sets everything up again.
     */
    public void reset() {
        mStarted = false;
    }
}
