/*
 * Feeds ShareImportClickListener one item of each type (0 settings, 1 alarm, 2 sleep timer) and
 * checks where each one lands. Settings go to the default SharedPreferences with their int,
 * boolean and string types. An alarm goes to the alarm provider and leaves an AlarmManager alarm
 * scheduled. A sleep timer goes to SleepTimerManager's list and to its sleep_timer.json file. Each
 * item is built as a JSONObject and handed over through importItem.
 */
package com.solvobex.alarmclock.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.sleep.SleepTimerConfig;
import com.solvobex.alarmclock.sleep.SleepTimerManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A share row's import button: each kind of item lands where the app keeps that kind.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareImportTest {
    private Context mContext;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
    }

    private void importItem(int type, JSONObject item) throws Exception {
        ShareGoogleDriveBackend.createItem(type, item);
        // The listener gets null as its first argument and is clicked with a bare View on the
        // application context.
        new ShareImportClickListener(null, type, item).onClick(new View(mContext));
    }

    @Test
    public void settingsGoToThePreferencesWithTheirTypes() throws Exception {
        JSONObject settings = new JSONObject()
                .put("timer_default", 90)
                .put("share_enabled", false)
                .put("default_fragment", "clock_fragment");
        // As read back from the cloud, where the numbers lost their Java types
        importItem(0, new JSONObject(new JSONObject().put("settings", settings).toString()));

        // The item went through toString and back, so its numbers are whatever the JSON parser
        // reads. The import has to turn timer_default back into an int for getInt to return 90.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        assertEquals(90, prefs.getInt("timer_default", 0));
        assertFalse(prefs.getBoolean("share_enabled", true));
        assertEquals("clock_fragment", prefs.getString("default_fragment", null));
    }

    @Test
    public void anAlarmIsAddedWithItsSettingsAndScheduledWhenOn() throws Exception {
        JSONObject item = new JSONObject()
                .put("hour", 6).put("minutes", 45).put("daysofweek", 0x3e).put("enabled", true)
                .put("delete_after_use", false).put("label", "Work").put("vibrate", false)
                .put("ringtone_name", "Birds").put("volume", 7).put("increasing_volume", true)
                .put("random", false);
        importItem(1, item);

        List<Alarm> alarms = Alarm.getAlarms(mContext.getContentResolver(), null);
        assertEquals(1, alarms.size());
        Alarm alarm = alarms.get(0);
        assertEquals(6, alarm.mHour);
        assertEquals(45, alarm.mMinutes);
        // 0x3e sets bits 1 to 5. With one bit per Calendar day minus one, that is Monday to
        // Friday.
        assertEquals(0x3e, alarm.mDaysOfWeek);
        assertEquals("Work", alarm.mLabel);
        assertFalse(alarm.mVibrate);
        // No ringtone in the item is the default sound
        assertNull(alarm.mRingtone);
        assertEquals("Birds", alarm.mRingtoneName);
        assertEquals(7, alarm.mVolume);
        assertTrue(alarm.mIncreasingVolume);
        AlarmManager alarmManager = mContext.getSystemService(AlarmManager.class);
        // Because the alarm is enabled, a scheduled alarm is left in the shadow AlarmManager.
        assertNotNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }

    @Test
    public void aSleepTimerIsAddedStoppedUnderTheNextIdAndSaved() throws Exception {
        // setUp does not reset the manager singleton, so its list is cleared and mLastId is set to
        // 4, which means the import has to take id 5.
        SleepTimerManager manager = SleepTimerManager.getInstance();
        manager.mSleepTimerList.clear();
        manager.mLastId = 4;
        SleepTimerConfig config = new SleepTimerConfig();
        config.mId = 2;
        config.mRunning = true;
        config.mName = "Rain";
        config.mLabel = "Night";
        config.mUri = "content://media/1";
        config.mTime = 30;
        importItem(2, new JSONObject(config.toString()));

        assertEquals(1, manager.mSleepTimerList.size());
        SleepTimerConfig imported = manager.mSleepTimerList.get(0);
        assertEquals(5, imported.mId);
        assertEquals(5, manager.mLastId);
        // The incoming id 2 and the running flag are not kept: the copy gets id 5 and starts
        // stopped.
        assertFalse(imported.mRunning);
        assertEquals("Rain", imported.mName);
        assertEquals("Night", imported.mLabel);
        // The saved file holds a JSON array whose first entry must match the imported config.
        String saved = new String(Files.readAllBytes(new File(mContext.getFilesDir(), "sleep_timer.json").toPath()));
        assertEquals(imported.toString(), new SleepTimerConfig(new JSONArray(saved).getJSONObject(0)).toString());
    }
}
