package com.solvobex.alarmclock.clock;

import android.content.Context;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.SafeJsonWriter;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the world clocks in display order and writes them to world_clock.json in the app's files
 * directory, which DeskClock reads back on start.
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
}
