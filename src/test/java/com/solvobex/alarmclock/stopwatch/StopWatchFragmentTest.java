/*
 * Builds DeskClock with Robolectric, selects the stopwatch tab and works it through its fab, small
 * fab, reset, share and long press. It then checks the time text, lap rows, icons, the laplist
 * preference and the intents that were sent. The framework does not run service starts here:
 * runServices takes each queued StopwatchService intent and feeds it to one ServiceController,
 * returning the actions so that each click can be matched to what it started. Time passes only
 * through runFor, in steps of at most 16 ms, so the stopwatch counts exactly the time a test
 * allows.
 */
package com.solvobex.alarmclock.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.view.View;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.databinding.StopwatchLapItemBinding;
import com.solvobex.alarmclock.ui.DeskClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** The stopwatch tab's jobs, through DeskClock, its buttons and the service they start. */
@RunWith(RobolectricTestRunner.class)
public class StopWatchFragmentTest {
    /**
     * Saved so that tearDown can restore the JVM-wide default zone that setUp changes.
     */
    private final TimeZone mDefaultZone = TimeZone.getDefault();
    private Application mApp;
    private DeskClock mActivity;
    private StopWatchFragment mFragment;
    /**
     * One service instance takes every start in a test, so its notification and foreground state
     * can be read across clicks.
     */
    private final ServiceController<StopwatchService> mService =
            Robolectric.buildService(StopwatchService.class).create();

    @Before
    public void setUp() {
        // Drops the shared manager so that no stopwatch state carries over from an earlier test.
        StopWatchManager.mInstance = null;
        // Frames, and the animations in them, run only as the test lets time pass, so the
        // stopwatch counts just that time.
        ShadowChoreographer.setPaused(true);
        mApp = RuntimeEnvironment.getApplication();
        // A half-hour zone: a duration formatted in it would show 30 minutes too many.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Set before any activity is built.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit()
                .putBoolean("app_intro_done", true).commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefaultZone);
    }

    /**
     * With a null intent the tab is picked through the bottom bar; with an intent, such as the
     * notification's, the intent alone must select it. The fragment is looked up after 100 ms of
     * frames, once the tab has been shown.
     */
    private void openTab(Intent intent) {
        mActivity = Robolectric.buildActivity(DeskClock.class, intent).setup().get();
        if (intent == null) {
            mActivity.mBottomNavbar.setSelectedItemId(R.id.menu_item_stopwatch);
        }
        runFor(100);
        mFragment = (StopWatchFragment) mActivity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /** Lets time pass frame by frame, so that animations run as on a device. */
    private static void runFor(long millis) {
        // Runs what is already due first. For example, runFor(40) then idles for 16, 16 and 8 ms,
        // while runFor(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idle();
        for (long step; millis > 0; millis -= step) {
            step = Math.min(millis, 16);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        }
    }

    /** Runs the services the tab asked for, as the system would; returns their actions. */
    private List<String> runServices() {
        List<String> actions = new ArrayList<>();
        Intent intent;
        // Drains the whole queue; intents for other services are removed without being run.
        while ((intent = shadowOf(mApp).getNextStartedService()) != null) {
            if (intent.getComponent().getClassName().equals(StopwatchService.class.getName())) {
                actions.add(intent.getAction());
                mService.withIntent(intent).startCommand(0, 1);
            }
        }
        // Lets the broadcasts and posts made by the service reach the fragment before the caller
        // checks the screen.
        runFor(0);
        return actions;
    }

    private String time() {
        return mFragment.mBinding.stopwatchText.getText().toString();
    }

    private int rows() {
        return mFragment.mBinding.stopwatchLapList.getAdapter().getItemCount();
    }

    private StopwatchLapItemBinding row(int position) {
        // Works only for rows that are laid out, because findViewHolderForAdapterPosition returns
        // null for the others.
        return ((StopWatchFragment.StopwatchLapListAdatper.ViewHolder) mFragment.mBinding.stopwatchLapList
                .findViewHolderForAdapterPosition(position)).getMBinding();
    }

    private static int resId(Drawable drawable) {
        // No drawable gives 0, so a missing icon or background fails as a mismatch rather than
        // throwing.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private int fabIcon() {
        return resId(mActivity.mFab.getDrawable());
    }

    /** The share sheet the tab opened, or null. */
    private Intent shared() {
        Intent intent;
        // Skips other started activities up to a chooser; the actual send intent is carried inside
        // it as EXTRA_INTENT.
        do {
            intent = shadowOf(mActivity).getNextStartedActivity();
        } while (intent != null && !Intent.ACTION_CHOOSER.equals(intent.getAction()));
        return intent == null ? null : intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void lap(long afterMillis) {
        runFor(afterMillis);
        mActivity.mSmallFab.performClick();
        // Each lap must start exactly one UPDATE_STOPWATCH and nothing else.
        assertEquals(Arrays.asList("UPDATE_STOPWATCH"), runServices());
    }

    @Test
    public void theFabStartsAndPausesWithALiveTimeAndANotificationAndResetZeroes() {
        openTab(null);
        assertEquals("00:00:00", time());
        assertEquals(R.drawable.ic_stopwatch_play, fabIcon());

        mActivity.mFab.performClick();
        assertEquals(Arrays.asList("START_STOPWATCH"), runServices());
        // Kept while the stopwatch runs, because its content intent is opened at the end of the
        // test, after the foreground has stopped.
        Notification notification = shadowOf(mService.get()).getLastForegroundNotification();
        runFor(61250);
        // 61250 ms is 1 min, 1 s and 250 ms, shown as minutes:seconds:milliseconds.
        assertEquals("01:01:250", time());
        // The service's broadcast turned the buttons.
        assertEquals(R.drawable.ic_stopwatch_pause, fabIcon());
        assertEquals(View.VISIBLE, mActivity.mSmallFab.getVisibility());

        // The same START_STOPWATCH action pauses a running stopwatch.
        mActivity.mFab.performClick();
        assertEquals(Arrays.asList("START_STOPWATCH"), runServices());
        runFor(1000);
        // A second later the text has not moved, so the pause held.
        assertEquals("01:01:250", time());
        assertEquals(R.drawable.ic_stopwatch_play, fabIcon());
        // Time stands on the clock, so the lap button stays.
        assertEquals(View.VISIBLE, mActivity.mSmallFab.getVisibility());
        assertTrue(shadowOf(mService.get()).isForegroundStopped());

        mFragment.mBinding.stopwatchReset.performClick();
        assertEquals(Arrays.asList("STOP_STOPWATCH"), runServices());
        // The lap button fades out.
        runFor(700);
        assertEquals("00:00:00", time());
        assertEquals(View.GONE, mActivity.mSmallFab.getVisibility());

        // The notification opens DeskClock on the stopwatch tab.
        Intent show = shadowOf(notification.contentIntent).getSavedIntent();
        openTab(show);
        assertEquals("stopwatch_fragment", mFragment.getStaticTag());
    }

    @Test
    public void lapsAreListedAndSavedMarkedAndALongPressOnTheTimeClearsThem() {
        openTab(null);
        // No lap while stopped.
        mActivity.mSmallFab.performClick();
        assertEquals(0, rows());

        mActivity.mFab.performClick();
        runServices();
        // Each lap zeroes the running time, so these are laps of 1000, 1500 and 1250 ms, and the
        // text reads zero after them.
        lap(1000);
        lap(1500);
        lap(1250);
        assertEquals("00:00:00", time());
        assertEquals("1000,1500,1250", PreferenceManager.getDefaultSharedPreferences(mApp).getString("laplist", null));
        // Another 500 ms runs before the pause; the long press at the end must keep this time.
        runFor(500);
        mActivity.mFab.performClick();
        runServices();
        runFor(100);
        assertEquals(3, rows());
        // Rows keep lap order (1000, 1500, 1250). Row 1's diff is 1500 − 1000 = 500 with an up
        // arrow, and its sum is 1000 + 1500 = 2500; row 2 is 250 shorter than row 1, so its arrow
        // points down.
        assertEquals("00:01:500", row(1).stopwatchLapTime.getText().toString());
        assertEquals("00:00:500", row(1).stopwatchLapDiff.getText().toString());
        assertEquals("00:02:500", row(1).stopwatchLapSum.getText().toString());
        assertEquals(R.drawable.ic_arrow_up_thin, resId(row(1).stopwatchLapDiff.getCompoundDrawables()[2]));
        assertEquals(R.drawable.ic_arrow_down_thin, resId(row(2).stopwatchLapDiff.getCompoundDrawables()[2]));
        // The fastest lap (1000) is green, the slowest (1500) is red, and the lap in between has
        // no circle.
        assertEquals(R.drawable.ic_stopwatch_laptime_circle_green, resId(row(0).stopwatchLapTime.getBackground()));
        assertEquals(R.drawable.ic_stopwatch_laptime_circle_red, resId(row(1).stopwatchLapTime.getBackground()));
        assertNull(row(2).stopwatchLapTime.getBackground());

        mFragment.mBinding.stopwatchText.performLongClick();
        runFor(100);
        assertEquals(0, rows());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(mApp).contains("laplist"));
        assertEquals("00:00:500", time());
    }

    @Test
    public void leavingTheTabHidesTheLapButtonAndOpeningItRestoresTheSavedLaps() {
        openTab(null);
        mActivity.mFab.performClick();
        runServices();
        mActivity.mBottomNavbar.setSelectedItemId(R.id.menu_item_clock);
        runFor(100);
        assertEquals(View.GONE, mActivity.mSmallFab.getVisibility());

        // Saved while the tab is away; the trailing comma still yields three laps.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putString("laplist", "3000,2000,4000,").commit();
        mActivity.mBottomNavbar.setSelectedItemId(R.id.menu_item_stopwatch);
        // The stopwatch has run since the fab click: 100 + 1900 = 2000 ms, which reads 00:02:00
        // because a zero millisecond part shows as two digits.
        runFor(1900);
        // Looked up again because the tab switch may have replaced the fragment.
        mFragment = (StopWatchFragment) mActivity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(View.VISIBLE, mActivity.mSmallFab.getVisibility());
        assertEquals("00:02:00", time());
        assertEquals(3, rows());
        assertEquals("00:04:00", row(2).stopwatchLapTime.getText().toString());
        // Among 3000, 2000 and 4000, row 1 is the fastest and row 2 the slowest.
        assertEquals(R.drawable.ic_stopwatch_laptime_circle_green, resId(row(1).stopwatchLapTime.getBackground()));
        assertEquals(R.drawable.ic_stopwatch_laptime_circle_red, resId(row(2).stopwatchLapTime.getBackground()));
    }

    @Test
    public void sharingWhileStoppedSendsTheLapsAsCsvOrTheTimeAsText() throws Exception {
        openTab(null);
        // Nothing to share yet.
        mFragment.mBinding.stopwatchShare.performClick();
        assertNull(shared());

        mActivity.mFab.performClick();
        runServices();
        runFor(2500);
        mFragment.mBinding.stopwatchShare.performClick();
        // Sharing while running sends nothing.
        assertNull(shared());
        mActivity.mFab.performClick();
        runServices();
        mFragment.mBinding.stopwatchShare.performClick();
        Intent send = shared();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("00:02:500", send.getStringExtra(Intent.EXTRA_TEXT));

        mActivity.mFab.performClick();
        runServices();
        // The paused 2500 ms, now running again, becomes the first lap right away; the next two
        // laps are 61000 and 60500 ms.
        lap(0);
        lap(61000);
        lap(60500);
        mActivity.mFab.performClick();
        runServices();
        mFragment.mBinding.stopwatchShare.performClick();
        send = shared();
        assertEquals("text/csv", send.getType());
        // The receiver needs this grant to read the file behind the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(mApp.getPackageName() + ".fileprovider", uri.getAuthority());
        assertEquals(uri, send.getClipData().getItemAt(0).getUri());
        String name;
        // The file name is read back through the provider's DISPLAY_NAME column and then found
        // under laptimes in the cache directory.
        try (Cursor cursor = mApp.getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
        String csv = new String(Files.readAllBytes(new File(mApp.getCacheDir(), "laptimes/" + name).toPath()),
                StandardCharsets.UTF_8);
        // The first row's diff and sum are zero; row 2's diff is 61000 − 2500 = 58500 and its sum
        // is 63500; row 3's diff is −500, signed where the others are space-padded, and its sum is
        // 124000.
        assertEquals("num,lapTime,diffTime,sumTime\n"
                + "1,00:02:500, 00:00:00,00:00:00\n"
                + "2,01:01:00, 00:58:500,01:03:500\n"
                + "3,01:00:500,-00:00:500,02:04:00\n", csv);
    }
}
