/*
 * Runs one action on ReSpotifyHandler's static player, chosen by classId: 0 does nothing, 1 pauses
 * and then clears the player, and any other value skips to the next track.
 */
package com.solvobex.alarmclock.sleep;

import com.solvobex.alarmclock.spotify.ReSpotifyHandler;

public final class SleepTimerRunnable implements Runnable {

    private final int classId;

    public SleepTimerRunnable(int i) {
        this.classId = i;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                return;
            case 1:
                ReSpotifyHandler.sPlayer.pause();
                ReSpotifyHandler.clearPlayer();
                return;
            default:
                ReSpotifyHandler.sPlayer.next();
                return;
        }
    }
}
