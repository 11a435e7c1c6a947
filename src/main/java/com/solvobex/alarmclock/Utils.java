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

import com.solvobex.alarmclock.ui.BrowseActivity$QueryItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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
}
