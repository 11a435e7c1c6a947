/*
 * Exercises DeskClock's Alarms tab under Robolectric: each test opens the tab, acts through a
 * row's views, the time pickers, the label dialog, the sound picker's result and the undo bar,
 * then checks the alarms stored through the content resolver and the exact alarms on the shadow
 * AlarmManager. The fragment does its provider work on its executor and posts results back, so
 * settle idles the main looper, waits for that executor and idles again after each action. Each
 * test keeps one alarm at a time, so row() reads adapter position 0.
 */
package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.alarms.AlarmStateManager;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.spotify.SpotifyTestBottomSheet3;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.TimePickerDialog;
import com.solvobex.alarmclock.widgets.materialdatetimepicker.time.Timepoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockFragmentTest {
    /**
     * As a field initializer this runs once per test, since JUnit builds a new instance for each
     * test method, so no activity is shared between tests.
     */
    private final DeskClock mActivity = Robolectric.buildActivity(DeskClock.class).setup().get();
    private final ShadowAlarmManager mAlarmManager = Shadows.shadowOf(mActivity.getSystemService(AlarmManager.class));
    private AlarmClockFragment mFragment;

    /** Lets the fragment's provider work finish and its results reach the rows. */
    private void settle() throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Waiting on an empty task blocks until the executor reaches it; the idle before hands it
        // the queued work, and the idle after delivers the posted results to the rows.
        mFragment.mExecutor.submit(() -> { }).get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Alarm> storedAlarms() {
        // A null selection returns every stored alarm.
        return Alarm.getAlarms(mActivity.getContentResolver(), null);
    }

    private void showTab() throws Exception {
        mActivity.showFragment("alarm_fragment");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The fragment is looked up by the same tag it was shown with.
        mFragment = (AlarmClockFragment) mActivity.getSupportFragmentManager().findFragmentByTag("alarm_fragment");
        settle();
    }

    private AlarmClockFragment$AlarmItemAdapter$ViewHolder row() {
        return (AlarmClockFragment$AlarmItemAdapter$ViewHolder) mFragment.mAlarmsList.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void theFabAddsAnAlarmAndADeleteIsUndone() throws Exception {
        showTab();

        mActivity.mFab.performClick();
        settle();
        TimePickerDialog picker = (TimePickerDialog) mFragment.getParentFragmentManager().findFragmentByTag("time_picker");
        picker.mTimePicker.setTime(new Timepoint(6, 45, 0));
        // The picker is driven directly: the time is set on its view, then confirmed with the
        // dialog's button.
        picker.mDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, storedAlarms().size());
        Alarm alarm = storedAlarms().get(0);
        assertEquals(6, alarm.mHour);
        assertEquals(45, alarm.mMinutes);
        assertTrue(alarm.mEnabled);
        assertEquals(1, mFragment.mAdapter.getItemCount());
        // One enabled alarm is stored, shown and scheduled, and a toast tells how long until it
        // rings.
        assertEquals(1, mAlarmManager.getScheduledAlarms().size());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Alarm rings in"));

        // the next picker starts at the newest alarm's time
        mActivity.mFab.performClick();
        settle();
        picker = (TimePickerDialog) mFragment.getParentFragmentManager().findFragmentByTag("time_picker");
        assertEquals(6, picker.mTimePicker.getHours());
        assertEquals(45, picker.mTimePicker.getMinutes());
        picker.mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();

        row().deleteButton.performClick();
        settle();
        assertTrue(storedAlarms().isEmpty());
        assertEquals(0, mFragment.mAdapter.getItemCount());
        // Delete removes the alarm from the provider and cancels its exact alarm, and the undo bar
        // shows.
        assertTrue(mAlarmManager.getScheduledAlarms().isEmpty());
        assertTrue(mFragment.mUndoShowing);

        mFragment.mUndoBar.getView().findViewById(R.id.button).performClick();
        settle();
        assertFalse(mFragment.mUndoShowing);
        assertEquals(1, storedAlarms().size());
        Alarm restored = storedAlarms().get(0);
        // Undo inserts the alarm again under a new id, keeping its time and enabled state, and
        // schedules it again.
        assertNotEquals(alarm.mId, restored.mId);
        assertEquals(6, restored.mHour);
        assertEquals(45, restored.mMinutes);
        assertTrue(restored.mEnabled);
        assertEquals(1, mFragment.mAdapter.getItemCount());
        assertEquals(1, mAlarmManager.getScheduledAlarms().size());

        // sharing opens DeskClock's share screen with the alarm
        row().shareButton.performClick();
        Intent share = Shadows.shadowOf(mActivity).getNextStartedActivity();
        // Other activities may be started first, so intents are drained until the share screen's
        // appears.
        while (!share.getComponent().getClassName().endsWith(".ShareFragmentActivity")) {
            share = Shadows.shadowOf(mActivity).getNextStartedActivity();
        }
        // The share screen gets the restored alarm's new id.
        assertEquals(restored.mId, share.getBundleExtra("share_fragment_args").getLong("state_share_alarmid"));
    }

    @Test
    public void theSwitchSchedulesOrCancelsAndDeleteAfterUseIsRevealedOnce() throws Exception {
        // Added before the tab opens; a new Alarm starts disabled, as the unchecked switch shows.
        Alarm.addAlarm(mActivity.getContentResolver(), new Alarm(8, 0));
        showTab();
        AlarmClockFragment$AlarmItemAdapter$ViewHolder row = row();
        assertFalse(row.onOff.isChecked());
        row.onOff.performClick();
        settle();
        assertTrue(storedAlarms().get(0).mEnabled);
        // Turning the switch on stores the alarm enabled and schedules one exact alarm.
        assertEquals(1, mAlarmManager.getScheduledAlarms().size());

        row.deleteAfterUse.performClick();
        settle();
        assertTrue(storedAlarms().get(0).mDeleteAfterUse);
        // Setting delete-after-use for the first time shows its explanation dialog.
        Dialog reveal = ShadowDialog.getLatestDialog();
        assertTrue(reveal.isShowing());
        assertEquals(mActivity.getString(R.string.reveal_auto_delete_title),
                ((TextView) reveal.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        reveal.dismiss();
        // Off and on again leaves the flag set, and the explanation is not shown a second time.
        row.deleteAfterUse.performClick();
        row.deleteAfterUse.performClick();
        row.onOff.performClick();
        settle();
        assertEquals(reveal, ShadowDialog.getLatestDialog());
        // Switching off stores the alarm disabled and cancels its exact alarm.
        assertFalse(storedAlarms().get(0).mEnabled);
        assertTrue(storedAlarms().get(0).mDeleteAfterUse);
        assertTrue(mAlarmManager.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aRowChangesTheTimeLabelDaysSoundAndRisingVolumeAndTestsASpotifySound() throws Exception {
        Alarm alarm = new Alarm(8, 0);
        alarm.mEnabled = true;
        Alarm.addAlarm(mActivity.getContentResolver(), alarm);
        // Scheduled before the tab opens, so the edit below has to move an existing exact alarm.
        AlarmStateManager.scheduleAlarm(mActivity, alarm);
        showTab();

        row().time.performClick();
        settle();
        // Tapping the time opens an edit picker, under its own tag, preset to the alarm's 8:00.
        TimePickerDialog picker = (TimePickerDialog) mFragment.getParentFragmentManager().findFragmentByTag("edit_time_picker");
        assertEquals(8, picker.mTimePicker.getHours());
        picker.mTimePicker.setTime(new Timepoint(6, 30, 0));
        picker.mDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(6, storedAlarms().get(0).mHour);
        assertEquals(30, storedAlarms().get(0).mMinutes);
        // The edit changes the alarm in place; no second alarm is added.
        assertEquals(1, storedAlarms().size());

        row().editLabel.performClick();
        settle();
        AlertDialog labelDialog = (AlertDialog) ((DialogFragment) mFragment.getParentFragmentManager()
                .findFragmentByTag("label_dialog")).getDialog();
        ((EditText) labelDialog.findViewById(android.R.id.edit)).setText(" Gym ");
        labelDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The label is stored and shown trimmed of its spaces.
        assertEquals("Gym", storedAlarms().get(0).mLabel);
        assertEquals("Gym", row().label.getText().toString());

        // Monday and Wednesday: it rings next on one of them, at the new time
        row().days.getChildAt(Calendar.MONDAY - Calendar.SUNDAY).performClick();
        settle();
        row().days.getChildAt(Calendar.WEDNESDAY - Calendar.SUNDAY).performClick();
        settle();
        // Day buttons are indexed from Sunday, so Monday is child 1 and Wednesday child 3, and
        // mDaysOfWeek sets the same bits: 2 plus 8 gives 10.
        assertEquals((1 << 1) | (1 << 3), storedAlarms().get(0).mDaysOfWeek);
        // Still one exact alarm, now at 6:30 on one of the chosen days.
        assertEquals(1, mAlarmManager.getScheduledAlarms().size());
        Calendar rings = Calendar.getInstance();
        rings.setTimeInMillis(mAlarmManager.getScheduledAlarms().get(0).triggerAtTime);
        assertTrue(rings.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY || rings.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY);
        assertEquals(6, rings.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, rings.get(Calendar.MINUTE));

        // the picker opens on the alarm stream; Back changes nothing, a pick is stored and shown
        row().sound.performClick();
        // The sound row starts BrowseActivity for a result on the alarm stream.
        Intent browse = Shadows.shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(BrowseActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals(AudioManager.STREAM_ALARM, browse.getIntExtra("alarm_stream", -1));
        Shadows.shadowOf(mActivity).receiveResult(browse, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(null, storedAlarms().get(0).mRingtone);
        // A cancelled pick leaves mRingtone null, and the row shows the default sound name.
        assertEquals(mActivity.getString(R.string.alarm_default_sound), row().sound.getText().toString());
        row().sound.performClick();
        browse = Shadows.shadowOf(mActivity).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(mActivity).receiveResult(browse, Activity.RESULT_OK, new Intent()
                .putExtra("alarm_uri", "spotify:playlist:0StandInPlaylist000001").putExtra("alarm_name", "Wake Up Mix")
                .putExtra("alarm_volume", 6).putExtra("alarm_random", true));
        settle();
        // An OK result stores the uri, name, volume and random flag together, and the row shows
        // the name.
        Alarm stored = storedAlarms().get(0);
        assertEquals("spotify:playlist:0StandInPlaylist000001", stored.mRingtone);
        assertEquals("Wake Up Mix", stored.mRingtoneName);
        assertEquals(6, stored.mVolume);
        assertTrue(stored.mRandom);
        assertEquals("Wake Up Mix", row().sound.getText().toString());

        row().increasingVolume.performClick();
        settle();
        assertTrue(storedAlarms().get(0).mIncreasingVolume);

        row().testButton.performClick();
        settle();
        // The test button opens a sheet that is handed the alarm's stored uri, volume and random
        // flag.
        SpotifyTestBottomSheet3 sheet = (SpotifyTestBottomSheet3) mFragment.getParentFragmentManager().findFragmentByTag("spotify_test");
        assertEquals("spotify:playlist:0StandInPlaylist000001", sheet.mUri);
        assertEquals(6, sheet.mVolume);
        assertTrue(sheet.mRandom);
        sheet.dismiss();
        // Dismissed and settled before the test ends, so no pending work outlives it.
        settle();
    }
}
