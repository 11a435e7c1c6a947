package com.solvobex.alarmclock.clock;

import java.util.TimeZone;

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

    /**
     * The two arguments of hours_minutes_short for this clock's offset from the default zone at
     * currentTimeMillis: the signed hours and the padded minutes, e.g. "-5" and "30".
     */
    public final Object[] getOffsetFormatArgs(long currentTimeMillis) {
        TimeZone timeZone = TimeZone.getTimeZone(mTz);
        TimeZone defaultZone = TimeZone.getDefault();
        // Both offsets are taken at the same instant, so each zone's daylight saving state
        // is applied as of now.
        // Worked example: a zone at +5:30 against a default of +1:00 gives 16,200,000 ms,
        // so 270 minutes, 4 hours and 30 minutes. Java division truncates toward zero, so
        // -330 minutes gives -5 hours; the minutes come from the whole offset's size.
        int offsetMinutes = (timeZone.getOffset(currentTimeMillis) - defaultZone.getOffset(currentTimeMillis)) / 60000;
        int offsetHours = offsetMinutes / 60;
        String hoursText;
        // The sign comes from the whole offset, so -0:30 keeps its "-" although its hours are 0.
        if (offsetMinutes >= 0) {
            hoursText = String.format("+%d", offsetHours);
        } else {
            hoursText = String.format("-%d", -offsetHours);
        }
        Object[] formatArgs = new Object[2];
        formatArgs[0] = hoursText;
        // %02d pads the minute part, e.g. 5 becomes "05".
        formatArgs[1] = String.format("%02d", Math.abs(offsetMinutes) % 60);
        return formatArgs;
    }
}
