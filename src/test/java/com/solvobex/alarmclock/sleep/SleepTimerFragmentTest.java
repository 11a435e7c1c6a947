/*
 * Drives the sleep tab of DeskClock under Robolectric. The FAB, a row's buttons, the toolbar menu
 * and the service notification each produce an intent or a saved change, and the tests check
 * sleep_timer.json, the row views and the SleepTimerManager list. Robolectric only records the
 * services the tab starts, so startedService takes the recorded intent and deliver hands it to a
 * ServiceController, letting each test play the service's part in order. setUp resets the three
 * singletons, allows exact alarms, grants the notification permission, marks the intro done and
 * sets the music volume to 6, which later steps read back.
 */
package com.solvobex.alarmclock.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.solvobex.alarmclock.alarms.AlarmRingingTest;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.ui.BrowseActivity;
import com.solvobex.alarmclock.ui.DeskClock;
import com.solvobex.alarmclock.share.ShareFragmentActivity;
import com.solvobex.alarmclock.timer.CountdownTimerManager;

import org.json.JSONArray;
import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerFragmentTest {
    private final Application mContext = RuntimeEnvironment.getApplication();
    private DeskClock mActivity;
    private SleepTimerFragment mFragment;

    @Before
    public void setUp() {
        SleepTimerManager.mInstance = null;
        CountdownTimerManager.mInstance = null;   // no timer that an earlier test left running
        LocalSleepKlaxon.sInstance = null;
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Shadows.shadowOf(mContext).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("app_intro_done", true)
                .putBoolean("reveal_sleep_timer_minutes", false).commit();
        mContext.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void showTab() {
        // Each call builds a new DeskClock. Selecting the sleep item and idling puts the
        // SleepTimerFragment into the container.
        mActivity = Robolectric.buildActivity(DeskClock.class).setup().get();
        mActivity.mBottomNavbar.setSelectedItemId(R.id.menu_item_sleep);
        idle();
        mFragment = (SleepTimerFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private SleepTimerViewHolder row() {
        idle();
        // Only the first row is read. Idling first lets pending adapter changes bind.
        return (SleepTimerViewHolder) mFragment.mTimersList.findViewHolderForAdapterPosition(0);
    }

    private SleepTimerConfig saved() throws Exception {
        JSONArray list = new JSONArray(new String(Files.readAllBytes(new File(mContext.getFilesDir(), "sleep_timer.json").toPath()), "UTF-8"));
        // An empty array means no timer is saved, which is returned as null.
        return list.length() == 0 ? null : new SleepTimerConfig(list.getJSONObject(0));
    }

    /** The sound picker the tab opened answers with a sound. */
    private Intent pickSound(String uri, String name, Intent extras) {
        Intent browse;
        // Any other activities the tab started are skipped until the BrowseActivity intent comes
        // up.
        do {
            browse = Shadows.shadowOf(mActivity).getNextStartedActivity();
        } while (!BrowseActivity.class.getName().equals(browse.getComponent().getClassName()));
        // The result is delivered as RESULT_OK, with the uri and name added to whatever extras the
        // caller passed in.
        Shadows.shadowOf(mActivity).receiveResult(browse, Activity.RESULT_OK,
                extras.putExtra("alarm_uri", uri).putExtra("alarm_name", name));
        idle();
        return browse;
    }

    private void pickMinutes(int minutes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.minutes_picker)).setValue(minutes);
        // The latest dialog is taken to be the minutes picker, and the positive button confirms
        // the chosen value.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Hands the service what the tab, the menu or the notification asked of it. */
    private ServiceController<SleepService> deliver(ServiceController<SleepService> controller, Intent intent) {
        // A null controller means no service is running yet, so a new one is created. Otherwise
        // the running one gets the next command, as it would on a real second start.
        if (controller == null) {
            controller = Robolectric.buildService(SleepService.class, intent).create();
        }
        controller.withIntent(intent).startCommand(0, 1);
        idle();
        return controller;
    }

    private Intent startedService() {
        return Shadows.shadowOf(mContext).getNextStartedService();
    }

    /** DeskClock reloads the list from sleep_timer.json. */
    private static SleepTimerConfig timer() {
        return SleepTimerManager.getInstance().mSleepTimerList.get(0);
    }

    private boolean showsStop(SleepTimerViewHolder row) {
        // The stop icon is the one created from ic_sleep_timer_off. Any other icon counts as
        // start.
        return Shadows.shadowOf(row.startStopButton.getIcon()).getCreatedFromResId() == R.drawable.ic_sleep_timer_off;
    }

    @Test
    public void theFabPicksASoundThenTheMinutesAndADeleteIsUndone() throws Exception {
        showTab();
        // without exact alarms the tab asks for them first
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        mActivity.mFab.performClick();
        // With exact alarms refused, the FAB opens no picker.
        assertNull(Shadows.shadowOf(mActivity).getNextStartedActivity());
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        mActivity.mFab.performClick();
        Intent browse = pickSound(mContext.getFilesDir().getPath(), "Rain", new Intent());
        // The picker is told it is choosing a sound for a sleep timer.
        assertTrue(browse.getBooleanExtra("alarm_type_sleep", false));
        pickMinutes(45);
        SleepTimerConfig config = saved();
        assertEquals("Rain", config.mName);
        assertEquals(mContext.getFilesDir().getPath(), config.mUri);
        assertEquals(45, config.mTime);
        // A new timer keeps the system volume (-1) and, as the first timer, gets id 0.
        assertEquals(-1, config.mVolume);
        assertEquals(0, config.mId);
        SleepTimerViewHolder row = row();
        assertEquals("Rain", row.sleepAlarm.getText().toString());
        assertEquals("45 minutes", row.sleepTime.getText().toString());
        // a folder may be shuffled; the next timer starts from the last minutes
        assertEquals(View.VISIBLE, row.shuffle.getVisibility());
        mActivity.mFab.performClick();
        pickSound("content://media/external/audio/media/3", "Song", new Intent());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The picker opens at 45, the minutes of the last timer made. Cancelling then adds no
        // second timer.
        assertEquals(45, ((NumberPicker) dialog.findViewById(R.id.minutes_picker)).getValue());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(1, mFragment.mAdapter.getItemCount());

        // The delete empties both the file and the adapter at once. The undo bar's button then
        // brings the timer back under its old id 0.
        row.deleteButton.performClick();
        idle();
        assertNull(saved());
        assertEquals(0, mFragment.mAdapter.getItemCount());
        mFragment.mUndoBar.getView().findViewById(R.id.button).performClick();
        idle();
        assertFalse(mFragment.mUndoShowing);
        assertEquals(0, saved().mId);
        assertEquals("Rain", row().sleepAlarm.getText().toString());
    }

    @Test
    public void aRowEditsItsMinutesLabelSoundShuffleAndVolumeAndIsShared() throws Exception {
        SleepTimerConfig config = new SleepTimerConfig();
        config.mId = 4;
        config.mUri = "content://media/external/audio/albums/7";
        config.mName = "Album";
        config.mTime = 20;
        config.mVolume = -1;
        // With the timer saved to the file and the singleton dropped, the timer can reach the tab
        // only by being loaded from sleep_timer.json.
        SleepTimerManager.getInstance().mSleepTimerList.add(config);
        SleepTimerManager.getInstance().saveTimerList(mContext);
        SleepTimerManager.mInstance = null;
        showTab();

        row().editSleepTimeButton.performClick();
        pickMinutes(90);
        assertEquals(90, saved().mTime);
        assertEquals("90 minutes", row().sleepTime.getText().toString());

        row().labelButton.performClick();
        idle();
        DialogFragment label = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("label_dialog");
        AlertDialog labelDialog = (AlertDialog) label.getDialog();
        ((EditText) labelDialog.findViewById(android.R.id.edit)).setText(" Nap ");
        // The spaces around the typed label are trimmed before it is saved.
        labelDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Nap", saved().mLabel);
        assertEquals("Nap", row().label.getText().toString());

        // Shuffle is shown for an album uri, and a click turns it on in the file.
        row().shuffle.performClick();
        assertTrue(saved().mShuffle);

        // the own volume starts at the system's and steps up and down
        row().systemVolume.performClick();
        // From -1 the own volume takes the system's 6. Plus then gives 7, and minus twice gives 5.
        assertEquals(6, saved().mVolume);
        SleepTimerViewHolder row = row();
        assertEquals(View.VISIBLE, row.customValueContainer.getVisibility());
        row.volumePlus.performClick();
        assertEquals(7, saved().mVolume);
        row.volumeMinus.performClick();
        row.volumeMinus.performClick();
        assertEquals(5, saved().mVolume);

        // the picker gets the timer's volume and shuffle and may change them
        row.editSleepUriButton.performClick();
        // The picker is sent the timer's volume 5 with shuffle on. Its answer carries 3 with
        // shuffle off, and those values replace them.
        Intent browse = pickSound("/sdcard/radio.m3u", "Radio", new Intent().putExtra("alarm_volume", 3).putExtra("alarm_random", false));
        assertEquals(5, browse.getIntExtra("alarm_volume", 0));
        assertTrue(browse.getBooleanExtra("alarm_random", false));
        SleepTimerConfig edited = saved();
        assertEquals("/sdcard/radio.m3u", edited.mUri);
        assertEquals("Radio", edited.mName);
        assertEquals(3, edited.mVolume);
        assertFalse(edited.mShuffle);
        // streams keep their order
        assertEquals(View.GONE, row().shuffle.getVisibility());

        // The share button starts ShareFragmentActivity with the timer's JSON under
        // state_share_sleep_timer, where the timer's id is written as id2.
        row().shareButton.performClick();
        Intent share;
        do {
            share = Shadows.shadowOf(mActivity).getNextStartedActivity();
        } while (!ShareFragmentActivity.class.getName().equals(share.getComponent().getClassName()));
        JSONObject shared = new JSONObject(share.getBundleExtra("share_fragment_args").getString("state_share_sleep_timer"));
        assertEquals(4, shared.getInt("id2"));
    }

    @Test
    public void aTimerStartsAndStopsFromTheRowTheMenuAndTheNotificationAndTheTabShowsErrors() throws Exception {
        File file = new File(mContext.getFilesDir(), "rain.mp3");
        new FileOutputStream(file).close();
        AlarmRingingTest.sound(Uri.fromFile(file));
        SleepTimerConfig config = new SleepTimerConfig();
        config.mId = 1;
        config.mUri = Uri.fromFile(file).toString();
        config.mName = "Rain";
        config.mTime = 30;
        config.mVolume = -1;
        SleepTimerManager.getInstance().mSleepTimerList.add(config);
        showTab();

        // without the notification permission nothing starts
        Shadows.shadowOf(mContext).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With the permission denied, the start button sends nothing to the service.
        row().startStopButton.performClick();
        assertNull(startedService());
        Shadows.shadowOf(mContext).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        row().startStopButton.performClick();
        Intent start = startedService();
        assertEquals("START_SLEEP", start.getAction());
        // No service exists yet, so deliver creates one. The row then shows stop and the player
        // runs.
        ServiceController<SleepService> service = deliver(null, start);
        assertTrue(timer().mRunning);
        assertTrue(showsStop(row()));
        assertTrue(LocalSleepKlaxon.getInstance().mMediaPlayer.isPlaying());

        // a new DeskClock starts the running timer again; the service keeps playing
        showTab();
        // The new DeskClock sends a start for the timer with id 1 again, and it is delivered to
        // the service that is already playing.
        Intent restart = startedService();
        assertEquals(1, new JSONObject(restart.getStringExtra("sleep_config")).getInt("id2"));
        deliver(service, restart);
        assertTrue(LocalSleepKlaxon.getInstance().mMediaPlayer.isPlaying());

        ((Toolbar) mActivity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_stop, 0);
        // The toolbar's stop item sends its own intent. Once delivered, it stops both the timer
        // and the service.
        deliver(service, startedService());
        assertFalse(timer().mRunning);
        assertFalse(showsStop(row()));
        assertTrue(Shadows.shadowOf(service.get()).isStoppedBySelf());

        row().startStopButton.performClick();
        service = deliver(null, startedService());
        Notification notification = Shadows.shadowOf(service.get()).getLastForegroundNotification();
        // Tapping the notification opens the sleep timer screen, and its first action is the stop.
        assertEquals("com.solvobex.alarmclock.sleep_timer_show",
                Shadows.shadowOf(notification.contentIntent).getSavedIntent().getAction());
        deliver(service, Shadows.shadowOf(notification.actions[0].actionIntent).getSavedIntent());
        assertFalse(timer().mRunning);
        assertNull(LocalSleepKlaxon.getInstance().mMediaPlayer);

        // nothing to play: the tab tells why and the row shows stopped
        timer().mUri = new File(mContext.getFilesDir(), "empty").getPath();
        new File(timer().mUri).mkdirs();
        row().startStopButton.performClick();
        deliver(null, startedService());
        // The error reaches the tab as a toast, and the row goes back to showing start.
        assertEquals("No sounds to play were found.", ShadowToast.getTextOfLatestToast());
        assertFalse(timer().mRunning);
        assertFalse(showsStop(row()));
    }
}
