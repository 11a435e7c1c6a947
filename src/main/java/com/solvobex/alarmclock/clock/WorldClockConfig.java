package com.solvobex.alarmclock.clock;

import org.json.JSONException;
import org.json.JSONObject;

public class WorldClockConfig {
    public final String mCity;
    public final String mTz;
    public WorldClockConfig(String city, String tz) {
        mCity = city;
        mTz = tz;
    }

    /**
     * Throws JSONException when "city" or "tz" is absent.
     */
    public WorldClockConfig(JSONObject obj) throws JSONException {
        mCity = obj.getString("city");
        mTz = obj.getString("tz");
    }

    @Override
    public final String toString() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("city", mCity);
            obj.put("tz", mTz);
            return obj.toString();
        } catch (JSONException ex) {
            return "";
        }
    }
}
