/*
 * Robolectric tests of the settings screen's picker rows. Each one clicks a row, which launches a
 * picker for a result. The test then feeds a result back and checks it through the readers the
 * rest of the app uses: Utils getters, a new countdown timer, and the row's own summary. One test
 * recreates the screen between the launch and the result.
 */
package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.timer.CountdownTimerConfig;
import com.solvobex.alarmclock.timer.CountdownTimerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The settings screen's pickers, which store their answers where the readers look. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own fully set-up settings
     * activity.
     */
    private final SettingsActivity mActivity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

    private static RecyclerView list(SettingsActivity activity) {
        // The preference fragment sits in android.R.id.content, and its rows live in its
        // RecyclerView.
        return ((PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getListView();
    }

    /** Taps the row of the setting, scrolled into view. */
    public static RecyclerView.ViewHolder row(SettingsActivity activity, String key) {
        RecyclerView list = list(activity);
        // The adapter maps a preference key to its position. Scrolling there and then idling lays
        // the row out; without that, findViewHolderForAdapterPosition returns null for rows that
        // are off screen.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    private Intent pick(String key) {
        row(mActivity, key).itemView.performClick();
        // Returns the intent that the row's click started for a result.
        return shadowOf(mActivity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aPickedImageSetsItsBackgroundToThePickedImage() {
        Intent pick = pick("timer_alarm_image_browse");
        assertEquals(AlarmImageBrowseActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("PICK_TIMER_IMAGE", pick.getAction());
        // The stored value is 0 before the pick. A RESULT_OK with no data turns it into 1.
        assertEquals(0, Utils.getTimerAlarmImageValue(mActivity));
        shadowOf(mActivity).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(1, Utils.getTimerAlarmImageValue(mActivity));
    }

    @Test
    public void aPickedSoundIsStoredWithItsNameWhichTheRowShows() {
        Intent pick = pick("default_timer_alarm_uri");
        assertEquals(BrowseActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("alarm_type_timer", false));
        // The picker answers with alarm_uri and alarm_name extras, and both are stored.
        shadowOf(mActivity).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("alarm_uri", "content://media/internal/audio/media/7").putExtra("alarm_name", "Bells"));
        // a new timer rings with it
        CountdownTimerConfig timer = CountdownTimerManager.getInstance().getNewCountdownTimerConfig(mActivity);
        assertEquals("content://media/internal/audio/media/7", timer.mUri);
        assertEquals("Bells", timer.mName);
        assertEquals("Bells", ((TextView) row(mActivity, "default_timer_alarm_uri").itemView
                .findViewById(android.R.id.summary)).getText().toString());
    }

    @Test
    public void aPickAnsweredAfterTheScreenWasRecreatedLandsInItsSetting() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        row(controller.get(), "fallback_alarm_uri").itemView.performClick();
        Intent pick = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The screen is recreated after the pick launches, so the result reaches a new instance.
        // It must still know which setting the pick was for.
        SettingsActivity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("alarm_uri", "content://media/internal/audio/media/9").putExtra("alarm_name", "Chimes"));
        assertEquals("content://media/internal/audio/media/9", Utils.getFallbackAlarmUri(recreated));
    }
}
