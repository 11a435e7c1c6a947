/*
 * Checks WorldClockConfig's offset text and WorldClockManager.findCities under Robolectric. The
 * offset helper formats a config's arguments for the current time with the hours_minutes_short
 * string, so the text is the zone's offset from the JVM default zone, which the tests change. The
 * After method restores the default zone and empties the manager's shared list.
 */
package com.solvobex.alarmclock.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solvobex.alarmclock.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {
    private final TimeZone mDefault = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(mDefault);
        WorldClockManager.getInstance().mWorldClockList.clear();
    }

    private static String offset(String tz) {
        // The city name is empty because only the zone affects the offset.
        Context context = RuntimeEnvironment.getApplication();
        return context.getString(R.string.hours_minutes_short,
                new WorldClockConfig("", tz).getOffsetFormatArgs(System.currentTimeMillis()));
    }

    @Test
    public void theOffsetTextTakesItsSignFromTheWholeOffset() {
        // Zones without daylight saving, so the offsets hold all year.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Against UTC, the text is the zone's own offset: +9:00, -4:00, +5:30, and +0:00 for zero.
        assertEquals("+9:00", offset("Asia/Tokyo"));
        assertEquals("-4:00", offset("America/Caracas"));
        assertEquals("+5:30", offset("Asia/Kolkata"));
        assertEquals("+0:00", offset("UTC"));

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // With Kolkata at +5:30 as the local zone, the sign follows the whole difference: UTC
        // gives -5:30, Karachi at +5:00 gives -0:30, Dhaka at +6:00 gives +0:30, and Kathmandu at
        // +5:45 gives +0:15.
        assertEquals("-5:30", offset("UTC"));
        assertEquals("-0:30", offset("Asia/Karachi"));
        assertEquals("+0:30", offset("Asia/Dhaka"));
        assertEquals("+0:15", offset("Asia/Kathmandu"));
    }

    @Test
    public void theCitySearchMatchesCityRegionOrCountryIgnoringCase() {
        // Despite the leading space and the capitals, the query must find Berlin exactly once,
        // with its zone, country code and country name.
        ArrayList<WorldClockBrowseActivity$WorldClockConfigBrowse> berlin = WorldClockManager.findCities(" BERL");
        assertEquals(1, berlin.size());
        assertEquals("Berlin", berlin.get(0).mCity);
        assertEquals("Europe/Berlin", berlin.get(0).mTz);
        assertEquals("DE", berlin.get(0).mCountryId);
        assertEquals("Germany", berlin.get(0).mCityExt);

        // The city is the place's current name; the zone keeps the platform's id.
        ArrayList<WorldClockBrowseActivity$WorldClockConfigBrowse> kolkata = WorldClockManager.findCities("kolkata");
        assertEquals(1, kolkata.size());
        assertEquals("India", kolkata.get(0).mCityExt);
        assertEquals(TimeZone.getTimeZone("Asia/Kolkata").getRawOffset(),
                TimeZone.getTimeZone(kolkata.get(0).mTz).getRawOffset());

        // The country finds its cities, sorted by name.
        ArrayList<WorldClockBrowseActivity$WorldClockConfigBrowse> australia = WorldClockManager.findCities("australia");
        assertTrue(australia.size() > 5);
        for (int i = 1; i < australia.size(); i++) {
            // A strictly negative comparison means the names ascend under the default locale's
            // Collator and no two are equal.
            assertTrue(Collator.getInstance().compare(australia.get(i - 1).mCity, australia.get(i).mCity) < 0);
            assertEquals("AU", australia.get(i).mCountryId);
        }

        assertEquals(0, WorldClockManager.findCities("no such city").size());
        // An empty query matches every city, more than 300 of them.
        assertTrue(WorldClockManager.findCities("").size() > 300);
    }
}
