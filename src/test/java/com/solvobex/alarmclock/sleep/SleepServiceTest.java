/*
 * Runs SleepService under Robolectric through its START_SLEEP, PRE_STOP_SLEEP and STOP_SLEEP
 * intents. It checks the state the service shares with LocalSleepKlaxon and SleepTimerManager: the
 * MediaPlayer, the song list and index, each config's mRunning flag, the music stream volume and
 * the posted notifications. Each test adds SleepTimerConfig objects to the manager's list, starts
 * the service with one config's JSON, and idles the main looper, for a set duration where a fade
 * or a delayed step has to pass. setUp drops both singletons so no state carries over between
 * tests.
 */
package com.solvobex.alarmclock.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.solvobex.alarmclock.alarms.AlarmRingingTest;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.SleepMediaUtilsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SleepServiceTest {

    private final Application mContext = RuntimeEnvironment.getApplication();
    /**
     * The music stream is the one the service changes and later gives back.
     */
    private final AudioManager mAudio = mContext.getSystemService(AudioManager.class);

    @Before
    public void setUp() {
        // the singletons outlive a test
        SleepTimerManager.mInstance = null;
        LocalSleepKlaxon.sInstance = null;
    }

    /**
     * The config goes into the manager's list as well as into the intent, because the assertions
     * read mRunning on this same object.
     */
    private SleepTimerConfig addTimer(int id, String uri, int minutes, int volume) {
        SleepTimerConfig config = new SleepTimerConfig();
        config.mId = id;
        config.mUri = uri;
        config.mName = "Rain";
        config.mTime = minutes;
        config.mVolume = volume;
        SleepTimerManager.getInstance().mSleepTimerList.add(config);
        return config;
    }

    private ServiceController<SleepService> start(SleepTimerConfig config) {
        // create() then startCommand with start id 1. Idling afterwards lets the work the service
        // posts run before the test looks.
        ServiceController<SleepService> controller = Robolectric.buildService(SleepService.class,
                new Intent("START_SLEEP").putExtra("sleep_config", config.toString())).create().startCommand(0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private Notification notification(int id) {
        return Shadows.shadowOf(mContext.getSystemService(NotificationManager.class)).getNotification(id);
    }

    private static String text(Notification notification) {
        return notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString();
    }

    @Test
    public void aTimerPlaysItsFileUntilTheFadeEndsThenStops() throws Exception {
        File file = new File(mContext.getFilesDir(), "rain.mp3");
        new FileOutputStream(file).close();
        // The volume is set to 9 before the start, so the restore at the end can be told apart
        // from the timer's 3.
        mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        SleepTimerConfig config = addTimer(1, AlarmRingingTest.sound(Uri.fromFile(file)).toString(), 30, 3);

        ServiceController<SleepService> controller = start(config);
        SleepService service = controller.get();
        Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
        assertEquals("Sleep timer", notification.extras.getString(NotificationCompat.EXTRA_TITLE));
        assertTrue(text(notification).startsWith("Playing until "));
        assertEquals("Stop", notification.actions[0].title.toString());
        assertTrue(config.mRunning);
        // The stop alarm is expected 30 minutes (1,800,000 ms) from now, with 5 s allowed for the
        // time the start took.
        long in30 = System.currentTimeMillis() + 30 * 60000;
        assertTrue(Math.abs(Shadows.shadowOf(mContext.getSystemService(AlarmManager.class)).peekNextScheduledAlarm().triggerAtTime - in30) < 5000);

        MediaPlayer player = LocalSleepKlaxon.getInstance().mMediaPlayer;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(3, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // the fade takes one step of 10 s per volume step, then the timer stops
        controller.withIntent(new Intent("PRE_STOP_SLEEP")).startCommand(0, 2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(2, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(Shadows.shadowOf(service).isStoppedBySelf());
        assertFalse(config.mRunning);
        assertNull(LocalSleepKlaxon.getInstance().mMediaPlayer);
        // The user's volume 9 comes back a second after the stop, not at the stop itself.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(9, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
        controller.destroy();
        // Destroying the service clears sleep_service_running in the default preferences.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("sleep_service_running", false));
    }

    @Test
    public void aSecondTimerStartedOverTheFirstKeepsItsVolumeAndStoppingItGivesTheUsersBack() throws Exception {
        File file = new File(mContext.getFilesDir(), "rain.mp3");
        new FileOutputStream(file).close();
        String sound = AlarmRingingTest.sound(Uri.fromFile(file)).toString();
        // The user's volume is 5. The first timer asks for 8 and the second for 3.
        mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        ServiceController<SleepService> controller = start(addTimer(1, sound, 30, 8));
        controller.withIntent(new Intent("START_SLEEP").putExtra("sleep_config", addTimer(2, sound, 30, 3).toString()))
                .startCommand(0, 2);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The second start applies its own 3 over the first timer's 8.
        assertEquals(3, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));

        controller.withIntent(new Intent("STOP_SLEEP")).startCommand(0, 3);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Stopping gives back 5, the volume from before the first timer, not the 8 that the second
        // start replaced.
        assertEquals(5, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void nothingToPlayEndsInTheErrorNotificationAndAStaleRunningTimerIsReset() {
        File dir = new File(mContext.getFilesDir(), "empty");
        dir.mkdirs();
        // An empty folder yields no songs to play.
        SleepTimerConfig config = addTimer(2, dir.getPath(), 10, -1);
        ServiceController<SleepService> controller = start(config);
        // The error text appears under the service's error notification id, and the service then
        // stops itself.
        assertEquals("No sounds to play were found.", text(notification(2147483643)));
        assertTrue(Shadows.shadowOf(controller.get()).isStoppedBySelf());
        assertFalse(config.mRunning);

        // a timer saved as running whose service is gone (the process died) is only marked stopped
        SleepTimerConfig stale = addTimer(3, dir.getPath(), 10, -1);
        stale.mRunning = true;
        controller = start(stale);
        assertFalse(stale.mRunning);
        assertTrue(Shadows.shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void aFolderPlaysItsSoundsInOrderAndALaterSingleFileLoops() throws Exception {
        File dir = new File(mContext.getFilesDir(), "sounds");
        new File(dir, "sub").mkdirs();
        // The folder holds a file in a subfolder, one at the top and a non-audio file. The list
        // ends up with two songs, so the jpg is left out and the subfolder is searched.
        for (String name : new String[]{"sub/b.ogg", "a.mp3", "cover.jpg"}) {
            File file = new File(dir, name);
            new FileOutputStream(file).close();
            AlarmRingingTest.sound(Uri.fromFile(file));
        }
        ServiceController<SleepService> controller = start(addTimer(3, dir.getPath(), 10, -1));
        LocalSleepKlaxon klaxon = LocalSleepKlaxon.getInstance();
        assertEquals(2, klaxon.mSongs.size());
        // a.mp3 plays first. A folder's list plays through rather than looping.
        assertEquals(Uri.fromFile(new File(dir, "a.mp3")), klaxon.mSongs.get(klaxon.mCurrentIndex));
        assertTrue(klaxon.mMediaPlayer.isPlaying());
        assertFalse(klaxon.mMediaPlayer.isLooping());
        controller.withIntent(new Intent("STOP_SLEEP")).startCommand(0, 2);
        assertFalse(klaxon.mStarted);

        // A single file's uri, started afterwards, sets the same klaxon's player to loop.
        controller = start(addTimer(4, Uri.fromFile(new File(dir, "a.mp3")).toString(), 10, -1));
        assertTrue(klaxon.mMediaPlayer.isLooping());
        controller.withIntent(new Intent("STOP_SLEEP")).startCommand(0, 2);
    }

    @Test
    public void anAlbumShowsItsTrackWithNextAndAnM3UPlaysItsStreamsOnlyOnline() throws Exception {
        // MediaStoreProvider answers under the media authority, so the album uri can be resolved
        // into its tracks.
        Robolectric.setupContentProvider(SleepMediaUtilsTest.MediaStoreProvider.class, "media");
        AlarmRingingTest.sound(Uri.parse("content://media/external/audio/media/3"));
        AlarmRingingTest.sound(Uri.parse("content://media/external/audio/media/1"));
        ServiceController<SleepService> controller = start(addTimer(5, "content://media/external/audio/albums/7", 10, -1));
        Notification notification = notification(2147483642);
        // The playing notification shows the track followed by a dash and the timer's name, and
        // its second action is Next.
        assertTrue(text(notification).endsWith(" - Rain"));
        assertEquals("Next", notification.actions[1].title.toString());
        // Sending Next and idling moves the current song to media/1 while playback continues.
        notification.actions[1].actionIntent.send();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LocalSleepKlaxon klaxon = LocalSleepKlaxon.getInstance();
        assertEquals(Uri.parse("content://media/external/audio/media/1"), klaxon.mSongs.get(klaxon.mCurrentIndex));
        assertTrue(klaxon.mMediaPlayer.isPlaying());
        controller.withIntent(new Intent("STOP_SLEEP")).startCommand(0, 2);

        File m3u = new File(mContext.getFilesDir(), "radio.m3u");
        try (FileWriter writer = new FileWriter(m3u)) {
            // The playlist lists b before a, and only a is passed through AlarmRingingTest.sound.
            writer.write("#EXTM3U\nhttp://radio.test/b\nhttp://radio.test/a\n");
        }
        AlarmRingingTest.sound(Uri.parse("http://radio.test/a"));
        ConnectivityManager cm = mContext.getSystemService(ConnectivityManager.class);
        // Capabilities without NET_CAPABILITY_INTERNET make the active network count as offline,
        // so this start ends in the network error notification.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        start(addTimer(6, m3u.getPath(), 10, -1));
        assertEquals(mContext.getString(R.string.error_network_message), text(notification(2147483643)));

        // With internet added, a new start enters stream mode and plays a.
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        controller = start(addTimer(7, m3u.getPath(), 10, -1));
        assertTrue(klaxon.mStreamMediaMode);
        assertEquals(Uri.parse("http://radio.test/a"), klaxon.mSongs.get(klaxon.mCurrentIndex));
        assertTrue(klaxon.mMediaPlayer.isPlaying());
        controller.withIntent(new Intent("STOP_SLEEP")).startCommand(0, 2);
    }
}
