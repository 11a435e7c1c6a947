package com.solvobex.alarmclock.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.solvobex.alarmclock.AbstractKlaxon;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.ClockContract$AlarmSettingColumns;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Plays a sound for trying it out in the test sheet (AlarmTestBottomSheet): a single sound on a
 * loop, or the songs of an album, artist, playlist, folder or M3U file one after the other. It
 * reports progress, errors and each new track to the sheet's ErrorHandler; the sheet stops it.
 * One process-wide instance from getInstance.
 */
public final class TestAlarmKlaxon extends AbstractKlaxon {
    public interface ErrorHandler {
        void onError(String error);

        void startProgress();

        void stopProgress();

        void onTrackChanged(Uri uri);
    }

    public static TestAlarmKlaxon sInstance;

    public MediaPlayer mMediaPlayer;
    /** Empty unless a list of songs plays. */
    public ArrayList<Uri> mSongs = new ArrayList<>();
    public int mCurrentIndex;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    private ErrorHandler mErrorHandler;
    private Context mContext;
    private int mAudioStream = AudioManager.STREAM_ALARM;

    /**
     * Registered while a stream plays: losing the network stops a stream, and the sheet says why.
     */
    public final BroadcastReceiver mNetworkListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Utils.isConnected(context)) {
                mErrorHandler.onError(context.getString(R.string.error_network_message));
            }
        }
    };

    public static TestAlarmKlaxon getInstance() {
        if (sInstance == null) {
            sInstance = new TestAlarmKlaxon();
        }
        return sInstance;
    }

    /**
     * Plays uri on the audio stream at the volume (-1 each: the alarm stream, the volume as it
     * is). Without a uri the alarm's sound plays, and without an alarm or its sound the system's
     * default alarm sound; the alarm also gives the volume and shuffle the caller left open. Runs
     * off the main thread.
     */
    public void start(Context context, Uri uri, int audioStream, boolean random, int volume,
            Alarm alarm, boolean preAlarm, ErrorHandler errorHandler) {
        mContext = context;
        mErrorHandler = errorHandler;
        if (alarm != null) {
            if (uri == null && alarm.mRingtone != null) {
                uri = Uri.parse(alarm.mRingtone);
            }
            volume = volume == -1 ? alarm.mVolume : volume;
            random |= alarm.mRandom;
        }
        if (uri == null) {
            uri = Settings.System.DEFAULT_ALARM_ALERT_URI;
        }
        if (ClockContract$AlarmSettingColumns.NO_RINGTONE.equals(uri.toString())) {
            errorHandler.onError(context.getString(R.string.alarm_test_no_sound));
            return;
        }
        mAudioStream = audioStream != -1 ? audioStream : AudioManager.STREAM_ALARM;
        mSongs = AlarmKlaxon.collectSongs(context, uri);
        if (Utils.isLocalPlaylistType(uri.toString()) && mSongs.isEmpty()) {
            errorHandler.onError(context.getString(R.string.klaxon_play_error_no_files));
            return;
        }
        if (random) {
            Collections.shuffle(mSongs);
        }
        mCurrentIndex = 0;
        Uri first = mSongs.isEmpty() ? uri : mSongs.get(0);
        // The sheet sets mStarted before this runs, and its dismiss takes the same lock to tear
        // down and reset, so a sheet closed before or while the sound was found plays nothing.
        synchronized (this) {
            if (!mStarted) {
                return;
            }
            if (isStream(first)) {
                if (!Utils.isConnected(context)) {
                    errorHandler.onError(context.getString(R.string.error_network_message));
                    return;
                }
                ContextCompat.registerReceiver(context, mNetworkListener,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
            }
            setMaxVolume(volume);
            preparePlay(context);
            playSong(first);
        }
    }

    private static boolean isStream(Uri uri) {
        return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
    }

    /**
     * A single sound loops; a song of a list is followed by the next one.
     */
    private void playSong(Uri uri) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
            mErrorHandler.stopProgress();
            mErrorHandler.onError(mContext.getString(R.string.klaxon_play_error_play));
            return true;
        });
        if (mSongs.size() > 1) {
            mMediaPlayer.setOnCompletionListener(mediaPlayer -> playNextSong());
        }
        mErrorHandler.startProgress();
        mErrorHandler.onTrackChanged(uri);
        try {
            mMediaPlayer.setDataSource(mContext, uri);
            mMediaPlayer.setAudioAttributes(getAudioAttributes(mContext));
            mMediaPlayer.setLooping(mSongs.size() <= 1);
            mMediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mErrorHandler.stopProgress();
                mediaPlayer.start();
            });
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.e("TestAlarmKlaxon cannot play " + uri, e);
            mErrorHandler.stopProgress();
            mErrorHandler.onError(mContext.getString(R.string.klaxon_play_error_play));
        }
    }

    /**
     * The next song of the list, the first again after the last.
     */
    public void playNextSong() {
        if (mSongs.size() > 1) {
            mCurrentIndex = (mCurrentIndex + 1) % mSongs.size();
            playSong(mSongs.get(mCurrentIndex));
        }
    }

    /**
     * The cover of a media store track's album, or null when there is none.
     */
    public Bitmap getCoverArtImage(Context context, Uri uri) {
        Uri artwork = Utils.resolveTrackArtwork(context, uri.toString());
        if (artwork == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(artwork)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            // the album has no cover
            return null;
        }
    }

    @Override
    public int getAudioStream(Context context) {
        return mAudioStream;
    }

    @Override
    public int getAudioStreamUsage(Context context) {
        return mAudioStream == AudioManager.STREAM_MUSIC ? AudioAttributes.USAGE_MEDIA : AudioAttributes.USAGE_ALARM;
    }
}
