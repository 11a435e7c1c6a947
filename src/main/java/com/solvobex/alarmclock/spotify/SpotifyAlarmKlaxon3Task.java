/*
 * Runs one of two jobs for SpotifyAlarmKlaxon3, chosen by taskId. Id 0 deletes the track artwork
 * file; the klaxon submits it to ReSpotifyHandler's executor when a track lacks album art. Any
 * other id resets the retry count and reconnects through the klaxon's main-thread handler.
 */
package com.solvobex.alarmclock.spotify;

import android.content.Context;

import com.solvobex.alarmclock.Utils;

import java.io.File;

import com.solvobex.alarmclock.LogUtils;

public final class SpotifyAlarmKlaxon3Task implements Runnable {
    @Override
    public void run() {
        switch (this.taskId) {
            case 0:
                // Delete the artwork of the current track
                try {
                    File file = Utils.getArtworkImageFile(this.context);
                    if (file.exists()) {
                        // A failed delete or lookup is only logged.
                        file.delete();
                    }
                } catch (Exception e) {
                    LogUtils.e("deleteCurrentTrackImage", e);
                }
                return;
            default:
                // Reconnect with a fresh retry count
                this.klaxon.mRetryCount = 0;
                this.klaxon.doConnect(this.context, this.klaxon.mHandler);
                return;
        }
    }

    /**
     * Only 0 is matched; every other value takes the reconnect branch.
     */
    private final int taskId;
    private final SpotifyAlarmKlaxon3 klaxon;
    private final Context context;

    public SpotifyAlarmKlaxon3Task(SpotifyAlarmKlaxon3 klaxon, Context context, int taskId) {
        this.taskId = taskId;
        this.klaxon = klaxon;
        this.context = context;
    }
}
