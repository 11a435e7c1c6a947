package com.solvobex.alarmclock.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.sleep.LocalSleepKlaxon;
import com.solvobex.alarmclock.sleep.SleepService;
import com.solvobex.alarmclock.sleep.SleepTimerFragment;
import com.solvobex.alarmclock.spotify.ReSpotifyHandler;
import com.solvobex.alarmclock.spotify.SpotifyAbstractKlaxon3;
import com.solvobex.alarmclock.spotify.SpotifyAlarmKlaxon3;
import com.solvobex.alarmclock.spotify.SpotifyAlarmKlaxon3Task;
import com.solvobex.alarmclock.spotify.SpotifySleepKlaxon3;

/**
 * Receiver whose kind fixes the owner it is cast to: 7 SleepService (SLEEP_NEXT: next track),
 * 8 SleepTimerFragment (UPDATE_SLEEP / ERROR_SLEEP: redraw the rows, show the error),
 * 9 SpotifyAlarmKlaxon3 and 11 SpotifySleepKlaxon3 (CONNECTIVITY_CHANGE: reconnect once the
 * network is back).
 */
public final class OwnerBroadcastReceiver extends BroadcastReceiver {
    public final Object mOwner;
    public final int mKind;

    public OwnerBroadcastReceiver(Object owner, int kind) {
        mOwner = owner;
        mKind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (mKind) {
            case 7: {
                SleepService service = (SleepService) mOwner;
                if (service.mPlayer == null) {
                    return;
                }
                // the values of SleepKlaxon.mStartedKlaxon: 1 Spotify, 2 local
                if (service.mPlayer.mStartedKlaxon == 1) {
                    SpotifyAbstractKlaxon3.doPlayNextSong();
                } else if (service.mPlayer.mStartedKlaxon == 2) {
                    LocalSleepKlaxon.getInstance().nextSong((Context) service.mPlayer.mContext);
                }
                return;
            }
            case 8: {
                SleepTimerFragment fragment = (SleepTimerFragment) mOwner;
                // SleepService has already stored the running flag in the shared list.
                fragment.mAdapter.notifyDataSetChanged();
                String error = intent.getStringExtra("sleep_error");
                if ("ERROR_SLEEP".equals(intent.getAction()) && error != null) {
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 9: {
                SpotifyAlarmKlaxon3 klaxon = (SpotifyAlarmKlaxon3) mOwner;
                // The sticky broadcast at registration finds the klaxon connected and does nothing.
                if (Utils.isConnected(context) && !klaxon.mConnected && !klaxon.mPlayFallbackAlarm) {
                    ReSpotifyHandler.sExecutorService.submit(new SpotifyAlarmKlaxon3Task(klaxon, context, 1));
                }
                return;
            }
            case 11: {
                SpotifySleepKlaxon3 klaxon = (SpotifySleepKlaxon3) mOwner;
                if (Utils.isConnected(context) && klaxon.mStarted && !klaxon.mConnected) {
                    klaxon.mRetryCount = 0;
                    klaxon.doConnect(context, klaxon.mHandler);
                }
                return;
            }
        }
    }
}
