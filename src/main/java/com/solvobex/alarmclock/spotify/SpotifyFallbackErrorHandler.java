/*
 * Error handler given to AlarmKlaxon during the fallback alarm: it forwards media changes to the
 * Spotify klaxon's mErrorHandler, and first labels an empty media map with a fallback track title.
 */
package com.solvobex.alarmclock.spotify;

import android.content.Context;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.alarms.AlarmKlaxon$ErrorHandler;

import java.util.HashMap;

public final class SpotifyFallbackErrorHandler implements AlarmKlaxon$ErrorHandler {
    private final SpotifyAlarmKlaxon3 klaxon;
    private final Context context;

    public SpotifyFallbackErrorHandler(SpotifyAlarmKlaxon3 klaxon, Context context) {
        this.klaxon = klaxon;
        this.context = context;
    }

    @Override
    public void onMediaChanged(HashMap media) {
        if (media.isEmpty()) {
            // The caller's map itself is modified.
            media.put("track", context.getString(R.string.spotify_fallback_alarm_media));
        }

        this.klaxon.mErrorHandler.onMediaChanged(media);
    }
}
