package com.solvobex.alarmclock;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Helpers shared by the app's screens and services.
 */
public final class Utils {
    private Utils() {
    }

    public static int getThemeResourceId(Context context) {
        return R.style.Theme_DeskClock;
    }

    /**
     * The colour the current theme gives the attribute.
     */
    public static int getColorAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * True only the first time it is asked for the key; the preference then remembers that the
     * reveal was shown.
     */
    public static boolean showFirstTimeReveal(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (!prefs.getBoolean(key, true)) {
            return false;
        }
        prefs.edit().putBoolean(key, false).apply();
        return true;
    }

    /**
     * Explains a control the first time it appears: the view is highlighted while a dialog with
     * the title and the message is shown.
     */
    public static void showViewReveal(Activity activity, View view, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        view.setPressed(true);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> view.setPressed(false))
                .show();
    }

    /**
     * Below API 33 notifications need no runtime permission.
     */
    public static boolean hasNotificationPerms(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Below API 31 exact alarms need no permission.
     */
    public static boolean canSetExactAlarm(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || context.getSystemService(AlarmManager.class).canScheduleExactAlarms();
    }

    /**
     * The system page where the user allows this app's exact alarms.
     */
    public static Intent getExactAlarmSettingsIntent(Context context) {
        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        return intent;
    }

    /**
     * Schedules the operation at the wall-clock time, exactly and also in doze, where exact alarms
     * are allowed; otherwise as close as the system allows.
     */
    public static void setExactAlarm(Context context, long triggerAtMillis, PendingIntent operation) {
        AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
        if (canSetExactAlarm(context)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
        }
    }

    /**
     * The album art of a media store track, which Glide and the content resolver open, or null
     * when the track cannot be read.
     */
    public static Uri resolveTrackArtwork(Context context, String uri) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(uri),
                new String[]{MediaStore.Audio.Media.ALBUM_ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), cursor.getLong(0));
            }
        } catch (RuntimeException e) {
            // e.g. no permission to read the media store
            LogUtils.e("resolveTrackArtwork", e);
        }
        return null;
    }
}
