package com.solvobex.alarmclock.alarms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solvobex.alarmclock.sleep.LocalSleepKlaxon;
import com.solvobex.alarmclock.spotify.SpotifyAlarmKlaxon3;
import com.solvobex.alarmclock.spotify.SpotifySleepKlaxon3;

/**
 * Moves a klaxon's volume one step per message and queues the next step until the end is reached.
 * Type 1 fades a local sleep sound down to 0 (message 1001), type 2 raises a Spotify alarm up to
 * its max volume (message 1002), type 3 fades Spotify sleep playback down to 0 (message 1002).
 * The klaxon must be of the class its type names.
 */
public final class AlarmKlaxon$VolumeIncreaseHandler extends Handler {
    private final Object mKlaxon;
    private final Context mContext;
    private final int mType;

    public AlarmKlaxon$VolumeIncreaseHandler(Object klaxon, Context context, int type) {
        super(Looper.getMainLooper());
        mKlaxon = klaxon;
        mContext = context;
        mType = type;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mType) {
            case 1: {
                LocalSleepKlaxon klaxon = (LocalSleepKlaxon) mKlaxon;
                if (klaxon.mCurrentVolume > 0) {
                    klaxon.mCurrentVolume--;
                    klaxon.setVolume(mContext, klaxon.mCurrentVolume);
                }
                if (klaxon.mCurrentVolume > 0) {
                    sendEmptyMessageDelayed(msg.what, klaxon.mVolumeDecreaseSpeed);
                }
                return;
            }
            case 2: {
                SpotifyAlarmKlaxon3 klaxon = (SpotifyAlarmKlaxon3) mKlaxon;
                if (klaxon.mCurrentVolume < klaxon.mMaxVolume) {
                    klaxon.mCurrentVolume++;
                    klaxon.setVolume(mContext, klaxon.mCurrentVolume);
                }
                if (klaxon.mCurrentVolume < klaxon.mMaxVolume) {
                    sendEmptyMessageDelayed(msg.what, klaxon.mVolumeIncreaseSpeed);
                }
                return;
            }
            case 3: {
                SpotifySleepKlaxon3 klaxon = (SpotifySleepKlaxon3) mKlaxon;
                if (klaxon.mCurrentVolume > 0) {
                    klaxon.mCurrentVolume--;
                    klaxon.setVolume(mContext, klaxon.mCurrentVolume);
                }
                if (klaxon.mCurrentVolume > 0) {
                    sendEmptyMessageDelayed(msg.what, klaxon.mVolumeDecreaseSpeed);
                }
                return;
            }
        }
    }
}
