package com.solvobex.alarmclock.alarms;

import java.util.HashMap;

/**
 * Hears what an alarm klaxon plays: "track", "album", "artist", "uri" and "hasNext" ("true" or
 * "false"), all strings.
 */
public interface AlarmKlaxon$ErrorHandler {
    void onMediaChanged(HashMap media);
}
