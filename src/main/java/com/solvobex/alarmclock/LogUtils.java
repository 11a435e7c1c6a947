package com.solvobex.alarmclock;

import android.util.Log;

/**
 * The app's log calls. The one-string forms log under the app tag; the tag forms format the
 * message with the given arguments when there are any.
 */
public final class LogUtils {
    public static final String LOGTAG = "AlarmClock";

    private LogUtils() {
    }

    public static void v(String message) {
        Log.v(LOGTAG, message);
    }

    public static void v(String tag, String message, Object... args) {
        Log.v(tag, format(message, args));
    }

    public static void d(String message) {
        Log.d(LOGTAG, message);
    }

    public static void d(String tag, String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public static void e(String message, Throwable e) {
        Log.e(LOGTAG, message, e);
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
