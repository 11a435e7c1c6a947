/*
 * Shows AlarmTestBottomSheet on a bare AppCompatActivity, with a file or folder URI put into its
 * "uri" argument, and watches the TestAlarmKlaxon instance's fields: its MediaPlayer, song list
 * and started flag. Because the klaxon starts off the main thread, show polls the sheet's view
 * with a predicate instead of idling once. Sound files are one-byte files passed to
 * AlarmRingingTest.sound. The tests cover looping playback on the alarm stream and its release on
 * dismiss, a folder queued by name with a next button, and an empty folder's error text.
 */
package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvobex.alarmclock.alarms.AlarmRingingTest;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.alarms.TestAlarmKlaxon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class AlarmTestBottomSheetTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity.
     */
    private final AppCompatActivity mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Assertions read the klaxon's package-visible fields directly rather than through the sheet.
     */
    private final TestAlarmKlaxon mKlaxon = TestAlarmKlaxon.getInstance();

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The file holds a single placeholder byte. It only has to exist, and its file URI goes to
     * AlarmRingingTest.sound before the sheet plays it.
     */
    private File audioFile(File dir, String name) throws Exception {
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[]{1});
        AlarmRingingTest.sound(Uri.fromFile(file));
        return file;
    }

    /** Shows the sheet for the sound; the klaxon starts off the main thread, so it waits for shown. */
    private AlarmTestBottomSheet show(Uri uri, Predicate<View> shown) throws Exception {
        AlarmTestBottomSheet sheet = AlarmTestBottomSheet.newInstance(mActivity, null, false, "Tone", null,
                R.drawable.ic_bell_outline);
        // The URI is added to the arguments after newInstance but before show, so the fragment
        // finds it once it is created.
        sheet.getArguments().putParcelable("uri", uri);
        sheet.show(mActivity.getSupportFragmentManager(), "alarm_test");
        // Up to 500 polls with 10 ms sleeps, about five seconds plus idle time, before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (shown.test(sheet.requireView())) {
                return sheet;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the sheet did not show the sound");
    }

    /**
     * Matches Predicate<View> so it can be passed as this::playing. It is true once the klaxon
     * holds a player that reports playing.
     */
    private boolean playing(View view) {
        return mKlaxon.mMediaPlayer != null && mKlaxon.mMediaPlayer.isPlaying();
    }

    @Test
    public void aFilePlaysOnTheAlarmStreamUntilTheSheetCloses() throws Exception {
        File file = audioFile(mActivity.getCacheDir(), "tone.ogg");
        AlarmTestBottomSheet sheet = show(Uri.fromFile(file), this::playing);
        // The player is captured before dismiss because dismiss clears mMediaPlayer. The kept
        // shadow can then still report the END state.
        MediaPlayer player = mKlaxon.mMediaPlayer;
        ShadowMediaPlayer shadow = Shadows.shadowOf(player);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        assertTrue(player.isLooping());
        assertEquals(AudioAttributes.USAGE_ALARM, shadow.getAudioAttributes().getUsage());
        View view = sheet.requireView();
        assertEquals("Tone", ((TextView) view.findViewById(R.id.play_info_title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.progress).getVisibility());
        // A single file has no queue, so there is no progress bar and the next button stays
        // invisible.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.next).getVisibility());

        sheet.dismiss();
        idle();
        assertNull(mKlaxon.mMediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
        assertFalse(mKlaxon.mStarted);
    }

    @Test
    public void aFolderPlaysItsSongsInTurnAndAnEmptyOneShowsTheError() throws Exception {
        File folder = new File(mActivity.getCacheDir(), "songs");
        folder.mkdirs();
        // b.mp3 is created before a.mp3, yet a.mp3 plays first below, so the queue follows file
        // names and not creation order.
        File second = audioFile(folder, "b.mp3");
        File first = audioFile(folder, "a.mp3");
        // The text file is not a registered sound, and the song count of 2 shows it is left out of
        // the queue.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{1});
        // Waits for both playback and the visible next button, since the button may appear after
        // playback starts.
        AlarmTestBottomSheet sheet = show(Uri.fromFile(folder), view -> playing(view) && view.findViewById(R.id.next).getVisibility() == View.VISIBLE);
        assertEquals(2, mKlaxon.mSongs.size());
        assertEquals(DataSource.toDataSource(mActivity, Uri.fromFile(first)),
                Shadows.shadowOf(mKlaxon.mMediaPlayer).getDataSource());
        View next = sheet.requireView().findViewById(R.id.next);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        idle();
        assertEquals(DataSource.toDataSource(mActivity, Uri.fromFile(second)),
                Shadows.shadowOf(mKlaxon.mMediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, Shadows.shadowOf(mKlaxon.mMediaPlayer).getState());
        sheet.dismiss();
        idle();

        File empty = new File(mActivity.getCacheDir(), "empty");
        empty.mkdirs();
        // An empty folder never plays, so the wait is on the status text instead.
        sheet = show(Uri.fromFile(empty), view -> view.findViewById(R.id.status).getVisibility() == View.VISIBLE);
        TextView status = sheet.requireView().findViewById(R.id.status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(mActivity.getString(R.string.klaxon_play_error_no_files), status.getText().toString());
        assertNull(mKlaxon.mMediaPlayer);
        sheet.dismiss();
    }
}
