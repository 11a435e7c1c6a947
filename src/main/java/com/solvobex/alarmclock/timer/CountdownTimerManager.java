package com.solvobex.alarmclock.timer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.SafeJsonWriter;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.sleep.ConfigIdPredicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds the countdown timers in memory and writes them to countdown_timer.json in the app's files
 * directory, where DeskClock reads them at start. Every change of a timer's run state is handed to
 * CountdownTimerService as START_TIMER, which brings the expiry alarm and the notification in line
 * with the config.
 */
public final class CountdownTimerManager {
    private static final String TAG = "CountdownTimerManager";
    /**
     * What the +1 button and the +1 swipe add.
     */
    private static final long PLUS_ONE_MILLIS = 60000L;

    public static CountdownTimerManager mInstance;
    public final ArrayList<CountdownTimerConfig> mTimerList = new ArrayList<>();
    /**
     * The last deleted timer, while its undo bar is shown.
     */
    public CountdownTimerConfig mUndoConfig;
    public int mLastId = -1;

    public static CountdownTimerManager getInstance() {
        if (mInstance == null) {
            mInstance = new CountdownTimerManager();
        }
        return mInstance;
    }

    /**
     * Rewrites the whole list. If serialising fails, the error is logged and no file is written.
     */
    public void saveTimerList(Context context) {
        try {
            JSONArray timerList = new JSONArray();
            for (CountdownTimerConfig config : mTimerList) {
                timerList.put(config.asJSONObject());
            }
            String path = new File(context.getFilesDir(), "countdown_timer.json").getAbsolutePath();
            new SafeJsonWriter(path).saveFile(timerList);
        } catch (JSONException e) {
            LogUtils.e("saveTimerList", e);
        }
    }

    /**
     * Reads the list back from countdown_timer.json, as DeskClock does at start and
     * CountdownTimerService does in a new process.
     */
    public void loadTimerList(Context context) {
        // Reset before loading, so that after a successful read mLastId is the highest stored id,
        // or -1 for an empty array.
        mLastId = -1;
        File timerFile = new File(context.getFilesDir(), "countdown_timer.json");
        if (timerFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(timerFile))) {
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators. JSON only allows newlines as whitespace
                    // between tokens, so parsing is unaffected.
                    builder.append(line);
                }
                JSONArray array = new JSONArray(builder.toString());
                // The list is cleared only after the text parsed as an array. A malformed file
                // leaves the old list untouched, but a bad element midway leaves it partly filled.
                mTimerList.clear();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    CountdownTimerConfig config = new CountdownTimerConfig();
                    config.fromJSONObject(object);
                    if (config.mId > mLastId) {
                        mLastId = config.mId;
                    }
                    mTimerList.add(config);
                }
                // Sorted by the natural order of CountdownTimerConfig.
                Collections.sort(mTimerList);
            } catch (IOException | JSONException e) {
                // Read and parse errors are only logged, and startup continues with whatever the
                // list holds.
                LogUtils.e("loadTimerList", e);
            }
        }
    }

    public CountdownTimerConfig getTimerWithId(int id) {
        return (CountdownTimerConfig) mTimerList.stream()
                .filter(new ConfigIdPredicate(id, 1)).findFirst().orElse(null);
    }

    /**
     * Running timers, expired ones that still ring included.
     */
    public List<CountdownTimerConfig> getRunningTimerList() {
        return mTimerList.stream().filter(config -> config.mRunning).collect(Collectors.toList());
    }

    /**
     * A timer with the next id and the default timer sound, not yet in the list.
     */
    public CountdownTimerConfig getNewCountdownTimerConfig(Context context) {
        CountdownTimerConfig config = new CountdownTimerConfig();
        config.mId = ++mLastId;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String uri = prefs.getString("default_timer_alarm_uri", null);
        config.mUri = uri != null ? uri : Settings.System.DEFAULT_ALARM_ALERT_URI.toString();
        String name = prefs.getString("default_timer_alarm_name", null);
        config.mName = name != null ? name
                : Utils.getRingToneTitle(context, Settings.System.DEFAULT_ALARM_ALERT_URI);
        return config;
    }

    /**
     * Starts a stopped timer with its whole time, or a paused one with what was left.
     */
    public void startTimer(Context context, int id) {
        CountdownTimerConfig config = getTimerWithId(id);
        if (config == null || config.mRunning) {
            return;
        }
        long now = System.currentTimeMillis();
        config.mStartTime = now;
        config.mStopTime = now + config.getRemainingTimeMillis();
        config.mRunning = true;
        saveTimerList(context);
        LogUtils.d(TAG, "startTimer config " + config);
        updateService(context, config);
    }

    /**
     * Stops the timer and clears its run state; an expired timer that ringing ends is removed
     * when it is marked delete-after-use.
     */
    public void resetTimer(Context context, int id) {
        CountdownTimerConfig config = getTimerWithId(id);
        if (config == null) {
            return;
        }
        boolean used = config.mRunning && config.getRemainingTimeMillis() <= 0;
        config.mRunning = false;
        config.mStartTime = 0L;
        config.mStopTime = 0L;
        config.mEllapsedTime = 0L;
        if (used && config.mDeleteAfterUse) {
            mTimerList.remove(config);
        }
        saveTimerList(context);
        LogUtils.d(TAG, "resetTimer config " + config);
        updateService(context, config);
    }

    /**
     * A running timer ends a minute later, an expired one a minute from now; a paused timer gets a
     * minute more left; a stopped timer is set a minute longer.
     */
    public void addTimeToTimer(Context context, int id) {
        CountdownTimerConfig config = getTimerWithId(id);
        if (config == null) {
            return;
        }
        if (config.mRunning) {
            config.mStopTime = Math.max(config.mStopTime, System.currentTimeMillis()) + PLUS_ONE_MILLIS;
        } else if (config.isPaused()) {
            config.mEllapsedTime -= PLUS_ONE_MILLIS;
        } else {
            config.mTime += (int) (PLUS_ONE_MILLIS / 1000);
        }
        saveTimerList(context);
        if (config.mRunning) {
            updateService(context, config);
        }
    }

    private static void updateService(Context context, CountdownTimerConfig config) {
        Intent intent = new Intent(context, CountdownTimerService.class);
        intent.setAction("START_TIMER");
        intent.putExtra("timer_config", config.toString());
        context.startService(intent);
    }
}
