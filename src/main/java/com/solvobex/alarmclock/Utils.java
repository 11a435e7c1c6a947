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
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.solvobex.alarmclock.timer.CountdownTimerConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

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
     * A timer's set time as minutes and seconds, with hours in front from an hour on ("05:00",
     * "1:30:00").
     */
    public static CharSequence getTimerSecondsFormatString(CountdownTimerConfig config) {
        return DateUtils.formatElapsedTime(config.mTime);
    }

    /**
     * The colour with its alpha replaced (0 to 255).
     */
    public static int setColorAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }

    /**
     * The title the system gives the sound, or an empty text when it knows none.
     */
    public static String getRingToneTitle(Context context, Uri uri) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, uri);
        return ringtone != null ? ringtone.getTitle(context) : "";
    }

    /**
     * Opens DeskClock on the sleep tab. DeskClock is named by class name so that this shared
     * class compiles without the main screen; CLEAR_TOP brings a running DeskClock up anew, which
     * reads the action in onCreate.
     */
    public static Intent geSleepTimerFragmentIntent(Context context) {
        Intent intent = new Intent("com.solvobex.alarmclock.sleep_timer_show");
        intent.setClassName(context, "com.solvobex.alarmclock.ui.DeskClock");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Opens DeskClock on the alarms tab, like geSleepTimerFragmentIntent.
     */
    public static Intent getAlarmsFragmentIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        intent.setClassName(context, "com.solvobex.alarmclock.ui.DeskClock");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * STOP_SLEEP for SleepService, for the notification's stop action and its dismissal.
     */
    public static PendingIntent createStopSleepIntent(Context context) {
        Intent intent = new Intent("STOP_SLEEP");
        intent.setClassName(context, "com.solvobex.alarmclock.sleep.SleepService");
        return PendingIntent.getService(context, Integer.MAX_VALUE - 5, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Stops the sleep timer's playback if one runs, so that another sound can play alone.
     */
    public static void stopRunningSleepService(Context context) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sleep_service_running", false)) {
            Intent intent = new Intent("STOP_SLEEP");
            intent.setClassName(context, "com.solvobex.alarmclock.sleep.SleepService");
            context.startService(intent);
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isSpotifyUri(String uri) {
        return uri.startsWith("spotify:");
    }

    /**
     * A playlist file of streams (or files), by its extension: .m3u or .m3u8.
     */
    public static boolean isStreamM3UFile(String uri) {
        String path = Uri.parse(uri).getPath();
        return path != null && (path.toLowerCase(Locale.ROOT).endsWith(".m3u")
                || path.toLowerCase(Locale.ROOT).endsWith(".m3u8"));
    }

    /**
     * A folder or an M3U file on the device's storage, given as a path or a file URI. A single
     * audio file is not one: it plays on its own.
     */
    public static boolean isStorageUri(String uri) {
        Uri parsed = Uri.parse(uri);
        String path = parsed.getPath();
        if ((parsed.getScheme() != null && !"file".equals(parsed.getScheme())) || path == null) {
            return false;
        }
        return new File(path).isDirectory() || isStreamM3UFile(uri);
    }

    /**
     * Sources of several tracks: a media store album, artist or playlist, or a storage folder or
     * M3U file.
     */
    public static boolean isLocalPlaylistType(String uri) {
        return uri.contains("/external/audio/albums/") || uri.contains("/external/audio/artists/")
                || uri.contains("/external/audio/playlists/") || isStorageUri(uri);
    }

    private static final List<String> AUDIO_FILE_EXTENSIONS = Arrays.asList("mp3", "m4a", "aac",
            "flac", "ogg", "oga", "opus", "wav", "amr", "mid", "midi", "3gp", "mka");

    /**
     * By the file name's extension, the formats the media player plays.
     */
    public static boolean isValidAudioFile(String name) {
        int dot = name.lastIndexOf('.');
        return dot != -1 && AUDIO_FILE_EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * The icon of a local sound by its kind; ringtones, alarm sounds and no sound get the bell.
     */
    public static int resolveLocalUriImage(String uri) {
        if (uri == null) {
            return R.drawable.ic_bell_outline;
        }
        if (uri.contains("/external/audio/albums/")) {
            return R.drawable.ic_album;
        }
        if (uri.contains("/external/audio/artists/")) {
            return R.drawable.ic_artist;
        }
        if (uri.contains("/external/audio/playlists/")) {
            return R.drawable.ic_playlist;
        }
        if (uri.startsWith("http") || isStreamM3UFile(uri)) {
            return R.drawable.ic_stream;
        }
        if (isStorageUri(uri)) {
            return R.drawable.ic_folder;
        }
        if (uri.contains("/external/audio/media/")) {
            return R.drawable.ic_track;
        }
        return R.drawable.ic_bell_outline;
    }

    public static int resolveSpotifyUriImage(String uri) {
        if (uri.contains(":playlist:")) {
            return R.drawable.ic_playlist;
        }
        if (uri.contains(":album:")) {
            return R.drawable.ic_album;
        }
        if (uri.contains(":artist:")) {
            return R.drawable.ic_artist;
        }
        return R.drawable.ic_track;
    }

    /**
     * The share buttons show unless the "share_enabled" preference turns them off.
     */
    public static boolean isShareEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("share_enabled", true);
    }

    /**
     * The album's tracks in their order, as media store URIs.
     */
    public static ArrayList<Uri> getAlbumSongs(Context context, Uri albumUri) {
        return queryAudioMedia(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ALBUM_ID + "=?", String.valueOf(ContentUris.parseId(albumUri)),
                MediaStore.Audio.Media.TRACK);
    }

    /**
     * The artist's tracks by album and track number, as media store URIs.
     */
    public static ArrayList<Uri> getArtistSongs(Context context, Uri artistUri) {
        return queryAudioMedia(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.ARTIST_ID + "=?", String.valueOf(ContentUris.parseId(artistUri)),
                MediaStore.Audio.Media.ALBUM + "," + MediaStore.Audio.Media.TRACK);
    }

    /**
     * The playlist's tracks in the playlist's order, as media store URIs.
     */
    @SuppressWarnings("deprecation")
    public static ArrayList<Uri> getPlaylistSongs(Context context, Uri playlistUri) {
        return queryAudioMedia(context,
                MediaStore.Audio.Playlists.Members.getContentUri("external", ContentUris.parseId(playlistUri)),
                MediaStore.Audio.Playlists.Members.AUDIO_ID, null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER);
    }

    private static ArrayList<Uri> queryAudioMedia(Context context, Uri table, String idColumn, String selection,
            String selectionArg, String order) {
        ArrayList<Uri> songs = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(table, new String[]{idColumn}, selection,
                selectionArg != null ? new String[]{selectionArg} : null, order)) {
            while (cursor != null && cursor.moveToNext()) {
                songs.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        }
        return songs;
    }

    /**
     * The entries of an M3U file, in its order: stream URLs and file URIs as written, and paths,
     * relative ones taken from the playlist's folder. Comment lines (#EXTM3U, #EXTINF, ...) and
     * blank lines are skipped. A file that cannot be read gives the entries read so far.
     */
    public static ArrayList<Uri> parseM3UPlaylist(String m3uUri) {
        ArrayList<Uri> entries = new ArrayList<>();
        File file = new File(Uri.parse(m3uUri).getPath());
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                Uri entry = Uri.parse(line);
                if (entry.getScheme() == null) {
                    entry = Uri.fromFile(line.startsWith("/") ? new File(line) : new File(file.getParentFile(), line));
                }
                entries.add(entry);
            }
        } catch (IOException e) {
            LogUtils.e("parseM3UPlaylist", e);
        }
        return entries;
    }

    /**
     * The media store's title of a track, or null if it has none or cannot be read.
     */
    public static String resolveTrack(Context context, Uri uri) {
        return queryAudioColumn(context, uri, MediaStore.Audio.Media.TITLE);
    }

    public static String getTrackAlbum(Context context, Uri uri) {
        return queryAudioColumn(context, uri, MediaStore.Audio.Media.ALBUM);
    }

    public static String getTrackArtist(Context context, Uri uri) {
        return queryAudioColumn(context, uri, MediaStore.Audio.Media.ARTIST);
    }

    private static String queryAudioColumn(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // e.g. no permission to read the media store: the track info stays empty
            LogUtils.e("queryAudioColumn " + column, e);
        }
        return null;
    }
}
