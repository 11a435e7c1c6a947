/*
 * Drives the clock tab of DeskClock under Robolectric: the big clock with its inline settings, and
 * the list of world clocks. setUp sets the system to 24-hour time, sets the default zone to UTC
 * and clears the WorldClockManager singleton. tearDown restores the zone and empties the
 * singleton's list, because the singleton outlives a single test. Each test starts the activity
 * through showTab; after a click or broadcast, idle or a timed looper step runs the posted work
 * before anything is checked. Kept state is checked through a restart of the tab and in
 * world_clock.json in the files directory.
 */
package com.solvobex.alarmclock.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.ui.DeskClock;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class ClockFragmentTest {
    /**
     * Captured when the test object is built, before setUp changes the default, so tearDown can
     * restore the JVM-wide default zone for the test classes that run later.
     */
    private final TimeZone mDefaultZone = TimeZone.getDefault();
    private final Application mApp = RuntimeEnvironment.getApplication();
    private ActivityController<DeskClock> mController;
    private DeskClock mActivity;
    private ClockFragment mFragment;

    @Before
    public void setUp() {
        WorldClockManager.mInstance = null;   // no cities that an earlier test left
        // Written before showTab builds the activity, so the flag is already in the default
        // preferences when DeskClock starts.
        PreferenceManager.getDefaultSharedPreferences(mApp).edit().putBoolean("app_intro_done", true).apply();
        // With the system on 24-hour time the clock uses its 24-hour format, which the tests read
        // through getFormat24Hour.
        Settings.System.putString(mApp.getContentResolver(), Settings.System.TIME_12_24, "24");
        // UTC as the local zone gives the world clock offsets fixed values; Tokyo, for example,
        // shows +9:00.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefaultZone);
        WorldClockManager.getInstance().mWorldClockList.clear();
    }

    private void showTab() {
        // setup runs create, start, resume and the first layout. The tab is then switched and the
        // looper idled so the fragment transaction commits before the fragment is looked up in the
        // container.
        mController = Robolectric.buildActivity(DeskClock.class).setup();
        mActivity = mController.get();
        mActivity.mBottomNavbar.setSelectedItemId(R.id.menu_item_clock);
        idle();
        mFragment = (ClockFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving the clock forward; row
        // advances time instead where a frame is needed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private CompoundButton settingsSwitch(int id) {
        return mFragment.getView().findViewById(id);
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void theClockFollowsTheSettingsWhichAreKept() {
        showTab();
        View view = mFragment.getView();
        TextClock digital = view.findViewById(R.id.clock_time_digital);
        View analog = view.findViewById(R.id.clock_time_analog);
        TextView date = view.findViewById(R.id.clock_date);
        TextView alarm = view.findViewById(R.id.clock_alarm);
        View settings = view.findViewById(R.id.clock_settings_inlude);
        assertTrue(shown(digital));
        assertFalse(shown(analog));
        // While seconds, stacking and styling are off, the 24-hour format is plain hours and
        // minutes.
        assertEquals("HH:mm", digital.getFormat24Hour().toString());
        assertTrue(shown(date));
        assertFalse(date.getText().toString().isEmpty());
        // No alarm is set, so none is shown.
        assertFalse(shown(alarm));

        // The system's next alarm shows as soon as it changes.
        AlarmManager alarmManager = mApp.getSystemService(AlarmManager.class);
        // 3_600_000 ms puts the system alarm one hour ahead, and its HH:mm is later formatted in
        // the UTC default zone for the label check.
        long trigger = System.currentTimeMillis() + 3_600_000L;
        alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(trigger, null),
                PendingIntent.getBroadcast(mApp, 0, new Intent("test"), PendingIntent.FLAG_IMMUTABLE));
        // The label is only checked after this broadcast has been delivered by idle.
        mApp.sendBroadcast(new Intent(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED));
        idle();
        assertTrue(shown(alarm));
        // The label text is passed as the failure message, so a mismatch prints what was actually
        // shown.
        assertTrue(alarm.getText().toString(), alarm.getText().toString().startsWith("Next alarm: ")
                && alarm.getText().toString().contains(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(trigger))));

        assertFalse(shown(settings));
        // The settings panel starts hidden, and the settings button brings it into view.
        view.findViewById(R.id.settings_button).performClick();
        assertTrue(shown(settings));
        // The tab scrolls to the last setting on the short test screen.
        Spinner style = view.findViewById(R.id.clock_settings_style);
        // The timed steps let layout and the scroll run; afterwards the last setting must lie on
        // screen, which shows the panel can be scrolled to its end.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        style.requestRectangleOnScreen(new Rect(0, 0, style.getWidth(), style.getHeight()), true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(style.getGlobalVisibleRect(new Rect()));

        settingsSwitch(R.id.clock_settings_seconds).performClick();
        settingsSwitch(R.id.clock_settings_stacked).performClick();
        settingsSwitch(R.id.clock_settings_styled).performClick();
        // Seconds appends :ss, stacking puts a line break between hours and minutes, and styling
        // adds exactly one colour span to the format, giving HH, a new line, then mm:ss.
        Spanned format = (Spanned) digital.getFormat24Hour();
        assertEquals("HH\nmm:ss", format.toString());
        assertEquals(1, format.getSpans(0, format.length(), ForegroundColorSpan.class).length);
        settingsSwitch(R.id.clock_settings_date).performClick();
        settingsSwitch(R.id.clock_settings_alarm).performClick();
        assertFalse(shown(date));
        assertFalse(shown(alarm));
        // The analog switch swaps which clock view is visible; the digital clock stays hidden
        // while analog is on.
        settingsSwitch(R.id.clock_settings_analog).performClick();
        assertTrue(shown(analog));
        assertFalse(shown(digital));
        Typeface monospace = Typeface.create("monospace", Typeface.NORMAL);
        assertNotEquals(monospace, digital.getTypeface());
        // Idling lets the spinner's selection reach the fragment; the assertion then expects
        // position 4 to give the monospace face.
        style.setSelection(4);
        idle();
        assertEquals(monospace, digital.getTypeface());

        // A new start of the tab reads the settings back.
        mActivity.mBottomNavbar.setSelectedItemId(R.id.menu_item_alarms);
        idle();
        mActivity.mBottomNavbar.setSelectedItemId(R.id.menu_item_clock);
        idle();
        mFragment = (ClockFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        view = mFragment.getView();
        for (int id : new int[] {R.id.clock_settings_analog, R.id.clock_settings_seconds,
                R.id.clock_settings_stacked, R.id.clock_settings_styled}) {
            assertTrue(settingsSwitch(id).isChecked());
        }
        assertFalse(settingsSwitch(R.id.clock_settings_date).isChecked());
        assertFalse(settingsSwitch(R.id.clock_settings_alarm).isChecked());
        assertEquals(4, ((Spinner) view.findViewById(R.id.clock_settings_style)).getSelectedItemPosition());
        assertTrue(shown(view.findViewById(R.id.clock_time_analog)));
        assertFalse(shown(view.findViewById(R.id.clock_alarm)));
        assertEquals("HH\nmm:ss", ((TextClock) view.findViewById(R.id.clock_time_digital)).getFormat24Hour().toString());
    }

    /**
     * Advances the looper by 100 ms so the RecyclerView gets a layout pass;
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out.
     */
    private View row(int position) {
        // A frame, so that the list lays out its rows.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = mFragment.getView().findViewById(R.id.world_clock_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theWorldClocksShowTimeZoneAndOffsetAndADeleteIsSaved() throws Exception {
        // The cities go into the singleton list before the tab starts, so the adapter shows them
        // in this order: Tokyo at 0 and Kolkata at 1.
        WorldClockManager.getInstance().mWorldClockList.add(new WorldClockConfig("Tokyo", "Asia/Tokyo"));
        WorldClockManager.getInstance().mWorldClockList.add(new WorldClockConfig("Kolkata", "Asia/Kolkata"));
        showTab();
        SimpleDateFormat tokyoTime = new SimpleDateFormat("HH:mm", Locale.getDefault());
        tokyoTime.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));

        View tokyo = row(0);
        assertEquals("Tokyo", text(tokyo, R.id.clock_city));
        assertEquals("Asia/Tokyo", text(tokyo, R.id.clock_tz));
        // Tokyo is nine hours ahead of the UTC default set in setUp.
        assertEquals("+9:00", text(tokyo, R.id.clock_tz_diff));
        // The views' clock is Robolectric's.
        assertEquals(tokyoTime.format(new Date(ShadowSystem.currentTimeMillis())), text(tokyo, R.id.clock_time_digital));

        // Deleting the first row must shrink the adapter and rewrite the saved file, which then
        // holds only the remaining city under the tz key.
        tokyo.findViewById(R.id.delete_button).performClick();
        idle();
        assertEquals(1, ((RecyclerView) mFragment.getView().findViewById(R.id.world_clock_list)).getAdapter().getItemCount());
        assertEquals("Kolkata", text(row(0), R.id.clock_city));
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(
                new File(mApp.getFilesDir(), "world_clock.json").toPath()), "UTF-8"));
        assertEquals(1, saved.length());
        assertEquals("Asia/Kolkata", saved.getJSONObject(0).getString("tz"));
    }

    @Test
    public void theFabOpensTheCitySearchAndThePickedCityShowsOnReturn() throws Exception {
        showTab();
        // Clears earlier starts so that the next started activity is the one the FAB click
        // launched.
        Shadows.shadowOf(mApp).clearNextStartedActivities();
        mActivity.mFab.performClick();
        Intent search = Shadows.shadowOf(mApp).getNextStartedActivity();
        assertEquals(WorldClockBrowseActivity.class.getName(), search.getComponent().getClassName());

        // The clock screen is paused while the search screen runs and resumed afterwards, as on a
        // real return; the list is only checked after the resume and an idle.
        mController.pause();
        // The search screen is built from the same intent the FAB started, so it receives the same
        // extras.
        WorldClockBrowseActivity browse = Robolectric.buildActivity(WorldClockBrowseActivity.class, search).setup().get();
        WorldClockBrowseActivityTest.search(browse, "tokyo");
        ((RecyclerView) browse.findViewById(R.id.query_result)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a result must finish the search screen.
        assertTrue(browse.isFinishing());
        mController.resume();
        idle();

        assertEquals(1, ((RecyclerView) mFragment.getView().findViewById(R.id.world_clock_list)).getAdapter().getItemCount());
        assertEquals("Tokyo", text(row(0), R.id.clock_city));
        assertEquals("Asia/Tokyo", text(row(0), R.id.clock_tz));
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(
                new File(mApp.getFilesDir(), "world_clock.json").toPath()), "UTF-8"));
        // The pick must also be written to world_clock.json, with the name under the city key.
        assertEquals("Tokyo", saved.getJSONObject(0).getString("city"));
    }
}
