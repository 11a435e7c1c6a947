package com.solvobex.alarmclock;

import android.util.Log;

/**
 * The app's log calls. The one-string forms log under the app tag; the tag forms log the message
 * as it is under the given tag, ignoring any further arguments.
 */
public final class LogUtils {
    public static final String LOGTAG = "AlarmClock";

    private LogUtils() {
    }

    public static void v(String message) {
        Log.v(LOGTAG, message);
    }

    public static void v(String tag, String message, Object... args) {
        Log.v(tag, message);
    }

    public static void d(String message) {
        Log.d(LOGTAG, message);
    }

    public static void d(String tag, String message, Object... args) {
        Log.d(tag, message);
    }

    public static void e(String message, Throwable e) {
        Log.e(LOGTAG, message, e);
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
