/*
 * Exercises StopWatchManager's lap bookkeeping with no service or screen. lap() writes the
 * handler's elapsed time and calls startNewLap, as the stopwatch would at the moment of a lap. The
 * checks cover the stored lap times, the fastest and slowest positions, the laplist preference,
 * and what clearLaps keeps that resetTimer drops. setUp clears the shared instance so each test
 * builds a new manager.
 */
package com.solvobex.alarmclock.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StopWatchManagerTest {
    private Context mContext;
    private StopWatchManager mManager;

    @Before
    public void setUp() {
        StopWatchManager.mInstance = null;
        mContext = RuntimeEnvironment.getApplication();
        mManager = StopWatchManager.getInstance();
    }

    private void lap(long millis) {
        // Sets _elapsedTime directly on the handler, so each lap's length is exactly the given
        // value.
        mManager.mStopWatchHandler._elapsedTime.setValue(millis);
        mManager.startNewLap(mContext);
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    @Test
    public void aLapTakesTheTimeZeroesItSavesTheListAndMarksFastestAndSlowest() {
        lap(1200);
        assertEquals(0L, mManager.getEllapsedTime());
        // One lap is both the fastest and the slowest.
        assertEquals(Collections.singletonList(0), mManager.mFastestLapPositions);

        lap(950);
        lap(1200);
        lap(1000);
        assertEquals(Arrays.asList(1200L, 950L, 1200L, 1000L), mManager.mLapTimes);
        assertEquals("1200,950,1200,1000", prefs().getString("laplist", null));
        // Every lap of the slowest length is marked.
        assertEquals(Arrays.asList(0, 2), mManager.mSlowestLapPositions);
        // 950 is the only shortest lap, at position 1.
        assertEquals(Collections.singletonList(1), mManager.mFastestLapPositions);
    }

    @Test
    public void clearingLapsKeepsTheRunningTimeWhileResetDropsEverything() {
        lap(700);
        lap(900);
        StopWatchHandler handler = mManager.mStopWatchHandler;
        // Running with 450 ms on the clock, so clearLaps can be seen to leave both the state and
        // the time alone.
        handler._timerState.setValue(StopWatchState.RUNNING);
        handler._elapsedTime.setValue(450L);

        mManager.clearLaps(mContext);
        assertTrue(mManager.mLapTimes.isEmpty());
        assertTrue(mManager.mSlowestLapPositions.isEmpty());
        assertTrue(mManager.mFastestLapPositions.isEmpty());
        assertFalse(prefs().contains("laplist"));
        assertTrue(mManager.isRunning());
        assertEquals(450L, mManager.getEllapsedTime());

        // A lap after the clear puts a list back, so resetTimer has laps to drop.
        lap(300);
        mManager.resetTimer(mContext);
        assertFalse(mManager.isRunning());
        assertEquals(StopWatchState.RESET, handler.timerState.getValue());
        assertEquals(0L, mManager.getEllapsedTime());
        assertTrue(mManager.mLapTimes.isEmpty());
        assertTrue(mManager.mFastestLapPositions.isEmpty());
        assertFalse(prefs().contains("laplist"));
    }
}
