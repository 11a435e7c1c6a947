package com.solvobex.alarmclock.stopwatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

/**
 * The stopwatch's lap state, shared by the fragment and the service: the lap lengths, the
 * positions of the slowest and the fastest laps, and the handler that runs the time.
 */
public final class StopWatchManager {
    public static StopWatchManager mInstance;
    /** The handler that counts the current lap's time. */
    public StopWatchHandler mStopWatchHandler;
    /** The lap lengths in ms, in the order they were recorded. */
    public List<Long> mLapTimes;
    /** Positions of the slowest lap. */
    public List<Integer> mSlowestLapPositions;
    /** Positions of the fastest lap. */
    public List<Integer> mFastestLapPositions;

    private StopWatchManager() {
        mLapTimes = new ArrayList<>();
        mSlowestLapPositions = new ArrayList<>();
        mFastestLapPositions = new ArrayList<>();
        mStopWatchHandler = new StopWatchHandler();
    }

    /**
     * Built on the first call; later calls return that same instance.
     */
    public static StopWatchManager getInstance() {
        if (mInstance == null) {
            mInstance = new StopWatchManager();
        }
        return mInstance;
    }

    public final long getEllapsedTime() {
        return mStopWatchHandler._elapsedTime.getValue();
    }

    /**
     * -1 marks "no value" and gives an empty result. Positions are zero-based and every duplicate
     * is reported, e.g. laps [5, 3, 5] with value 5 give [0, 2].
     */
    public final ArrayList<Integer> getPositionsOfValue(long valueToFind) {
        ArrayList<Integer> positions = new ArrayList<>();
        if (valueToFind != -1) {
            // The list holds Long lap lengths in the order they were recorded.
            Iterator<Long> it = mLapTimes.stream().iterator();
            int i = 0;
            while (it.hasNext()) {
                if (it.next().longValue() == valueToFind) {
                    positions.add(i);
                }
                i++;
            }
        }
        return positions;
    }

    public final boolean isRunning() {
        return mStopWatchHandler.timerState.getValue() == StopWatchState.RUNNING;
    }

    public final void resetTimer(Context context) {
        mStopWatchHandler._timerState.setValue(StopWatchState.RESET);
        mStopWatchHandler._elapsedTime.setValue(0L);
        mLapTimes.clear();
        updateMinMaxLaptimes();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("laplist").apply();
    }

    /**
     * Drops the laps and their highlights but leaves the running time and state alone.
     */
    public final void clearLaps(Context context) {
        mLapTimes.clear();
        updateMinMaxLaptimes();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("laplist").apply();
    }

    public final void startNewLap(Context context) {
        mLapTimes.add(getInstance().getEllapsedTime());
        // Elapsed time is read and zeroed on the shared instance, while laps go into this one's
        // list.
        getInstance().mStopWatchHandler._elapsedTime.setValue(0L);
        updateMinMaxLaptimes();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (mLapTimes.size() != 0) {
            // Stored as comma-joined numbers, e.g. laps [1200, 950] become "1200,950".
            edit.putString("laplist", TextUtils.join(",", mLapTimes));
        } else {
            edit.remove("laplist");
        }
        edit.apply();
    }

    /**
     * Replaces earlier field contents. mSlowestLapPositions gets the positions of the max lap and
     * mFastestLapPositions those of the min. An empty list falls back to -1, so both become empty.
     */
    public final void updateMinMaxLaptimes() {
        Long none = -1L;
        Optional<Long> max = mLapTimes.stream().max(Comparator.naturalOrder());
        this.mSlowestLapPositions = getPositionsOfValue(max.orElse(none));
        Optional<Long> min = mLapTimes.stream().min(Comparator.naturalOrder());
        this.mFastestLapPositions = getPositionsOfValue(min.orElse(none));
    }
}
