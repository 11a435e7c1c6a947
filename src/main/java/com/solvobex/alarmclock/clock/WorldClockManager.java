package com.solvobex.alarmclock.clock;

import android.content.Context;
import android.icu.text.TimeZoneNames;
import android.icu.util.TimeZone;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.SafeJsonWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the world clocks in display order and writes them to world_clock.json in the app's files
 * directory, which DeskClock reads back on start. It also finds the cities the search offers.
 */
public final class WorldClockManager {
    public static WorldClockManager mInstance;
    public final ArrayList<WorldClockConfig> mWorldClockList = new ArrayList<>();

    /**
     * Created lazily on first use; every caller shares one list.
     */
    public static WorldClockManager getInstance() {
        if (mInstance == null) {
            mInstance = new WorldClockManager();
        }
        return mInstance;
    }

    /**
     * Reads the list back from world_clock.json, as DeskClock does at start and
     * WorldClockBrowseActivity does in a new process.
     */
    public final void loadWorldClockList(Context context) {
        File worldClockFile = new File(context.getFilesDir(), "world_clock.json");
        if (worldClockFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(worldClockFile))) {
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
                JSONArray array = new JSONArray(builder.toString());
                // The world clock list is replaced wholesale and keeps file order. Unlike the
                // countdown timers it is not sorted.
                mWorldClockList.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    mWorldClockList.add(new WorldClockConfig(object));
                }
            } catch (IOException | JSONException e) {
                LogUtils.e("loadWorldClockList", e);
            }
        }
    }

    /**
     * Rewrites the whole list, each clock as the JSON object its toString() gives.
     */
    public final void saveWorldClockList(Context context) {
        try {
            JSONArray worldClockList = new JSONArray();
            for (WorldClockConfig config : mWorldClockList) {
                worldClockList.put(new JSONObject(config.toString()));
            }
            String path = new File(context.getFilesDir(), "world_clock.json").getAbsolutePath();
            new SafeJsonWriter(path).saveFile(worldClockList);
        } catch (JSONException e) {
            LogUtils.e("saveWorldClockList", e);
        }
    }

    /**
     * The cities whose name or country holds the query, ignoring case, sorted by name. There is
     * one city for each location zone of the platform: the city is the zone's place in the user's
     * language, e.g. "Kolkata" for "Asia/Calcutta", and the country comes from the zone's region.
     */
    public static ArrayList<WorldClockBrowseActivity$WorldClockConfigBrowse> findCities(String query) {
        Locale locale = Locale.getDefault();
        String needle = query == null ? "" : query.trim().toLowerCase(locale);
        TimeZoneNames names = TimeZoneNames.getInstance(locale);
        ArrayList<WorldClockBrowseActivity$WorldClockConfigBrowse> cities = new ArrayList<>();
        for (String tz : TimeZone.getAvailableIDs(TimeZone.SystemTimeZoneType.CANONICAL_LOCATION, null, null)) {
            String city = names.getExemplarLocationName(tz);
            String countryId = TimeZone.getRegion(tz);
            String country = new Locale("", countryId).getDisplayCountry(locale);
            if ((city + "\n" + country).toLowerCase(locale).contains(needle)) {
                cities.add(new WorldClockBrowseActivity$WorldClockConfigBrowse(country, countryId, city, tz));
            }
        }
        Collator collator = Collator.getInstance(locale);
        cities.sort(Comparator.comparing(config -> config.mCity, collator));
        return cities;
    }
}
