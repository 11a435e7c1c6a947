package com.solvobex.alarmclock.timer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * One countdown timer. The same JSON form is used for the saved list, the service's timer_config
 * extra and the timer-expired screen.
 *
 * A stopped timer has no run state. A running one ends at mStopTime (wall-clock millis), which may
 * lie in the past once it has expired. A paused one keeps in mEllapsedTime how much of mTime has
 * run.
 */
public final class CountdownTimerConfig implements Comparable<CountdownTimerConfig> {
    public int mId = -1;
    /**
     * The set time in seconds.
     */
    public int mTime;
    /**
     * Never null, since rows compare it with NO_RINGTONE.
     */
    public String mUri = "";
    public String mName = "";
    /**
     * -1 keeps the alarm stream's volume, otherwise the volume to ring with (1 to the maximum).
     */
    public int mVolume = -1;
    public boolean mVibrate;
    public boolean mDeleteAfterUse;
    public boolean mRunning;
    public long mStartTime;
    public long mStopTime;
    public long mEllapsedTime;

    public boolean isPaused() {
        return !mRunning && mEllapsedTime != 0;
    }

    /**
     * Negative once a running timer has expired.
     */
    public long getRemainingTimeMillis() {
        if (mRunning) {
            return mStopTime - System.currentTimeMillis();
        }
        return mTime * 1000L - mEllapsedTime;
    }

    public JSONObject asJSONObject() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", mId);
        obj.put("time", mTime);
        obj.put("uri", mUri);
        obj.put("name", mName);
        obj.put("volume", mVolume);
        obj.put("vibrate", mVibrate);
        obj.put("deleteAfterUse", mDeleteAfterUse);
        obj.put("running", mRunning);
        obj.put("startTime", mStartTime);
        obj.put("stopTime", mStopTime);
        obj.put("elapsedTime", mEllapsedTime);
        return obj;
    }

    public void fromJSONObject(JSONObject obj) throws JSONException {
        mId = obj.getInt("id");
        mTime = obj.getInt("time");
        mUri = obj.getString("uri");
        // A null name is not written by put, so a missing one reads as empty.
        mName = obj.optString("name", "");
        mVolume = obj.getInt("volume");
        mVibrate = obj.getBoolean("vibrate");
        mDeleteAfterUse = obj.getBoolean("deleteAfterUse");
        mRunning = obj.getBoolean("running");
        mStartTime = obj.getLong("startTime");
        mStopTime = obj.getLong("stopTime");
        mEllapsedTime = obj.getLong("elapsedTime");
    }

    /**
     * Shorter timers first; timers of the same length in the order they were created.
     */
    @Override
    public int compareTo(CountdownTimerConfig other) {
        int byTime = Integer.compare(mTime, other.mTime);
        return byTime != 0 ? byTime : Integer.compare(mId, other.mId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountdownTimerConfig)) {
            return false;
        }
        CountdownTimerConfig other = (CountdownTimerConfig) o;
        return mId == other.mId && mTime == other.mTime && mVolume == other.mVolume
                && mVibrate == other.mVibrate && mDeleteAfterUse == other.mDeleteAfterUse
                && mRunning == other.mRunning && mStartTime == other.mStartTime
                && mStopTime == other.mStopTime && mEllapsedTime == other.mEllapsedTime
                && Objects.equals(mUri, other.mUri) && Objects.equals(mName, other.mName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId, mTime, mUri, mName, mVolume, mVibrate, mDeleteAfterUse,
                mRunning, mStartTime, mStopTime, mEllapsedTime);
    }

    @Override
    public String toString() {
        try {
            return asJSONObject().toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
