/*
 * Drives DeskClock's Timer tab under Robolectric through the rows' real views, the setup and edit
 * dialogs and the undo bar. It checks three places: the manager's in-memory configs, the
 * countdown_timer.json file re-read from disk, and the text and widths the rows show. Service
 * starts that the rows request stay queued on the shadow application until runService hands them,
 * in order, to one CountdownTimerService controller, so each step that must reach the service is
 * followed by it. setUp replaces the manager and sleep-timer singletons, and each test opens the
 * tab with showTab before it touches mFragment or mActivity.
 */
package com.solvobex.alarmclock.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.provider.ClockContract$AlarmSettingColumns;
import com.solvobex.alarmclock.sleep.SleepTimerManager;
import com.solvobex.alarmclock.ui.BrowseActivity;
import com.solvobex.alarmclock.ui.DeskClock;
import com.solvobex.alarmclock.widgets.TimerSetupView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The Timer tab's jobs, through DeskClock, the rows' real views and the service the rows start.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownTimerFragmentTest {
    private final Application mContext = RuntimeEnvironment.getApplication();
    private final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
    private CountdownTimerManager mManager;
    private DeskClock mActivity;
    private CountdownTimerFragment mFragment;
    /**
     * Built on the first runService call and reused, so later commands reach the same service
     * instance.
     */
    private ServiceController<CountdownTimerService> mService;
    /**
     * Pre-incremented for each delivered command, giving start ids 1, 2, 3 and so on within a
     * test.
     */
    private int mStartId;

    @Before
    public void setUp() {
        // Applied before any activity is built, so DeskClock sees these flags from its first
        // setup.
        mPrefs.edit().putBoolean("app_intro_done", true).putBoolean("reveal_timer_setup", false).apply();
        // no exact-alarm dialog over the tab
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Nulling the static instance makes getInstance below build a new manager, so configs from
        // an earlier test are not carried over.
        CountdownTimerManager.mInstance = null;
        SleepTimerManager.mInstance = null;   // no sleep timer that an earlier test left running
        mManager = CountdownTimerManager.getInstance();
    }

    /** Opens DeskClock as the service's notification does, on the Timer tab. */
    private void showTab(boolean createNew) {
        Intent intent = new Intent("com.solvobex.alarmclock.countdown_timer_show");
        // setup() takes the activity through create, start and resume; the boolean extra decides
        // whether the tab opens the new-timer dialog right away, as the first test shows with
        // true.
        mActivity = Robolectric.buildActivity(DeskClock.class, intent.putExtra("timer_create_new", createNew)).setup().get();
        // Lets the posted fragment transaction run; otherwise findFragmentById could still return
        // null.
        idle();
        mFragment = (CountdownTimerFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle() {
        // Runs the main-looper tasks due within the next 100 ms of shadow clock time, enough for
        // posted UI work and dialog results.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Hands CountdownTimerService what the app asked of it, then lets its broadcasts arrive. */
    private void runService() {
        Intent intent;
        // Each call pops one queued intent, so the loop drains every request made since the last
        // call, oldest first.
        while ((intent = Shadows.shadowOf(mContext).getNextStartedService()) != null) {
            if (mService == null) {
                mService = Robolectric.buildService(CountdownTimerService.class).create();
            }
            mService.withIntent(intent).startCommand(0, ++mStartId);
        }
        idle();
    }

    private TimerSetupView setupView() {
        // The setup view is found as the parent of its hours field in the newest dialog, which
        // holds only while that field sits directly inside TimerSetupView.
        return (TimerSetupView) ShadowDialog.getLatestDialog().findViewById(R.id.timer_setup_hours).getParent();
    }

    private void pressDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder row(int position) {
        // Scrolling first makes the RecyclerView bind a holder at that position; an off-screen row
        // would otherwise give null.
        mFragment.mTimersList.scrollToPosition(position);
        idle();
        return (CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder)
                mFragment.mTimersList.findViewHolderForAdapterPosition(position);
    }

    private JSONArray savedTimers() throws Exception {
        File file = new File(mContext.getFilesDir(), "countdown_timer.json");
        // Re-read on each call, so assertions see what the manager actually wrote rather than its
        // in-memory list.
        return new JSONArray(new String(Files.readAllBytes(file.toPath())));
    }

    private CountdownTimerConfig createTimer(int seconds) {
        // A long press opens the setup dialog at zero, unlike a plain click, which presets the
        // last time.
        mActivity.mFab.performLongClick();
        setupView().setTimeSeconds(seconds);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // The new timer is taken as the last config in the list; each caller creates its timers in
        // rising length, so this stays true even if the list is sorted by time.
        return mManager.mTimerList.get(mManager.mTimerList.size() - 1);
    }

    @Test
    public void theExtraOrTheFabCreatesATimerWithTheLastTimeAndALongPressFromZero() throws Exception {
        showTab(true);
        // The create-new extra is consumed: the activity strips it from its intent once used.
        assertFalse(mActivity.getIntent().hasExtra("timer_create_new"));
        assertEquals(0, setupView().getTimeSeconds());
        setupView().setTimeSeconds(90);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, mFragment.mAdapter.getItemCount());
        // 90 seconds is shown as minutes and seconds, 01:30, while the file keeps the raw seconds.
        assertEquals("01:30", row(0).countdownTimeRemaining.getText().toString());
        assertEquals(90, savedTimers().getJSONObject(0).getInt("time"));

        // cancelling the next one, preset to the last time, adds nothing
        mActivity.mFab.performClick();
        // A plain FAB click presets the dialog to the last confirmed time, 90; cancelling it below
        // adds no timer.
        assertEquals(90, setupView().getTimeSeconds());
        pressDialog(DialogInterface.BUTTON_NEGATIVE);
        mActivity.mFab.performLongClick();
        assertEquals(0, setupView().getTimeSeconds());
        setupView().setTimeSeconds(30);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        // Two saved timers, 90 and 30 seconds, show that the cancelled dialog added nothing.
        assertEquals(2, savedTimers().length());
        // The 30-second timer is now the first row, so rows run shortest first.
        assertEquals("00:30", row(0).countdownTimeRemaining.getText().toString());
        // timer_default holds the last confirmed time, which is what a plain FAB click presets.
        assertEquals(30, mPrefs.getInt("timer_default", 0));
    }

    @Test
    public void startTickPausePlusOneAndResetThroughTheRow() throws Exception {
        showTab(false);
        CountdownTimerConfig config = createTimer(120);
        // The row only queues a service start; runService delivers it before the running state is
        // checked.
        row(0).startPauseButton.performClick();
        runService();
        assertTrue(config.mRunning);
        assertTrue(savedTimers().getJSONObject(0).getBoolean("running"));

        // a minute later the tick shows what is left and the bar at half the track
        config.mStopTime -= 60000L;
        // Moving the stop time a minute earlier stands for a minute passing; the 500 ms idle lets
        // the fragment's tick redraw the row.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        String left = row(0).countdownTimeRemaining.getText().toString();
        // Either value is accepted because the real clock may cross a second boundary between the
        // shift and the tick.
        assertTrue(left, left.matches("01:00|00:5\\d"));
        int track = row(0).progressBarBackground.getWidth();
        assertTrue(track > 0);
        // With 60 of 120 seconds left the foreground bar should span half the track, within a
        // tenth; for a 400 px track that is 200 px, give or take 40.
        assertEquals(track / 2.0, row(0).progressBarForeground.getLayoutParams().width, track / 10.0);
        // run out, the bar is empty
        config.mStopTime = System.currentTimeMillis() - 5000L;
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // Once the stop time has passed, the tick lays the bar out at zero width.
        assertEquals(0, row(0).progressBarForeground.getWidth());
        // Five seconds ago plus 65 seconds puts the stop time about 60 seconds ahead, so the pause
        // below keeps about a minute.
        config.mStopTime += 65000L;

        row(0).startPauseButton.performClick();
        runService();
        assertTrue(config.isPaused());
        // With its only timer paused, the fragment's running flag clears.
        assertFalse(mFragment.mTimerRunning);
        assertEquals(60000L, config.getRemainingTimeMillis(), 10000L);
        // On a paused timer, plus one changes the remaining time at once, 60 to 120 seconds, with
        // no service round trip.
        row(0).plusOneButton.performClick();
        assertEquals(120000L, config.getRemainingTimeMillis(), 10000L);

        row(0).startPauseButton.performClick();
        runService();
        // Taken after resuming, so the plus one below can be checked as an exact 60000 ms shift.
        long stopTime = config.mStopTime;
        row(0).plusOneButton.performClick();
        runService();
        assertEquals(stopTime + 60000L, config.mStopTime);
        // After runService the shifted stop time is in the file as well.
        assertEquals(stopTime + 60000L, savedTimers().getJSONObject(0).getLong("stopTime"));

        row(0).resetButton.performClick();
        runService();
        assertFalse(config.mRunning);
        assertFalse(config.isPaused());
        // Reset shows the timer's full set time again: 120 seconds as 02:00.
        assertEquals("02:00", row(0).countdownTimeRemaining.getText().toString());
    }

    @Test
    public void deleteIsUndoneAndOnlyAStoppedTimersTimeIsEdited() throws Exception {
        showTab(false);
        CountdownTimerConfig config = createTimer(60);
        createTimer(300);
        // Row 0 is the 60-second timer, because rows run shortest first.
        row(0).deleteButton.performClick();
        idle();
        // The delete reaches the file and the adapter at once, while the undo bar stays up.
        assertEquals(1, savedTimers().length());
        assertEquals(1, mFragment.mAdapter.getItemCount());
        assertTrue(mFragment.mUndoShowing);
        mFragment.mUndoBar.getView().findViewById(R.id.button).performClick();
        idle();
        assertFalse(mFragment.mUndoShowing);
        assertEquals(2, savedTimers().length());
        // The restored timer keeps its id and returns to first place.
        assertEquals(config.mId, savedTimers().getJSONObject(0).getInt("id"));

        // a stopped timer's time is edited and the list sorted again
        row(0).countdownTimeRemaining.performClick();
        // Clicking a stopped timer's remaining time opens the setup dialog preset to its current
        // 60 seconds.
        assertEquals(60, setupView().getTimeSeconds());
        setupView().setTimeSeconds(600);
        pressDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(600, config.mTime);
        // At 600 seconds it now sorts after the 300-second timer, to index 1 in the file and in
        // the rows.
        assertEquals(config.mId, savedTimers().getJSONObject(1).getInt("id"));
        assertEquals("10:00", row(1).countdownTimerTime.getText().toString());

        Dialog edit = ShadowDialog.getLatestDialog();
        row(1).startPauseButton.performClick();
        runService();
        // Clicking a running timer's remaining time opens nothing: the newest dialog is still the
        // edit dialog kept above.
        row(1).countdownTimeRemaining.performClick();
        assertSame(edit, ShadowDialog.getLatestDialog());
    }

    @Test
    public void soundVibrateAndVolumeAreSetInTheRow() throws Exception {
        showTab(false);
        CountdownTimerConfig config = createTimer(60);
        // Turning the alarm off stores NO_RINGTONE as the uri and hides the sound row.
        row(0).countdownAlarmEnable.performClick();
        idle();
        assertEquals(ClockContract$AlarmSettingColumns.NO_RINGTONE, savedTimers().getJSONObject(0).getString("uri"));
        assertEquals(View.GONE, row(0).countdownAlarm.getVisibility());
        row(0).countdownAlarmEnable.performClick();
        idle();
        // Turning it back on restores the platform's default alarm alert uri.
        assertEquals(android.provider.Settings.System.DEFAULT_ALARM_ALERT_URI.toString(), config.mUri);

        row(0).countdownAlarm.performClick();
        // The sound row starts BrowseActivity on the alarm stream; its result is handed back by
        // hand below.
        Intent browse = Shadows.shadowOf(mActivity).getNextStartedActivity();
        assertEquals(BrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(AudioManager.STREAM_ALARM, browse.getIntExtra("alarm_stream", -1));
        Shadows.shadowOf(mActivity).receiveResult(browse, Activity.RESULT_OK, new Intent()
                .putExtra("alarm_uri", "content://media/internal/audio/media/12")
                .putExtra("alarm_name", "Chimes").putExtra("alarm_volume", 3).putExtra("alarm_random", false));
        idle();
        assertEquals("content://media/internal/audio/media/12", savedTimers().getJSONObject(0).getString("uri"));
        // The picked volume, 3, is stored with the uri, and the row shows the picked name.
        assertEquals(3, config.mVolume);
        assertEquals("Chimes", ((TextView) row(0).countdownAlarm).getText().toString());

        row(0).vibrate.performClick();
        assertTrue(config.mVibrate);
        assertTrue(savedTimers().getJSONObject(0).getBoolean("vibrate"));

        // own volume 3, stepped up and down; the system volume takes over again
        assertFalse(row(0).systemVolume.isChecked());
        row(0).volumePlus.performClick();
        row(0).volumePlus.performClick();
        row(0).volumeMinus.performClick();
        // 3 plus one, plus one, minus one gives 4 in the file.
        assertEquals(4, savedTimers().getJSONObject(0).getInt("volume"));
        row(0).systemVolume.performClick();
        idle();
        // -1 in the file marks the system volume, and the custom volume controls are hidden.
        assertEquals(-1, savedTimers().getJSONObject(0).getInt("volume"));
        assertEquals(View.GONE, row(0).customValueContainer.getVisibility());
    }

    @Test
    public void aDeleteAfterUseTimerIsRevealedOnceAndCleared() throws Exception {
        CountdownTimerConfig config = new CountdownTimerConfig();
        config.mId = 3;
        config.mTime = 60;
        config.mDeleteAfterUse = true;
        // Written before showTab, so the timer is already on disk when the tab opens.
        Files.write(new File(mContext.getFilesDir(), "countdown_timer.json").toPath(),
                new JSONArray().put(config.asJSONObject()).toString().getBytes());
        showTab(false);
        // With a delete-after-use timer in the list, opening the tab shows the auto-delete
        // explanation.
        Dialog reveal = ShadowDialog.getLatestDialog();
        assertTrue(reveal.isShowing());
        assertEquals(mActivity.getString(R.string.reveal_auto_delete_title),
                ((TextView) reveal.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        reveal.dismiss();
        assertEquals(View.VISIBLE, row(0).deleteAfterUse.getVisibility());

        // Pausing and resuming the fragment does not show it again: the newest dialog is still the
        // one dismissed above.
        mFragment.onPause();
        mFragment.onResume();
        idle();
        assertSame(reveal, ShadowDialog.getLatestDialog());
        // Tapping the indicator clears the flag in the file and hides it from the row.
        row(0).deleteAfterUse.performClick();
        idle();
        assertFalse(savedTimers().getJSONObject(0).getBoolean("deleteAfterUse"));
        assertEquals(View.GONE, row(0).deleteAfterUse.getVisibility());
    }
}
