/*
 * Robolectric tests that drive DeskClock through its real create, start and resume steps and check
 * what it does from outside: it reads saved timer, sleep and world clock lists from JSON files,
 * restarts the entries marked running through their services, and switches and remembers tabs.
 * They also cover the intro, notification and exact-alarm prompts, intent actions, and the splash
 * detour below API 33. Every test shares the default SharedPreferences and the manager singletons,
 * and each one sets the preference flags it depends on before it starts the activity.
 */
package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.clock.ClockFragment;
import com.solvobex.alarmclock.clock.WorldClockManager;
import com.solvobex.alarmclock.share.ShareFragmentActivity;
import com.solvobex.alarmclock.sleep.SleepService;
import com.solvobex.alarmclock.sleep.SleepTimerFragment;
import com.solvobex.alarmclock.sleep.SleepTimerManager;
import com.solvobex.alarmclock.stopwatch.StopWatchFragment;
import com.solvobex.alarmclock.timer.CountdownTimerFragment;
import com.solvobex.alarmclock.timer.CountdownTimerManager;
import com.solvobex.alarmclock.timer.CountdownTimerService;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's jobs, through DeskClock as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class DeskClockTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mApp);

    /**
     * setup() runs the activity through create, start and resume. Idling the main looper
     * afterwards lets work that those steps posted run before the test inspects anything.
     */
    private DeskClock start(Intent intent) {
        ActivityController<DeskClock> controller = Robolectric.buildActivity(DeskClock.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** As the launcher starts it. */
    private DeskClock start() {
        // Uses the package's launcher intent, so the start takes the same path as a tap on the app
        // icon.
        return start(mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName()));
    }

    private DeskClock startWithAction(String action) {
        // Makes the intent explicit with setClass, so only the action differs from a launcher
        // start.
        return start(new Intent(action).setClass(mApp, DeskClock.class));
    }

    private static Fragment shown(DeskClock activity) {
        // The tab that is currently visible is the fragment sitting in fragment_container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void write(String name, String json) throws Exception {
        // Writes the JSON straight into the app's files directory, where the managers load their
        // lists from on start.
        Files.writeString(new File(mApp.getFilesDir(), name).toPath(), json);
    }

    @Test
    public void theStartLoadsTheSavedListsAndRestartsWhatRuns() throws Exception {
        // Marks the intro as done so that this start opens the main screen; the intro test shows
        // that a first start otherwise launches AppIntroActivity.
        mPrefs.edit().putBoolean("app_intro_done", true).apply();
        long now = System.currentTimeMillis();
        // Timer 7 runs for 300 s and is stopped. Timer 3 runs for 60 s and is running, with its
        // stop time a minute ahead. The list is sorted shortest first, so timer 3 comes first,
        // while mLastId takes the highest id, 7.
        write("countdown_timer.json", "[" + timer(7, 300, false, 0) + "," + timer(3, 60, true, now + 60000) + "]");
        // The first sleep entry has no id and is running, so it gets its index 0. The second entry
        // carries "id2":4, which is where mLastId 4 comes from.
        write("sleep_timer.json", "[{\"uri\":\"/music\",\"time\":30,\"volume\":-1,\"shuffle\":false,\"name\":\"Rain\","
                + "\"running\":true},{\"uri\":\"/music\",\"time\":10,\"volume\":5,\"shuffle\":true,\"name\":\"Sea\",\"id2\":4}]");
        write("world_clock.json", "[{\"city\":\"Tokyo\",\"tz\":\"Asia/Tokyo\"},{\"city\":\"Lima\",\"tz\":\"America/Lima\"}]");

        DeskClock activity = start();

        CountdownTimerManager timers = CountdownTimerManager.getInstance();
        assertEquals(2, timers.mTimerList.size());
        assertEquals(3, timers.mTimerList.get(0).mId);   // sorted: the shorter timer first
        assertEquals(7, timers.mLastId);
        SleepTimerManager sleep = SleepTimerManager.getInstance();
        assertEquals(0, sleep.mSleepTimerList.get(0).mId);   // stored without an id: its index
        assertEquals(4, sleep.mLastId);
        assertEquals("Tokyo", WorldClockManager.getInstance().mWorldClockList.get(0).mCity);
        assertEquals("Lima", WorldClockManager.getInstance().mWorldClockList.get(1).mCity);

        // The services start in order, countdown before sleep, and only the running entries are
        // restarted: timer 3 and "Rain". Each one receives its saved config as a JSON extra.
        Intent timerStart = shadowOf(activity).getNextStartedService();
        assertEquals(CountdownTimerService.class.getName(), timerStart.getComponent().getClassName());
        assertEquals("START_TIMER", timerStart.getAction());
        assertEquals(3, new JSONObject(timerStart.getStringExtra("timer_config")).getInt("id"));
        Intent sleepStart = shadowOf(activity).getNextStartedService();
        assertEquals(SleepService.class.getName(), sleepStart.getComponent().getClassName());
        assertEquals("START_SLEEP", sleepStart.getAction());
        assertEquals("Rain", new JSONObject(sleepStart.getStringExtra("sleep_config")).getString("name"));
    }

    /**
     * Builds one saved timer as a JSON string. A running timer's startTime is stopTime minus its
     * length. For example, 60 s with a stop time of now + 60000 ms gives a start time of now. The
     * 1000L multiplier keeps the multiplication in long arithmetic.
     */
    private static String timer(int id, int seconds, boolean running, long stopTime) throws Exception {
        return new JSONObject().put("id", id).put("time", seconds).put("uri", "silent").put("name", "")
                .put("volume", -1).put("vibrate", false).put("deleteAfterUse", false).put("running", running)
                .put("startTime", running ? stopTime - seconds * 1000L : 0).put("stopTime", stopTime)
                .put("elapsedTime", 0).toString();
    }

    @Test
    public void theTabsSwitchAndTheLastOneComesBack() {
        mPrefs.edit().putBoolean("app_intro_done", true).apply();
        DeskClock activity = start();
        // When no default or last tab has been stored, the alarm tab opens.
        assertTrue(shown(activity) instanceof AlarmClockFragment);   // default_fragment_value

        int[] items = {R.id.menu_item_sleep, R.id.menu_item_timer, R.id.menu_item_clock, R.id.menu_item_stopwatch};
        Class<?>[] tabs = {SleepTimerFragment.class, CountdownTimerFragment.class, ClockFragment.class,
                StopWatchFragment.class};
        String[] tags = {"sleep_fragment", "timer_fragment", "clock_fragment", "stopwatch_fragment"};
        // Selecting each bottom item shows its fragment and stores that fragment's static tag
        // under active_fragment.
        for (int i = 0; i < items.length; i++) {
            activity.mBottomNavbar.setSelectedItemId(items[i]);
            ShadowLooper.idleMainLooper();
            assertTrue(tabs[i].isInstance(shown(activity)));
            assertEquals(tags[i], ((AbstractFragment) shown(activity)).getStaticTag());
            assertEquals(tags[i], mPrefs.getString("active_fragment", null));
        }
        // A fresh start with no default_fragment set reopens the last tab stored, which is the
        // stopwatch.
        assertTrue(shown(start()) instanceof StopWatchFragment);

        // a chosen default wins on a fresh start, unless it says "the last one"
        mPrefs.edit().putString("default_fragment", "timer_fragment").apply();
        // A default_fragment value names the tab to open, whatever tab was active before.
        assertTrue(shown(start()) instanceof CountdownTimerFragment);
        mPrefs.edit().putString("default_fragment", activity.getString(R.string.last_fragment_value)).apply();
        // With the "last" value, the start reopens the tab that was active, which is the timer tab
        // the previous start showed.
        assertTrue(shown(start()) instanceof CountdownTimerFragment);
    }

    @Test
    public void theIntroRunsOnceOnTheFirstStart() {
        // Without app_intro_done, the start launches AppIntroActivity and sets the flag itself.
        DeskClock first = start();
        Intent intro = shadowOf(first).getNextStartedActivity();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(mPrefs.getBoolean("app_intro_done", false));

        DeskClock second = start();
        // Idles two seconds so that any delayed launches have run before the test checks that none
        // of them is the intro.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Drains every started activity. Intents without a component, such as settings actions,
        // are accepted.
        for (Intent next; (next = shadowOf(second).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null
                    || !AppIntroActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void laterStartsAskForNotificationsOnceThenShowTheSnackbar() {
        mPrefs.edit().putBoolean("app_intro_done", true).apply();
        DeskClock first = start();
        // The permission check runs after a delay, so the test idles one second before looking for
        // the request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(mPrefs.getBoolean("notifiaction_perm_done", false));
        assertNull(first.mNotificatinSnackbar);

        // a start destroyed within the second leaves no check behind
        Robolectric.buildActivity(DeskClock.class).setup().destroy();
        DeskClock second = start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The flag is already set, so this start shows the snackbar instead of asking again.
        assertNull(shadowOf(second).getLastRequestedPermission());
        assertTrue(second.mNotificatinSnackbar.isShownOrQueued());
        // The snackbar's button opens this app's notification settings page.
        second.mNotificatinSnackbar.getView().findViewById(R.id.button).performClick();
        Intent settings = shadowOf(second).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(mApp.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));

        // granted: neither request nor snackbar
        shadowOf(mApp).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        DeskClock third = start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(third.mNotificatinSnackbar);
    }

    @Test
    public void withoutExactAlarmsADialogOpensTheSetting() {
        mPrefs.edit().putBoolean("app_intro_done", true).apply();
        // Notifications are granted so that neither a permission request nor the snackbar gets in
        // the way of the exact-alarm dialog.
        shadowOf(mApp).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        DeskClock activity = start();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, request.getAction());
        // The request is scoped to this package through a package: data URI.
        assertEquals("package:" + mApp.getPackageName(), request.getDataString());
    }

    @Test
    public void intentActionsSelectTheirTabOrOpenTheShareScreen() {
        // The stored tab is clock, so each tab asserted below must come from the intent's action.
        mPrefs.edit().putBoolean("app_intro_done", true).putString("active_fragment", "clock_fragment").apply();
        assertTrue(shown(startWithAction("com.solvobex.alarmclock.sleep_timer_show")) instanceof SleepTimerFragment);
        Intent showAlarms = new Intent(AlarmClock.ACTION_SHOW_ALARMS).setPackage(mApp.getPackageName());
        // ACTION_SHOW_ALARMS is resolved through the package manager, and the component that
        // answers it is used as the target.
        String resolved = mApp.getPackageManager().resolveActivity(showAlarms, 0).activityInfo.name;
        assertTrue(shown(start(showAlarms.setClassName(mApp, resolved))) instanceof AlarmClockFragment);
        assertTrue(shown(startWithAction("com.solvobex.alarmclock.countdown_timer_show")) instanceof CountdownTimerFragment);
        assertTrue(shown(startWithAction("com.solvobex.alarmclock.stopwatch_show")) instanceof StopWatchFragment);

        DeskClock activity = startWithAction("share_settings");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareFragmentActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives its arguments as a bundle extra: the settings flag is set, and
        // no alarm id is given.
        Bundle args = share.getBundleExtra("share_fragment_args");
        assertTrue(args.getBoolean("state_share_settings"));
        assertFalse(args.containsKey("state_share_alarmid"));
    }

    @Test
    public void belowApi33TheStartGoesThroughTheSplashWithItsAction() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK 32 through reflection. The finally block restores the real value so later
        // tests are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        // a signature permission of the app's own manifest, granted on install
        shadowOf(mApp).grantPermissions(mApp.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        try {
            DeskClock detour = startWithAction("com.solvobex.alarmclock.countdown_timer_show");
            assertTrue(detour.isFinishing());
            assertNull(detour.mBottomNavbar);   // it stops building once it has detoured
            Intent splash = shadowOf(detour).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());

            // Runs the splash with exactly the intent DeskClock sent. It finishes and answers with
            // a splash_shown intent.
            SplashActivity splashActivity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
            ShadowLooper.idleMainLooper();
            Intent back = shadowOf(splashActivity).getNextStartedActivity();
            assertEquals("splash_shown", back.getAction());
            assertTrue(splashActivity.isFinishing());

            // The intro is marked done here so that the returning start stops neither at the intro
            // nor at the splash.
            mPrefs.edit().putBoolean("app_intro_done", true).apply();
            DeskClock activity = start(back.setClass(mApp, DeskClock.class));
            // The splash answered with splash_shown, yet the intent DeskClock ends up with carries
            // the action from before the detour, and that action opens the timer tab.
            assertEquals("com.solvobex.alarmclock.countdown_timer_show", activity.getIntent().getAction());
            assertTrue(shown(activity) instanceof CountdownTimerFragment);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
