/*
 * Exercises BrowseActivity as the sleep and countdown timers' sound picker. open builds the
 * caller's extras, settle drains the activity's executor and the main looper so query results
 * reach the list, and titles lays the RecyclerView out at a fixed size to read each row's title.
 * The first test queries BrowseListsTest.MediaProvider and covers search filtering, tabs, preview
 * arguments, result extras and the recents tab. The second serves an m3u playlist from a local
 * HttpServer and covers the URL tab's error, listing and deletion.
 */
package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solvobex.alarmclock.BrowseListsTest;
import com.solvobex.alarmclock.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The sound picker as the sleep and countdown timers open it. */
@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {

    // the extras of SleepTimerFragment.getLocalBrowseIntent or CountdownTimerItemClickListener
    private static BrowseActivity open(boolean sleep) {
        // Sleep gets stream 3 and shuffle on, the timer stream 4 and shuffle off, and both use
        // volume 7 and the custom flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowseActivity.class)
                .putExtra(sleep ? "alarm_type_sleep" : "alarm_type_timer", true).putExtra("alarm_volume", 7)
                .putExtra("alarm_random", sleep).putExtra("alarm_stream", sleep ? 3 : 4).putExtra("alarm_custom", true);
        return Robolectric.buildActivity(BrowseActivity.class, intent).setup().get();
    }

    // lets the worker and the main thread finish, twice as a URL's answer queries again
    private static List<String> settle(BrowseActivity activity) throws Exception {
        for (int i = 0; i < 2; i++) {
            // Waiting on an empty task blocks, for at most five seconds, until the executor
            // reaches it. Idling then delivers what the worker posted to the main thread.
            activity.mExecutorService.submit(() -> { }).get(5, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
        }
        return titles(activity.findViewById(R.id.query_result));
    }

    /**
     * Without measure and layout a RecyclerView has no child views. The 4000 pixel height leaves
     * room for every row in these tests.
     */
    public static List<String> titles(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /**
     * Uses the child index; the list is never scrolled here, so it matches the order titles
     * returns.
     */
    private static View row(BrowseActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.query_result)).getChildAt(position);
    }

    @Test
    public void eachTabListsItsSoundsForTheSearchTextAndAPickedRowGoesBackIntoTheRecents() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        BrowseListsTest.MediaProvider provider = Robolectric.buildContentProvider(BrowseListsTest.MediaProvider.class).create("media").get();
        BrowseActivity activity = open(true);
        // Before any tab or search, all three matching entries are listed.
        assertEquals(List.of("Bell", "Morning Rock", "Rock ringtone"), settle(activity));

        // the typed text filters after a pause in typing, off the UI thread behind the progress view
        ((TextView) activity.findViewById(R.id.query_pattern_text)).setText("rock");
        // The gate task occupies the worker, so the query queued after the 300 ms typing pause
        // stays pending and the progress view can be seen.
        CountDownLatch gate = new CountDownLatch(1);
        activity.mExecutorService.submit(() -> gate.await(5, TimeUnit.SECONDS));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View progress = activity.findViewById(R.id.query_progressbar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        gate.countDown();
        assertEquals(List.of("Morning Rock", "Rock ringtone"), settle(activity));
        assertEquals(View.GONE, progress.getVisibility());

        activity.findViewById(R.id.browse_tab_songs).performClick();
        // The songs tab still applies the "rock" text, so only matching songs appear.
        assertEquals(List.of("Rock Anthem", "Soft rock"), settle(activity));

        // the preview plays as the timer will: its stream, volume and shuffle
        row(activity, 0).findViewById(R.id.play_icon).performClick();
        ShadowLooper.idleMainLooper();
        Bundle args = activity.getSupportFragmentManager().findFragmentByTag("alarm_test").getArguments();
        assertEquals(Uri.parse("content://media/external/audio/media/11"), args.getParcelable("uri"));
        // The preview arguments mirror open(true): stream 3, volume 7 and shuffle on.
        assertEquals(List.of(3, 7, true), List.of(args.getInt("audio_stream"), args.getInt("volume"), args.getBoolean("random")));

        row(activity, 0).performClick();
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertTrue(activity.isFinishing());
        // A row click returns the picked URI and name along with the volume and shuffle from the
        // caller's intent.
        assertEquals("content://media/external/audio/media/11", result.getStringExtra("alarm_uri"));
        assertEquals("Rock Anthem", result.getStringExtra("alarm_name"));
        assertEquals(7, result.getIntExtra("alarm_volume", -1));
        assertTrue(result.getBooleanExtra("alarm_random", false));

        // the next picker lists it in the recents; a long press removes a recent there only, not
        // through a recents row another tab reuses
        BrowseActivity again = open(true);
        again.findViewById(R.id.browse_tab_recents).performClick();
        assertEquals(List.of("Rock Anthem"), settle(again));
        again.findViewById(R.id.browse_tab_sounds).performClick();
        settle(again);
        // This long press is on the sounds tab, and recents still lists the sound afterwards.
        row(again, 0).performLongClick();
        again.findViewById(R.id.browse_tab_recents).performClick();
        assertEquals(List.of("Rock Anthem"), settle(again));
        row(again, 0).performLongClick();
        // A long press on the recents tab removes the entry, leaving the list empty.
        assertTrue(settle(again).isEmpty());
        provider.mDb.close();
    }

    @Test
    public void aPastedPlaylistUrlListsItsStreamsUntilDeleted() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The first stream has an EXTINF title, while the second has none and is listed by its
        // URL.
        BrowseListsTest.serve(server, "/radio.m3u", 200, "audio/x-mpegurl", null,
                "#EXTINF:-1,Radio Two\n" + base + "/two\n" + base + "/three\n");
        server.start();
        try {
            // a countdown timer rings through a MediaPlayer, which cannot play Spotify
            BrowseActivity activity = open(false);
            // Opened as a countdown timer (open(false)), the picker hides the Spotify tab.
            assertEquals(View.GONE, activity.findViewById(R.id.browse_tab_spotify).getVisibility());
            activity.findViewById(R.id.browse_tab_url).performClick();

            TextInputLayout urlLayout = activity.findViewById(R.id.paste_url_layout);
            // The server has no handler for this path, so the fetch fails and sets the layout's
            // error.
            activity.mPasteUrlText.setText(base + "/missing");
            activity.findViewById(R.id.paste_url_button).performClick();
            settle(activity);
            assertEquals(activity.getString(R.string.browse_url_error), urlLayout.getError().toString());
            activity.mPasteUrlText.setText(base + "/radio.m3u");
            // Editing the text clears the error before the next attempt.
            assertNull(urlLayout.getError());

            activity.findViewById(R.id.paste_url_button).performClick();
            assertEquals(List.of("Radio Two", base + "/three"), settle(activity));
            row(activity, 0).findViewById(R.id.delete_icon).performClick();
            BrowseActivity again = open(false);
            again.findViewById(R.id.browse_tab_url).performClick();
            // A fresh picker lists only the remaining stream, so the deletion persisted.
            assertEquals(List.of(base + "/three"), settle(again));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
