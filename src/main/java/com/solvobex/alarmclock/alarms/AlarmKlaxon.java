package com.solvobex.alarmclock.alarms;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

import com.solvobex.alarmclock.AbstractKlaxon;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.AlarmInstance;
import com.solvobex.alarmclock.provider.ClockContract$AlarmSettingColumns;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Plays an alarm's local sound on the alarm stream: a ringtone, a file or stream, or a list of
 * songs (a media-store album, artist or playlist, an M3U file or a folder), with the alarm's
 * volume, rising volume and vibration. A sound that cannot be played is replaced by the system's
 * default alarm sound, so the alarm always rings. One process-wide instance from getInstance.
 */
public final class AlarmKlaxon extends AbstractKlaxon {
    /** Delay in ms between two steps of a rising volume. */
    public static final long VOLUME_INCREASE_SPEED = 5000L;
    private static final long[] VIBRATE_PATTERN = {500, 500};

    public static AlarmKlaxon sInstance;

    public MediaPlayer mMediaPlayer;
    public AlarmKlaxon$ErrorHandler mErrorHandler;
    public Uri mCurrentTone;
    /** Empty unless a list of songs plays. */
    public ArrayList<Uri> mSongs = new ArrayList<>();
    public int mCurrentIndex;
    public boolean mRandomPlayback;
    public boolean mIncreasingVolume;
    public int mCurrentVolume;
    public final HashMap<String, String> mMediaInfo = new HashMap<>();
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private final Runnable mVolumeStep = this::increaseVolume;

    public static AlarmKlaxon getInstance() {
        if (sInstance == null) {
            sInstance = new AlarmKlaxon();
        }
        return sInstance;
    }

    /**
     * Rings the instance with the sound at uri, or the system's default alarm sound when uri is
     * null; NO_RINGTONE only vibrates. Volume, vibration and shuffle come from the instance's
     * alarm, and the defaults of a new alarm when it has none. Stops what rang before.
     */
    public void startWithUri(Context context, AlarmInstance instance, Uri uri,
            AlarmKlaxon$ErrorHandler errorHandler) {
        stop(context);
        mContext = context.getApplicationContext();
        mStarted = true;
        mErrorHandler = errorHandler;
        mMediaInfo.clear();
        Alarm alarm = instance != null ? Alarm.getAlarm(context.getContentResolver(), instance.mAlarmId) : null;
        if (alarm == null) {
            alarm = new Alarm();
        }
        if (alarm.mVibrate) {
            startAlarmVibrate(context);
        }
        if (uri == null) {
            uri = Settings.System.DEFAULT_ALARM_ALERT_URI;
        }
        if (ClockContract$AlarmSettingColumns.NO_RINGTONE.equals(uri.toString())) {
            return;
        }
        mRandomPlayback = alarm.mRandom;
        mIncreasingVolume = alarm.mIncreasingVolume;
        setMaxVolume(alarm.mVolume != -1 ? alarm.mVolume : context.getSystemService(AudioManager.class)
                .getStreamVolume(getAudioStream(context)));
        mSongs = collectSongs(context, uri);
        if (mRandomPlayback) {
            Collections.shuffle(mSongs);
        }
        mCurrentIndex = 0;
        preparePlay(context);
        playSong(context, mSongs.isEmpty() ? uri : mSongs.get(0));
    }

    /**
     * The songs of a list; empty for a single sound. TestAlarmKlaxon collects its songs here too.
     * For an alarm, an empty list, or one that cannot be read, plays the uri itself, which then
     * falls back to the default sound if it cannot play.
     */
    static ArrayList<Uri> collectSongs(Context context, Uri uri) {
        String uriString = uri.toString();
        ArrayList<Uri> songs = new ArrayList<>();
        try {
            if (!Utils.isLocalPlaylistType(uriString)) {
                return songs;
            }
            if (uriString.contains("/external/audio/albums/")) {
                songs = Utils.getAlbumSongs(context, uri);
            } else if (uriString.contains("/external/audio/artists/")) {
                songs = Utils.getArtistSongs(context, uri);
            } else if (uriString.contains("/external/audio/playlists/")) {
                songs = Utils.getPlaylistSongs(context, uri);
            } else if (Utils.isStreamM3UFile(uriString)) {
                songs = Utils.parseM3UPlaylist(uriString);
            } else {
                collectFolder(new File(uri.getPath()), songs);
                Collections.sort(songs);
            }
        } catch (Exception e) {
            LogUtils.e("collectSongs", e);
        }
        return songs;
    }

    private static void collectFolder(File dir, ArrayList<Uri> songs) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collectFolder(file, songs);
            } else if (Utils.isValidAudioFile(file.getName())) {
                songs.add(Uri.fromFile(file));
            }
        }
    }

    @Override
    public void preparePlay(Context context) {
        requestAudioFocus(context);
        setSavedVolume(context);
        if (mIncreasingVolume && mMaxVolume > 1) {
            mCurrentVolume = 1;
            setVolume(context, mCurrentVolume);
            mHandler.postDelayed(mVolumeStep, VOLUME_INCREASE_SPEED);
        } else {
            setVolume(context, mMaxVolume);
        }
    }

    private void increaseVolume() {
        mCurrentVolume++;
        setVolume(mContext, mCurrentVolume);
        if (mCurrentVolume < mMaxVolume) {
            mHandler.postDelayed(mVolumeStep, VOLUME_INCREASE_SPEED);
        }
    }

    private void playSong(Context context, Uri uri) {
        updateTrackMediaInfo(context, uri);
        playUri(context, uri);
    }

    private void playUri(Context context, Uri uri) {
        mCurrentTone = uri;
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
            LogUtils.v("AlarmKlaxon cannot play " + uri + ": " + what);
            playDefaultTone(context);
            return true;
        });
        // A single sound repeats; a list moves on to its next song.
        if (mSongs.size() > 1) {
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> nextSong(context));
        }
        try {
            mMediaPlayer.setDataSource(context, uri);
            mMediaPlayer.setAudioAttributes(getAudioAttributes(context));
            mMediaPlayer.setLooping(mSongs.size() <= 1);
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e("AlarmKlaxon cannot play " + uri, e);
            playDefaultTone(context);
        }
    }

    /**
     * Nothing more is tried when the default sound itself fails; the vibration still runs.
     */
    private void playDefaultTone(Context context) {
        if (!Settings.System.DEFAULT_ALARM_ALERT_URI.equals(mCurrentTone)) {
            mSongs.clear();
            playUri(context, Settings.System.DEFAULT_ALARM_ALERT_URI);
        }
    }

    /**
     * Skips to the next song of the list, reshuffled at its end in shuffle mode. The Next button's
     * ALARM_NEXT broadcast ends here.
     */
    public void nextSong(Context context) {
        if (!hasNextSong()) {
            return;
        }
        mCurrentIndex++;
        if (mCurrentIndex >= mSongs.size()) {
            if (mRandomPlayback) {
                Collections.shuffle(mSongs);
            }
            mCurrentIndex = 0;
        }
        playSong(context, mSongs.get(mCurrentIndex));
    }

    public boolean hasNextSong() {
        return mSongs.size() > 1;
    }

    /**
     * Only media-store songs have track info. Their artwork is saved first, so that the alarm
     * screen finds it when it hears of the song.
     */
    private void updateTrackMediaInfo(Context context, Uri uri) {
        if (!uri.toString().contains("/external/audio/media/")) {
            return;
        }
        mMediaInfo.put("uri", uri.toString());
        mMediaInfo.put("track", Utils.resolveTrack(context, uri));
        mMediaInfo.put("album", Utils.getTrackAlbum(context, uri));
        mMediaInfo.put("artist", Utils.getTrackArtist(context, uri));
        mMediaInfo.put("hasNext", String.valueOf(hasNextSong()));
        saveTrackArtwork(context, uri);
        if (mErrorHandler != null) {
            mErrorHandler.onMediaChanged(mMediaInfo);
        }
    }

    private static void saveTrackArtwork(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            File file = Utils.getArtworkImageFile(context);
            retriever.setDataSource(context, uri);
            byte[] artwork = retriever.getEmbeddedPicture();
            if (artwork != null) {
                Files.write(file.toPath(), artwork);
            } else {
                file.delete();
            }
        } catch (Exception e) {
            LogUtils.e("saveTrackArtwork", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to release
            }
        }
    }

    public void stop(Context context) {
        mHandler.removeCallbacks(mVolumeStep);
        stopAlarmVibrate(context);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            abandonAudioFocusRequest(context);
            restoreVolumeDelayed(context, mHandler);
        }
        mSongs.clear();
        mErrorHandler = null;
        reset();
    }

    public static void startAlarmVibrate(Context context) {
        context.getSystemService(Vibrator.class).vibrate(VibrationEffect.createWaveform(VIBRATE_PATTERN, 0),
                new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
    }

    public static void stopAlarmVibrate(Context context) {
        context.getSystemService(Vibrator.class).cancel();
    }

    @Override
    public int getAudioStream(Context context) {
        return AudioManager.STREAM_ALARM;
    }

    @Override
    public int getAudioStreamUsage(Context context) {
        return AudioAttributes.USAGE_ALARM;
    }
}
