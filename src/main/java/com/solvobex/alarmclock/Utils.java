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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.AlarmManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.AlarmInstance;
import com.solvobex.alarmclock.sleep.SleepService;
import com.solvobex.alarmclock.timer.CountdownTimerConfig;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItem;
import com.solvobex.alarmclock.ui.DeskClock;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
        return MaterialColors.getColor(context, attr, Color.TRANSPARENT);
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
        return AlarmManagerCompat.canScheduleExactAlarms(context.getSystemService(AlarmManager.class));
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
     * Opens DeskClock on the sleep tab. CLEAR_TOP brings a running DeskClock up anew, which reads
     * the action in onCreate.
     */
    public static Intent geSleepTimerFragmentIntent(Context context) {
        Intent intent = new Intent("com.solvobex.alarmclock.sleep_timer_show", null, context, DeskClock.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Opens DeskClock on the alarms tab, like geSleepTimerFragmentIntent.
     */
    public static Intent getAlarmsFragmentIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS, null, context, DeskClock.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * STOP_SLEEP for SleepService, for the notification's stop action and its dismissal.
     */
    public static PendingIntent createStopSleepIntent(Context context) {
        Intent intent = new Intent("STOP_SLEEP", null, context, SleepService.class);
        return PendingIntent.getService(context, Integer.MAX_VALUE - 5, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Stops the sleep timer's playback if one runs, so that another sound can play alone.
     */
    public static void stopRunningSleepService(Context context) {
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sleep_service_running", false)) {
            context.startService(new Intent("STOP_SLEEP", null, context, SleepService.class));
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

    /**
     * The alarm's label, or "Alarm" when it has none or the instance belongs to no alarm.
     */
    public static CharSequence getAlarmTitle(Context context, AlarmInstance instance) {
        Alarm alarm = Alarm.getAlarm(context.getContentResolver(), instance.mAlarmId);
        if (alarm != null && !TextUtils.isEmpty(alarm.mLabel)) {
            return alarm.mLabel;
        }
        return context.getString(R.string.default_label);
    }

    /**
     * The sound that rings when a Spotify alarm cannot play; null when none is chosen, and the
     * alarm then rings with the system's default sound.
     */
    public static String getFallbackAlarmUri(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("fallback_alarm_uri", null);
    }

    /**
     * Styles a time pattern for a clock of the app. styled draws the hours in the theme's primary
     * colour, smallAmPm draws the AM/PM marker at half size and stacked puts the minutes under the
     * hours. The spans stay on the text that DateFormat.format and TextClock make of the pattern.
     */
    public static CharSequence applyStyleToFormatApp(Context context, String pattern, boolean styled,
            boolean smallAmPm, boolean stacked) {
        SpannableStringBuilder format = new SpannableStringBuilder(stacked ? pattern.replaceFirst(":", "\n") : pattern);
        String text = format.toString();
        int hourStart = -1;
        for (int i = 0; i < text.length() && hourStart < 0; i++) {
            if ("hHkK".indexOf(text.charAt(i)) >= 0) {
                hourStart = i;
            }
        }
        if (styled && hourStart >= 0) {
            int hourEnd = hourStart + 1;
            while (hourEnd < text.length() && text.charAt(hourEnd) == text.charAt(hourStart)) {
                hourEnd++;
            }
            format.setSpan(new ForegroundColorSpan(getColorAttr(context, R.attr.colorPrimary)),
                    hourStart, hourEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int amPm = text.indexOf('a');
        if (smallAmPm && amPm >= 0) {
            format.setSpan(new RelativeSizeSpan(0.5f), amPm, amPm + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return format;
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

    /**
     * The sound picker's device lists: 0 the ringtones and alarm sounds, 3 the songs, 4 the albums
     * and 5 the artists of the media store, each whose name contains the filter (ignoring case),
     * sorted by name. The uris are the ones the players take: media, album and artist uris.
     */
    public static ArrayList<BrowseActivity$QueryItem> queryBrowseItems(Context context, int queryType, String filter) {
        ArrayList<BrowseActivity$QueryItem> items = new ArrayList<>();
        String[] args = {"%" + filter + "%"};
        Uri albumArt = Uri.parse("content://media/external/audio/albumart");
        String[] mediaColumns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID};
        String soundSelection = "(" + MediaStore.Audio.Media.IS_ALARM + " != 0 OR "
                + MediaStore.Audio.Media.IS_RINGTONE + " != 0) AND " + MediaStore.Audio.Media.TITLE + " LIKE ?";
        Uri[] tables;
        String[] columns;
        String selection;
        if (queryType == 0) {
            // the system's own sounds are internal, the user's are external
            tables = new Uri[]{MediaStore.Audio.Media.INTERNAL_CONTENT_URI, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI};
            columns = mediaColumns;
            selection = soundSelection;
        } else if (queryType == 3) {
            tables = new Uri[]{MediaStore.Audio.Media.EXTERNAL_CONTENT_URI};
            columns = mediaColumns;
            selection = MediaStore.Audio.Media.IS_MUSIC + " != 0 AND " + MediaStore.Audio.Media.TITLE + " LIKE ?";
        } else if (queryType == 4) {
            tables = new Uri[]{MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI};
            columns = new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
                    MediaStore.Audio.Albums.ARTIST, MediaStore.Audio.Albums._ID};
            selection = MediaStore.Audio.Albums.ALBUM + " LIKE ?";
        } else {
            tables = new Uri[]{MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI};
            columns = new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST};
            selection = MediaStore.Audio.Artists.ARTIST + " LIKE ?";
        }
        for (Uri table : tables) {
            try (Cursor cursor = context.getContentResolver().query(table, columns, selection, args, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    BrowseActivity$QueryItem item = new BrowseActivity$QueryItem();
                    item.mUri = ContentUris.withAppendedId(table, cursor.getLong(0)).toString();
                    item.mName = cursor.getString(1);
                    item.mQueryType = queryType;
                    item.mIconId = queryType == 0 ? R.drawable.ic_bell_outline : R.drawable.ic_track;
                    if (columns.length > 2) {
                        item.mSubText = cursor.getString(2);
                        item.mImageUri = ContentUris.withAppendedId(albumArt, cursor.getLong(3));
                    }
                    items.add(item);
                }
            } catch (SecurityException e) {
                // without the media permission only the internal sounds are listed
                LogUtils.e("queryBrowseItems " + table, e);
            }
        }
        Collections.sort(items);
        return items;
    }

    /**
     * The items whose name contains the filter, ignoring case as the media store's LIKE does.
     */
    public static ArrayList<BrowseActivity$QueryItem> filterQueryItems(List<BrowseActivity$QueryItem> items, String filter) {
        ArrayList<BrowseActivity$QueryItem> result = new ArrayList<>();
        String text = filter.toLowerCase(Locale.ROOT);
        for (BrowseActivity$QueryItem item : items) {
            if (item.mName != null && item.mName.toLowerCase(Locale.ROOT).contains(text)) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Puts the picked item first in the recents, once, and keeps the 20 latest.
     */
    public static void addRecent(ArrayList<BrowseActivity$QueryItem> recents, BrowseActivity$QueryItem item) {
        // items are equal by uri
        recents.remove(item);
        recents.add(0, item);
        while (recents.size() > 20) {
            recents.remove(recents.size() - 1);
        }
    }

    /**
     * Reads the picker's list saved by saveQueryItems; a missing or broken file gives what it holds
     * up to the fault.
     */
    public static ArrayList<BrowseActivity$QueryItem> loadQueryItems(Context context, String fileName) {
        ArrayList<BrowseActivity$QueryItem> items = new ArrayList<>();
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                BrowseActivity$QueryItem item = new BrowseActivity$QueryItem();
                item.mUri = object.getString("uri");
                item.mName = object.optString("name", item.mUri);
                item.mSubText = object.optString("sub", null);
                item.mQueryType = object.optInt("type");
                // resource ids change between builds, so the icon follows from the type
                item.mIconId = item.mQueryType == 0 ? R.drawable.ic_bell_outline : R.drawable.ic_track;
                if (object.has("image")) {
                    item.mImageUri = Uri.parse(object.getString("image"));
                }
                items.add(item);
            }
        } catch (IOException | JSONException e) {
            LogUtils.e("loadQueryItems " + fileName, e);
        }
        return items;
    }

    /**
     * Writes the picker's list (recents, saved streams) to a JSON file in the app's files directory.
     */
    public static void saveQueryItems(Context context, String fileName, List<BrowseActivity$QueryItem> items) {
        try {
            JSONArray array = new JSONArray();
            for (BrowseActivity$QueryItem item : items) {
                JSONObject object = new JSONObject();
                object.put("uri", item.mUri);
                object.put("name", item.mName);
                object.put("sub", item.mSubText);
                object.put("type", item.mQueryType);
                if (item.mImageUri != null) {
                    object.put("image", item.mImageUri.toString());
                }
                array.put(object);
            }
            new SafeJsonWriter(new File(context.getFilesDir(), fileName).getAbsolutePath()).saveFile(array);
        } catch (JSONException e) {
            LogUtils.e("saveQueryItems " + fileName, e);
        }
    }

    private static OkHttpClient sHttpClient;

    /**
     * One client for the picker's URL look-ups, so they share its connections and threads.
     */
    private static synchronized OkHttpClient getHttpClient() {
        if (sHttpClient == null) {
            sHttpClient = new OkHttpClient();
        }
        return sHttpClient;
    }

    /**
     * Checks that a pasted URL answers with a stream, reading only its headers. The stream is named
     * by its icy-name header, else by the URL. Null when it does not answer or answers with text
     * (a web page or an error page).
     */
    public static BrowseActivity$QueryItem resolveStreamUrl(String url) {
        try (Response response = getHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            String contentType = response.header("Content-Type", "");
            if (!response.isSuccessful() || contentType.startsWith("text/")) {
                return null;
            }
            BrowseActivity$QueryItem item = new BrowseActivity$QueryItem();
            item.mUri = url;
            String name = response.header("icy-name");
            item.mName = name == null || name.trim().isEmpty() ? url : name.trim();
            item.mSubText = url;
            item.mQueryType = 8;
            item.mIconId = R.drawable.ic_track;
            return item;
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: not an http(s) URL
            LogUtils.e("resolveStreamUrl " + url, e);
            return null;
        }
    }

    /**
     * Downloads a pls or m3u playlist and returns its streams in order, each named by the
     * playlist's title for it (pls TitleN, m3u #EXTINF), else by its URL. Entries that are no URL
     * (local paths) are skipped; an unreachable playlist gives none.
     */
    public static ArrayList<BrowseActivity$QueryItem> readStreamPlaylist(String url, boolean pls) {
        ArrayList<BrowseActivity$QueryItem> streams = new ArrayList<>();
        String text;
        try (Response response = getHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return streams;
            }
            text = response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e("readStreamPlaylist " + url, e);
            return streams;
        }
        // pls: FileN=url and TitleN=title, keyed by N; m3u: a #EXTINF:length,title line names the
        // URL line after it
        LinkedHashMap<String, String> urls = new LinkedHashMap<>();
        LinkedHashMap<String, String> titles = new LinkedHashMap<>();
        String title = null;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            int equals = line.indexOf('=');
            String key = equals > 0 ? line.substring(0, equals).toLowerCase(Locale.ROOT) : "";
            if (pls && key.startsWith("file")) {
                urls.put(key.substring(4), line.substring(equals + 1).trim());
            } else if (pls && key.startsWith("title")) {
                titles.put(key.substring(5), line.substring(equals + 1).trim());
            } else if (!pls && line.startsWith("#EXTINF:") && line.contains(",")) {
                title = line.substring(line.indexOf(',') + 1).trim();
            } else if (!pls && !line.isEmpty() && !line.startsWith("#")) {
                String position = String.valueOf(urls.size());
                urls.put(position, line);
                if (title != null) {
                    titles.put(position, title);
                }
                title = null;
            }
        }
        for (String index : urls.keySet()) {
            String streamUrl = urls.get(index);
            if (!streamUrl.contains("://")) {
                continue;
            }
            BrowseActivity$QueryItem item = new BrowseActivity$QueryItem();
            item.mUri = streamUrl;
            String streamTitle = titles.get(index);
            item.mName = streamTitle == null || streamTitle.isEmpty() ? streamUrl : streamTitle;
            item.mSubText = streamUrl;
            item.mQueryType = 8;
            item.mIconId = R.drawable.ic_track;
            streams.add(item);
        }
        return streams;
    }

    /**
     * The album art of a media store track, which Glide and the content resolver open, or null
     * when the track cannot be read.
     */
    public static Uri resolveTrackArtwork(Context context, String uri) {
        String albumId = queryAudioColumn(context, Uri.parse(uri), MediaStore.Audio.Media.ALBUM_ID);
        return albumId != null ? ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), Long.parseLong(albumId)) : null;
    }
}
