/*
 * Holds one sleep timer's settings and converts them to and from JSON; the service receives a
 * config as the JSON text from toString and rebuilds it with the JSONObject constructor. The keys
 * uri, time, volume, shuffle and name must be present, while running, id2 and label fall back to
 * false, -1 and an empty label.
 */
package com.solvobex.alarmclock.sleep;

import org.json.JSONException;
import org.json.JSONObject;

public final class SleepTimerConfig {
    public int mId = -1;
    public String mLabel = "";
    public boolean mRunning;
    public String mName;
    /**
     * Minutes until the timer ends, added to the current time by the service.
     */
    public int mTime;
    public String mUri;
    public boolean mShuffle;
    /**
     * -1 keeps the current music volume instead of setting one.
     */
    public int mVolume;

    public SleepTimerConfig() {

    }

    public SleepTimerConfig(JSONObject object) throws JSONException {
        mUri = object.getString("uri");
        mTime = object.getInt("time");
        mVolume = object.getInt("volume");
        mShuffle = object.getBoolean("shuffle");
        mName = object.getString("name");
        if (object.has("running")) {
            mRunning = object.getBoolean("running");
        }
        // The id is read and written only under the key id2.
        if (object.has("id2")) {
            mId = object.getInt("id2");
        }
        if (object.has("label")) {
            mLabel = object.getString("label");
        }
    }

    public JSONObject asJSONObject() throws JSONException {
        JSONObject obj = new JSONObject();
        // A null uri or name leaves its key out, and the JSON constructor then throws when it
        // reads the object back.
        obj.put("uri", mUri);
        obj.put("time", mTime);
        obj.put("volume", mVolume);
        obj.put("shuffle", mShuffle);
        obj.put("name", mName);
        obj.put("id2", mId);
        obj.put("running", mRunning);
        obj.put("label", mLabel);
        return obj;
    }

    @Override
    public String toString() {
        try {
            return asJSONObject().toString();
        } catch (JSONException e) {
            // Returns an empty string when conversion fails.
            return "";
        }
    }
}
