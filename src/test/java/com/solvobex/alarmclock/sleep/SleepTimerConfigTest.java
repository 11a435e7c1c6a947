package com.solvobex.alarmclock.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerConfigTest {

    private static SleepTimerConfig config(int id, String uri, String label) {
        SleepTimerConfig config = new SleepTimerConfig();
        config.mId = id;
        config.mUri = uri;
        config.mName = "Rain";
        config.mTime = 45;
        config.mVolume = 6;
        config.mShuffle = true;
        config.mRunning = true;
        config.mLabel = label;
        return config;
    }

    @Test
    public void aConfigComesBackFromItsJsonWithItsIdUnderId2() throws JSONException {
        SleepTimerConfig copy = new SleepTimerConfig(new JSONObject(config(8, "content://media/external/audio/albums/3", "Night").toString()));
        assertEquals(8, copy.mId);
        assertEquals("content://media/external/audio/albums/3", copy.mUri);
        assertEquals("Rain", copy.mName);
        assertEquals(45, copy.mTime);
        assertEquals(6, copy.mVolume);
        assertTrue(copy.mShuffle);
        assertTrue(copy.mRunning);
        assertEquals("Night", copy.mLabel);
        assertEquals(8, new JSONObject(copy.toString()).getInt("id2"));
    }

    @Test
    public void olderEntriesWithoutIdRunningOrLabelGetDefaultsButTheSoundIsRequired() throws JSONException {
        JSONObject old = new JSONObject("{\"uri\":\"/music\",\"time\":30,\"volume\":-1,\"shuffle\":false,\"name\":\"Music\"}");
        SleepTimerConfig config = new SleepTimerConfig(old);
        assertEquals(-1, config.mId);
        assertFalse(config.mRunning);
        assertEquals("", config.mLabel);
        old.remove("uri");
        assertThrows(JSONException.class, () -> new SleepTimerConfig(old));
    }

    @Test
    public void theListIsSavedWholeToSleepTimerJson() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SleepTimerManager manager = SleepTimerManager.getInstance();
        manager.mSleepTimerList.clear();
        manager.mSleepTimerList.add(config(1, "/music", ""));
        manager.mSleepTimerList.add(config(2, "spotify:playlist:abc", "Nap"));
        manager.saveTimerList(context);
        manager.mSleepTimerList.remove(0);
        manager.saveTimerList(context);

        File file = new File(context.getFilesDir(), "sleep_timer.json");
        JSONArray saved = new JSONArray(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        assertEquals(1, saved.length());
        SleepTimerConfig loaded = new SleepTimerConfig(saved.getJSONObject(0));
        assertEquals(2, loaded.mId);
        assertEquals("spotify:playlist:abc", loaded.mUri);
        assertEquals("Nap", loaded.mLabel);
    }
}
