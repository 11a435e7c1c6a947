/*
 * Robolectric tests that ring an alarm and run a sleep timer whose sound is a Spotify URI, and
 * check what the klaxon singletons produce: notification text, alarm-stream volume, retries, and
 * falling back to the local sound. setUp sets the system property and the stored credentials to
 * the same account and reports the network as online, so each test starts able to sign in; a test
 * that wants a failure overwrites the stored password. ring stores and schedules an Alarm, then
 * starts AlarmService with the fire intent for its first instance. Several checks submit an empty
 * task to ReSpotifyHandler's executor and block on it, so that work queued earlier has run before
 * sPlayer is asserted.
 */
package com.solvobex.alarmclock.spotify;

import static com.solvobex.alarmclock.spotify.SpotifyTestKlaxonTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.alarms.AlarmKlaxon;
import com.solvobex.alarmclock.alarms.AlarmService;
import com.solvobex.alarmclock.alarms.AlarmStateManager;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.AlarmInstance;
import com.solvobex.alarmclock.sleep.SleepService;
import com.solvobex.alarmclock.sleep.SleepTimerConfig;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** A Spotify sound as an alarm and as a sleep sound, on the stand-in service. */
@RunWith(RobolectricTestRunner.class)
public class SpotifyAlarmSleepTest {
    private static final String PLAYLIST = "spotify:playlist:0StandInPlaylist000001";
    /**
     * A track URI that the sleep test expects to end in the player error notification.
     */
    private static final String UNKNOWN = "spotify:track:0NotInTheCatalogue0001";

    private final Application mContext = RuntimeEnvironment.getApplication();
    private final NotificationManager mNotifications = mContext.getSystemService(NotificationManager.class);

    @Before
    public void setUp() throws Exception {
        // The property and the stored credentials name the same account and password, which the
        // successful tests rely on to sign in.
        System.setProperty(ReSpotifyHandler.STAND_IN_PROPERTY, "dawn:s3cret");
        ReSpotifyHandler.setCredentials(mContext, "dawn", "s3cret");
        online(true);
    }

    @After
    public void tearDown() throws Exception {
        // Each klaxon is stopped even if the test never started it, so none keeps playing into the
        // next test after a failed assertion.
        SpotifyAlarmKlaxon3.getInstance().stop(mContext);
        SpotifySleepKlaxon3.getInstance().stop(mContext);
        AlarmKlaxon.getInstance().stop(mContext);
        // Blocks up to 5 seconds until clearPlayer has run on the handler's executor; a failure or
        // a TimeoutException from get fails the teardown.
        ReSpotifyHandler.sExecutorService.submit(ReSpotifyHandler::clearPlayer).get(5, TimeUnit.SECONDS);
        // Clearing the property keeps it from reaching other test classes run in the same JVM.
        System.clearProperty(ReSpotifyHandler.STAND_IN_PROPERTY);
    }

    /** Robolectric's network has no internet unless told. */
    static void online(boolean online) {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Offline is modelled as null capabilities on the active network, not as capabilities
        // lacking INTERNET.
        NetworkCapabilities capabilities = online ? ShadowNetworkCapabilities.newInstance() : null;
        if (online) {
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs what falls due, so volume steps and retry
        // delays pass without real waiting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id, String key) {
        Notification notification = Shadows.shadowOf(mNotifications).getNotification(id);
        // Returns "" while no notification with that id is posted, so the await conditions below
        // can call endsWith or isEmpty before it appears.
        return notification == null ? "" : notification.extras.getCharSequence(key).toString();
    }

    /** The error notification's title, once its action is seen to open the credentials screen. */
    private String errorWithCredentialsAction(int id) {
        Notification notification = Shadows.shadowOf(mNotifications).getNotification(id);
        // Fails unless the first action's PendingIntent opens SpotifyCredentialsActivity.
        assertEquals(SpotifyCredentialsActivity.class.getName(), Shadows.shadowOf(notification.actions[0].actionIntent)
                .getSavedIntent().getComponent().getClassName());
        return text(id, Notification.EXTRA_TITLE);
    }

    /** An alarm with the Spotify sound, rising to volume 5, as AlarmManager fires it. */
    private ServiceController<AlarmService> ring(String uri) {
        Alarm alarm = new Alarm(7, 30);
        alarm.mRingtone = uri;
        alarm.mIncreasingVolume = true;
        alarm.mVolume = 5;
        alarm.mEnabled = true;
        // The returned alarm is kept because its mId is read below.
        alarm = Alarm.addAlarm(mContext.getContentResolver(), alarm);
        AlarmStateManager.scheduleAlarm(mContext, alarm);
        // Takes the first instance found for this alarm id; get(0) throws if scheduling created
        // none.
        long id = AlarmInstance.getInstances(mContext.getContentResolver(), "alarm_id=?", String.valueOf(alarm.mId)).get(0).mId;
        Intent fire = new Intent(AlarmStateManager.ACTION_ALARM_FIRE).setData(AlarmInstance.getContentUri(id));
        // startCommand(0, 1) passes flags 0 and startId 1, delivering the fire intent to
        // onStartCommand after onCreate.
        return Robolectric.buildService(AlarmService.class, fire).create().startCommand(0, 1);
    }

    @Test
    public void aSpotifyAlarmRisesAndTellsItsTracksAndCoverToTheAlarmScreenAndNotification() throws Exception {
        AudioManager audio = mContext.getSystemService(AudioManager.class);
        // The user's alarm volume before ringing, compared again after the service is destroyed.
        int userVolume = audio.getStreamVolume(AudioManager.STREAM_ALARM);
        ServiceController<AlarmService> service = ring(PLAYLIST);
        // the alarm screen hears of the track with the notification's update
        await(() -> text(2147483645, Notification.EXTRA_TEXT).endsWith(" - First Light"));
        // With increasing volume the stream is at 1 when the first track shows, and one
        // VOLUME_INCREASE_SPEED period later it is at 2.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        idleFor(AlarmKlaxon.VOLUME_INCREASE_SPEED);
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        await(() -> Utils.getArtworkImageFile(mContext).exists());

        // the alarm screen's Next
        mContext.sendBroadcast(new Intent("com.solvobex.alarmclock.ALARM_NEXT").setPackage(mContext.getPackageName()));
        await(() -> text(2147483645, Notification.EXTRA_TEXT).endsWith(" - Low Tide"));

        service.destroy();
        // The empty task drains the executor, so whatever destroy queued has run before sPlayer
        // and the restored volume are checked.
        ReSpotifyHandler.sExecutorService.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertNull(ReSpotifyHandler.sPlayer);
        assertEquals(userVolume, audio.getStreamVolume(AudioManager.STREAM_ALARM));
    }

    @Test
    public void anAlarmThatCannotPlaySpotifyNotifiesWhyAndRingsTheLocalSound() throws Exception {
        SpotifyAlarmKlaxon3 klaxon = SpotifyAlarmKlaxon3.getInstance();
        // refused credentials: once more after a second, then the error and the local sound
        ReSpotifyHandler.setCredentials(mContext, "dawn", "wrong");
        ServiceController<AlarmService> service = ring(PLAYLIST);
        // mRetryConnectCount reaching 1 marks the single retry; the fallback must not be on yet.
        await(() -> klaxon.mRetryConnectCount == 1);
        assertFalse(klaxon.mPlayFallbackAlarm);
        // Lets the one-second retry delay pass; the second refusal then turns on the fallback.
        idleFor(1000);
        await(() -> klaxon.mPlayFallbackAlarm);
        assertEquals(mContext.getString(R.string.spotify_login_failed_notif_title), errorWithCredentialsAction(2147483644));
        // The local AlarmKlaxon has started, so the alarm still rings.
        assertTrue(AlarmKlaxon.getInstance().mStarted);
        service.destroy();

        // no answer in time
        CountDownLatch gate = new CountDownLatch(1);
        // The test relies on this task holding the executor, so the connect queued by the next
        // ring cannot answer while CONNECT_TIMEOUT passes on the looper clock.
        ReSpotifyHandler.sExecutorService.submit(() -> gate.await(5, TimeUnit.SECONDS));
        service = ring(PLAYLIST);
        idleFor(SpotifyAbstractKlaxon3.CONNECT_TIMEOUT);
        // Opening the gate frees the executor for the queued work and for teardown's clearPlayer.
        gate.countDown();
        assertTrue(klaxon.mPlayFallbackAlarm);
        // The timeout uses the same notification id as the login error, with its title in
        // EXTRA_TEXT.
        assertEquals(mContext.getString(R.string.spotify_timeout_notif_title), text(2147483644, Notification.EXTRA_TEXT));
        service.destroy();
    }

    @Test
    public void aSpotifySleepTimerShowsItsTracksSkipsAndStopsOrEndsOnAnError() throws Exception {
        SleepTimerConfig config = new SleepTimerConfig();
        config.mUri = PLAYLIST;
        // A 30-minute timer at volume 4; the whole config reaches the service as JSON in the
        // "sleep_config" extra.
        config.mTime = 30;
        config.mVolume = 4;
        config.mName = "Wake Up Mix";
        Intent start = new Intent(mContext, SleepService.class).setAction("START_SLEEP")
                .putExtra("sleep_config", config.asJSONObject().toString());
        ServiceController<SleepService> service = Robolectric.buildService(SleepService.class, start).create().startCommand(0, 1);
        // The sleep notification has its own id, 2147483642, apart from the alarm's 2147483645.
        await(() -> text(2147483642, Notification.EXTRA_TEXT).endsWith(" - First Light"));
        mContext.sendBroadcast(new Intent("com.solvobex.alarmclock.SLEEP_NEXT").setPackage(mContext.getPackageName()));
        await(() -> text(2147483642, Notification.EXTRA_TEXT).endsWith(" - Low Tide"));

        // The stop is delivered straight to the running service's onStartCommand, with startId 2.
        service.get().onStartCommand(new Intent("STOP_SLEEP"), 0, 2);
        ReSpotifyHandler.sExecutorService.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertNull(ReSpotifyHandler.sPlayer);
        assertFalse(SpotifySleepKlaxon3.getInstance().mStarted);

        config.mUri = UNKNOWN;
        // putExtra replaces the earlier "sleep_config", so the same start intent now carries the
        // unknown track.
        start.putExtra("sleep_config", config.asJSONObject().toString());
        Robolectric.buildService(SleepService.class, start).create().startCommand(0, 1);
        // The error goes to id 2147483643; until it is posted, text returns "" and the wait goes
        // on.
        await(() -> !text(2147483643, Notification.EXTRA_TITLE).isEmpty());
        assertEquals(mContext.getString(R.string.spotify_player_error_notif_title), errorWithCredentialsAction(2147483643));
        // After the error the sleep klaxon stops by itself, with no STOP_SLEEP sent.
        await(() -> !SpotifySleepKlaxon3.getInstance().mStarted);
    }
}
