/*
 * Tests the city search screen: typing a query runs a search on the activity's executor, shows a
 * progress overlay while it runs, and fills the result list. Picking a result adds the city to the
 * saved world clock list. The shared search helper holds the executor so the overlay can be seen,
 * then waits for the executor and idles the main looper so the results arrive; ClockFragmentTest
 * uses it too. Saved cities are checked in world_clock.json in the files directory.
 */
package com.solvobex.alarmclock.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WorldClockBrowseActivityTest {

    /**
     * Types the query and lets its search run: the overlay shows while the search thread works
     * (held here until the overlay is seen) and hides when the results are in.
     */
    static void search(WorldClockBrowseActivity activity, String query) throws Exception {
        View overlay = activity.findViewById(R.id.query_progressbar);
        // The latch keeps this first task running until the overlay has been checked, so the
        // search started by setText cannot finish before that check.
        CountDownLatch busy = new CountDownLatch(1);
        activity.mExecutorService.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                // Sets the interrupt status again, because catching the exception clears it.
                Thread.currentThread().interrupt();
            }
        });
        ((EditText) activity.findViewById(R.id.query_pattern_text)).setText(query);
        // Idling delivers the text change, so the search starts and the overlay shows.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        busy.countDown();
        // Waiting on an empty task's future blocks until the executor reaches it, after the search
        // work queued ahead of it; the idle that follows then runs the results posted to the main
        // thread.
        activity.mExecutorService.submit(() -> { }).get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void aCityPickedInANewProcessJoinsTheSavedCities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the singleton makes getInstance build a fresh manager, so only Tokyo is in the
        // list that is saved.
        WorldClockManager.mInstance = null;
        WorldClockManager.getInstance().mWorldClockList.add(new WorldClockConfig("Tokyo", "Asia/Tokyo"));
        WorldClockManager.getInstance().saveWorldClockList(app);
        // the screen is restored in a new process
        WorldClockManager.mInstance = null;
        WorldClockBrowseActivity activity = Robolectric.buildActivity(WorldClockBrowseActivity.class)
                .setup(new Bundle()).get();
        search(activity, "berl");
        ((RecyclerView) activity.findViewById(R.id.query_result)).findViewHolderForAdapterPosition(0).itemView.performClick();

        JSONArray saved = new JSONArray(Files.readString(new File(app.getFilesDir(), "world_clock.json").toPath()));
        assertEquals(2, saved.length());
        assertEquals("Tokyo", saved.getJSONObject(0).getString("city"));
        assertEquals("Berlin", saved.getJSONObject(1).getString("city"));
    }

    @Test
    public void theSearchFiltersTheCitiesAsTheUserTypes() throws Exception {
        WorldClockBrowseActivity activity = Robolectric.buildActivity(WorldClockBrowseActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.query_result);
        // The screen opens with every city.
        activity.mExecutorService.submit(() -> { }).get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.getAdapter().getItemCount() > 300);

        search(activity, "berl");
        // The query berl matches exactly one city.
        assertEquals(1, results.getAdapter().getItemCount());
        View berlin = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Berlin", ((TextView) berlin.findViewById(R.id.clock_city)).getText().toString());
        assertEquals("Germany", ((TextView) berlin.findViewById(R.id.clock_city_ext)).getText().toString());
        assertEquals("Europe/Berlin", ((TextClock) berlin.findViewById(R.id.clock_time_digital)).getTimeZone());

        search(activity, "no such city");
        // A query that matches nothing leaves the list empty.
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
