package com.solvobex.alarmclock;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.io.File;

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
     * The alarm screen's background, a list setting: 0 the built-in image, 1 the custom image
     * chosen in AlarmImageBrowseActivity, 2 the artwork of the playing track.
     */
    public static int getAlarmImageValue(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("alarm_image_setting", "0"));
    }

    /**
     * The expired-timer screen's background, a list setting: 0 the built-in image, 1 the custom
     * image chosen in AlarmImageBrowseActivity.
     */
    public static int getTimerAlarmImageValue(Context context) {
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("timer_alarm_image_setting", "0"));
    }

    /**
     * Shows the alarm background that the setting value names. The secure dismiss screen has its
     * own built-in image. Until a track's artwork is stored the built-in image shows.
     */
    public static void resolveCustomAlarmImageSetting(Context context, ImageView imageView, int value, boolean secure) {
        int defaultRes = secure ? R.drawable.secure_alarm_bg_default : R.drawable.alarm_bg_default;
        if (value == 2) {
            resolveArtwork(context, imageView, defaultRes);
        } else {
            showImageFile(imageView, value == 1 ? new File(context.getFilesDir(), "custom_alarm_image.png") : null, defaultRes);
        }
    }

    /**
     * Shows the expired-timer background that the setting value names.
     */
    public static void resolveCustomTimerImageSetting(Context context, ImageView imageView, int value) {
        showImageFile(imageView, value == 1 ? new File(context.getFilesDir(), "custom_timer_image.png") : null, R.drawable.alarm_bg_default);
    }

    /**
     * Shows the stored artwork of the playing track, or the default image while there is none.
     */
    public static void resolveArtwork(Context context, ImageView imageView, int defaultRes) {
        showImageFile(imageView, getArtworkImageFile(context), defaultRes);
    }

    /**
     * Where the artwork of the playing track is stored; it is replaced for each track and deleted
     * when playback ends.
     */
    public static File getArtworkImageFile(Context context) {
        return new File(context.getCacheDir(), "artwork_image");
    }

    // A missing or unreadable file shows the default image.
    private static void showImageFile(ImageView imageView, File file, int defaultRes) {
        Bitmap bitmap = file != null && file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(defaultRes);
        }
    }
}
