/*
 * Plays sleep-timer audio from a list of URIs gathered from a folder tree or an M3U playlist,
 * shuffled or sorted, and moves to the next track as each one completes in local mode. One shared
 * instance from getInstance holds the list, the index and the MediaPlayer. nextSong picks the next
 * URI, reports its track info and hands it to playUri, which replaces the player and starts it
 * asynchronously. Failures become a high-priority notification passed to mErrorHandler and set
 * mError, which stops nextSong. mErrorHandler must be set before playback or a network change,
 * since every path calls it without a null check.
 */
package com.solvobex.alarmclock.sleep;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.solvobex.alarmclock.AbstractKlaxon;
import com.solvobex.alarmclock.NotificationUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.alarms.AlarmKlaxon$VolumeIncreaseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import com.solvobex.alarmclock.LogUtils;

public final class LocalSleepKlaxon extends AbstractKlaxon {
    /**
     * Null until the first playUri; each call releases the old player and creates a new one.
     */
    public MediaPlayer mMediaPlayer = null;
    /**
     * Set by createErrorNotification; while true, nextSong returns at once, so playback stops
     * advancing.
     */
    public boolean mError;

    public boolean mRandomPlayback;
    /**
     * Position in mSongs of the current track; nextSong increments it before reading.
     */
    public int mCurrentIndex;
    public ArrayList<Uri> mSongs = new ArrayList<>();
    /**
     * When true, finished tracks advance through nextSong and track info is reported to
     * mErrorHandler.
     */
    public boolean mLocalMediaMode;
    public boolean mStreamMediaMode;
    /**
     * One map reused for every report; its keys are overwritten in place and the same instance is
     * passed to onMediaChanged.
     */
    public final HashMap<String, String> mMediaInfo = new HashMap<>();
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public ErrorHandler mErrorHandler;
    public int mCurrentVolume;
    public AlarmKlaxon$VolumeIncreaseHandler mVolumeHandler;
    public long mVolumeDecreaseSpeed;

    public final ConnectivityManager.NetworkCallback mNetworkListener = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // connected
            mErrorHandler.onConnected();
        }

        @Override
        public void onUnavailable() {
        }
    };

    public static LocalSleepKlaxon sInstance;

    /**
     * Created on the first call and reused afterwards, so list, index and player state persist
     * between callers.
     */
    public static LocalSleepKlaxon getInstance() {
        if (sInstance == null) {
            sInstance = new LocalSleepKlaxon();
        }
        return sInstance;
    }

    public final void updateTrackMediaInfo(Context context, Uri fileUri) {
        String uri = fileUri.toString();
        // Only URIs whose text contains this segment get track info; any other URI leaves
        // mMediaInfo as it was and fires no callback.
        if (uri.contains("/external/audio/media/")) {
            String track = Utils.resolveTrack(context, fileUri);
            String album = Utils.getTrackAlbum(context, fileUri);
            String artist = Utils.getTrackArtist(context, fileUri);

            mMediaInfo.put("uri", fileUri.toString());
            mMediaInfo.put("track", track);
            mMediaInfo.put("album", album);
            mMediaInfo.put("artist", artist);
            // Stored as the text "true" or "false"; a single-song list reports "false".
            mMediaInfo.put("hasNext", String.valueOf(mSongs.size() > 1));
            mErrorHandler.onMediaChanged(mMediaInfo);
        }
    }

    /**
     * Recurses into every subfolder and appends to mSongs without clearing it, so collectFiles
     * must clear the list first.
     */
    public final void collectSub(Context context, File dir) {
        // listFiles gives null for a folder that cannot be read
        File[] files = dir.listFiles();
        if (dir.exists() && dir.isDirectory() && files != null) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    if (Utils.isValidAudioFile(file.getName())) {
                        mSongs.add(Uri.fromFile(file));
                    }
                } else {
                    collectSub(context, file);
                }
            }
        }
    }

    /**
     * The list is cleared even if the playlist yields no entries, leaving nextSong to report "no
     * files".
     */
    public final void collectM3UFiles(Uri m3uFileUri) {
        ArrayList<Uri> entries = Utils.parseM3UPlaylist(m3uFileUri.toString());
        mSongs.clear();
        for (Uri entry : entries) {
            // Local entries are kept only if the file exists and has a valid audio name; other
            // schemes, such as stream URLs, are kept unchecked.
            if ("file".equals(entry.getScheme())) {
                File entryFile = new File(entry.getPath());
                if (entryFile.exists()) {
                    if (Utils.isValidAudioFile(entryFile.getName())) {
                        mSongs.add(entry);
                    }
                }
            } else {
                mSongs.add(entry);
            }
        }
        if (mRandomPlayback) {
            Collections.shuffle(mSongs);
        } else {
            // Uri is Comparable on its string form, so sorting orders by full URI text, which for
            // file URIs is by path.
            Collections.sort(mSongs);
        }
    }

    public final void collectFiles(Context context, Uri localPathUri) {
        // Cleared before the read, so an unreadable or missing folder leaves an empty list and no
        // sort.
        mSongs.clear();
        File dir = new File(localPathUri.getPath());
        File[] files = dir.listFiles();
        if (dir.exists() && dir.isDirectory() && files != null) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    if (Utils.isValidAudioFile(file.getName())) {
                        mSongs.add(Uri.fromFile(file));
                    }
                } else {
                    collectSub(context, file);
                }
            }
            if (mRandomPlayback) {
                Collections.shuffle(mSongs);
            } else {
                Collections.sort(mSongs);
            }
        }
    }

    public final void playUri(Context context, Uri uri) {
        if (mMediaPlayer != null) {
            // reset before release frees the previous stream so two players never sound together.
            mMediaPlayer.reset();
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();

        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                createErrorNotification(context, R.string.klaxon_play_error_play);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and skip ahead.
                return true;
            }
        });
        if (mLocalMediaMode) {
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    nextSong(context);
                }
            });
        }

        try {
            mMediaPlayer.setDataSource(context, uri);
            mMediaPlayer.setAudioAttributes(getAudioAttributes(context));
            if (mSongs.size() == 0) {
                // With no collected songs, the single URI repeats until stopped, so completion
                // never fires.
                mMediaPlayer.setLooping(true);
            }
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> mMediaPlayer.start());
            // prepareAsync returns immediately; playback starts later in the prepared callback on
            // this player.
            mMediaPlayer.prepareAsync();
        } catch (Exception ex) {
            createErrorNotification(context, R.string.klaxon_play_error_play);
            LogUtils.e("playUri", ex);
        }
    }

    public final void nextSong(Context context) {
        if (mError) {
            return;
        }
        if (mSongs.size() == 0) {
            createErrorNotification(context, R.string.klaxon_play_error_no_files);
            return;
        }
        // With 3 songs at index 2 this gives 3, which is not below 3, so it wraps to 0.
        mCurrentIndex++;
        if (mCurrentIndex >= mSongs.size()) {
            // Reshuffling on wrap gives each pass through the list a new order.
            if (mRandomPlayback) Collections.shuffle(mSongs);
            mCurrentIndex = 0;
        }
        Uri uri = mSongs.get(mCurrentIndex);
        if (mLocalMediaMode) {
            updateTrackMediaInfo(context, uri);
        }
        playUri(context, uri);
    }

    public final void createErrorNotification(Context context, int errorStringResId) {
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NotificationUtils.HIGH_CHANNEL);
        builder.setContentTitle(context.getResources().getString(R.string.klaxon_play_error_title));
        builder.setContentText(context.getResources().getString(errorStringResId));
        builder.setSmallIcon(R.drawable.ic_sleep_timer);
        builder.setLocalOnly(true);
        builder.setPriority(Notification.PRIORITY_HIGH);

        // A fixed request code means repeated errors share one PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its intent each time.
        PendingIntent contentIntent = PendingIntent.getActivity(context, Integer.MAX_VALUE - 4,
                Utils.geSleepTimerFragmentIntent(context), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();
        // Set before the handler is told, so any nextSong call made during onError already sees
        // the error.
        mError = true;
        mErrorHandler.onError(notification);
    }

    @Override
    public final int getAudioStream(Context context) {
        // Sleep audio plays on the music stream with media usage, not as an alarm.
        return AudioManager.STREAM_MUSIC;
    }

    @Override
    public final int getAudioStreamUsage(Context context) {
        return AudioAttributes.USAGE_MEDIA;
    }

}
