/*
 * Keeps the shared in-memory list of sleep timer configs behind a singleton created on first use,
 * and writes that list to sleep_timer.json in the app's files directory. The service changes a
 * config's running flag in this list and then calls saveTimerList to persist it.
 */
package com.solvobex.alarmclock.sleep;

import android.content.Context;

import com.solvobex.alarmclock.SafeJsonWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import com.solvobex.alarmclock.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SleepTimerManager {
    public static SleepTimerManager mInstance;
    public final ArrayList<SleepTimerConfig> mSleepTimerList = new ArrayList<>();
    public int mLastId;

    public static SleepTimerManager getInstance() {
        if (mInstance == null) {
            mInstance = new SleepTimerManager();
        }
        return mInstance;
    }

    /**
     * Serializes the configs in list order into a JSON array and hands it to SafeJsonWriter; if a
     * config fails to convert, the error is logged and no file is written.
     */
    public final void saveTimerList(Context context) {
        try {
            JSONArray sleepTimerList = new JSONArray();
            Iterator it = mSleepTimerList.iterator();
            while (it.hasNext()) {
                JSONObject obj = ((SleepTimerConfig)it.next()).asJSONObject();
                sleepTimerList.put(obj);
            }
            final String sleepTimerPath = new File(context.getFilesDir(),
                    "sleep_timer.json").getAbsolutePath();
            SafeJsonWriter safeJsonWriter = new SafeJsonWriter(sleepTimerPath);
            safeJsonWriter.saveFile(sleepTimerList);
        } catch (JSONException e) {
            LogUtils.e("saveTimerList", e);
        }

    }
}
