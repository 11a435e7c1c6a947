/*
 * Runs whole alarms in Robolectric. Each test saves and schedules an Alarm through
 * AlarmStateManager, fires the single scheduled AlarmManager alarm, and starts AlarmService with
 * the resulting intent. It then checks the klaxon's media player, vibration, the foreground
 * notification and the alarm screens. The helpers keep mService and mScreen in step with the
 * system: idle() destroys a finished screen and a service that stopped itself, then nulls them,
 * which stoppedRinging relies on. setUp clears the static klaxon singletons and installs
 * accelerometer and proximity sensors, so the gesture settings have sensors to register with.
 */
package com.solvobex.alarmclock.alarms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.solvobex.alarmclock.BrowseListsTest;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.AlarmInstance;
import com.solvobex.alarmclock.sleep.SleepTimerManager;
import com.solvobex.alarmclock.spotify.SpotifyAlarmKlaxon3;
import com.solvobex.alarmclock.timer.CountdownTimerManager;
import com.solvobex.alarmclock.ui.AlarmActivityNew;
import com.solvobex.alarmclock.ui.DeskClock;
import com.solvobex.alarmclock.ui.SecureAlarmActivityNew;
import com.solvobex.alarmclock.ui.SettingsActivity;
import com.solvobex.alarmclock.ui.SettingsActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;

/**
 * An alarm from its exact AlarmManager alarm through the ringing service, the klaxon, the
 * notification and the alarm screens, as the system runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingingTest {
    private final Application mContext = RuntimeEnvironment.getApplication();
    private final ContentResolver mResolver = mContext.getContentResolver();
    /**
     * The shadow both lists the scheduled exact alarms and fires them.
     */
    private final ShadowAlarmManager mAlarmManager = shadowOf(mContext.getSystemService(AlarmManager.class));
    private final AudioManager mAudio = mContext.getSystemService(AudioManager.class);
    private final SensorManager mSensors = mContext.getSystemService(SensorManager.class);
    private final SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
    /**
     * Null means no service is running. ring() creates it on demand, and idle() clears it once it
     * has stopped itself.
     */
    private ServiceController<AlarmService> mService;
    private ActivityController<? extends AppCompatActivity> mScreen;
    /**
     * Start ids keep growing across startCommand calls on the same service, as the system hands
     * them out.
     */
    private int mStartId;

    /** The media store with one album of two songs, each titled by its id. */
    public static class Songs extends BrowseListsTest.QueryOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // A three-segment path such as external/audio/media is the query for the album's
            // songs, answered with ids 21 and 22 whatever the selection. A longer path is one
            // track, titled from its last segment: .../media/21 gives "Song 21".
            if (uri.getPathSegments().size() == 3) {
                cursor.addRow(new Object[]{21});
                cursor.addRow(new Object[]{22});
            } else {
                cursor.addRow(new Object[]{"Song " + uri.getLastPathSegment()});
            }
            return cursor;
        }
    }

    @Before
    public void setUp() {
        // These statics outlive a single test in the same JVM. Clearing them gives each test a
        // fresh klaxon.
        AlarmKlaxon.sInstance = null;
        SpotifyAlarmKlaxon3.sInstance = null;
        shadowOf(mSensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5f);
        shadowOf(mSensors).addSensor(proximity);
        // 3 is the user's alarm volume, which the snooze test expects back once ringing ends.
        mAudio.setStreamVolume(AudioManager.STREAM_ALARM, 3, 0);
    }

    /** Makes the sound playable for a minute in Robolectric's media player. */
    public static Uri sound(Uri uri) {
        // Registers a 60000 ms duration with no prepare delay for this data source, so
        // Robolectric's player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        return uri;
    }

    private Uri soundFile(String name) throws Exception {
        File file = new File(mContext.getCacheDir(), name);
        // The file only has to exist. Its one byte is never played, because playback is simulated.
        Files.write(file.toPath(), new byte[]{1});
        return sound(Uri.fromFile(file));
    }

    private Alarm setAlarm(String ringtone, int daysOfWeek) {
        // Two hours ahead keeps the alarm in the future even across midnight, so it is the pending
        // alarm that ring() fires.
        Calendar inTwoHours = Calendar.getInstance();
        inTwoHours.add(Calendar.HOUR_OF_DAY, 2);
        Alarm alarm = new Alarm(inTwoHours.get(Calendar.HOUR_OF_DAY), inTwoHours.get(Calendar.MINUTE));
        alarm.mLabel = "Wake up";
        alarm.mRingtone = ringtone;
        alarm.mDaysOfWeek = daysOfWeek;
        alarm.mVolume = 5;
        // Rising volume is why the stream starts at 1 and climbs toward mVolume 5.
        alarm.mIncreasingVolume = true;
        alarm.mEnabled = true;
        // Adding the alarm stores it and assigns its id, and scheduling then sets the exact
        // AlarmManager alarm that ring() fires.
        AlarmStateManager.scheduleAlarm(mContext, Alarm.addAlarm(mResolver, alarm));
        return alarm;
    }

    private void setActions(String volume, String flip, String shake, String wave) {
        mPrefs.edit().putString("volume_button_setting", volume).putString("flip_action_setting", flip)
                .putString("shake_action_setting", shake).putString("wave_action_setting", wave).commit();
    }

    /** Runs what is posted; a service that stopped itself and a finished screen are destroyed, as the system does. */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // A finishing activity goes through pause, stop and destroy as the system would. The
        // looper is then idled again to run what destruction posted.
        if (mScreen != null && mScreen.get().isFinishing()) {
            mScreen.pause().stop().destroy();
            mScreen = null;
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Destroying a service that called stopSelf mirrors the system tearing it down, so
        // mService becomes null.
        if (mService != null && shadowOf(mService.get()).isStoppedBySelf()) {
            mService.destroy();
            mService = null;
        }
    }

    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /** The one exact alarm that is set goes off and the system starts the service it names. */
    private AlarmInstance ring() {
        // Exactly one alarm must be set each time. A leftover or missing alarm fails here.
        assertEquals(1, mAlarmManager.getScheduledAlarms().size());
        mAlarmManager.fireAlarm(mAlarmManager.getScheduledAlarms().get(0));
        Intent intent = shadowOf(mContext).getNextStartedService();
        // Resolving through the package manager checks that the fired intent reaches AlarmService
        // through the manifest, not just by class name.
        assertEquals(AlarmService.class.getName(),
                mContext.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // The controller is reused while the service lives, so an alarm arriving during ringing
        // reaches the same instance as a new start command.
        if (mService == null) {
            mService = Robolectric.buildService(AlarmService.class, intent).create();
        }
        mService.withIntent(intent).startCommand(0, ++mStartId);
        idle();
        // The intent's data URI ends in the instance id, which is used to reload the stored
        // instance.
        return AlarmInstance.getInstance(mResolver, ContentUris.parseId(intent.getData()));
    }

    private Notification notification() {
        return shadowOf(mService.get()).getLastForegroundNotification();
    }

    /** The screen the alarm's full-screen notification opens. */
    private AlarmActivityNew openScreen() {
        // The full-screen intent's saved intent is what the system would launch over the lock
        // screen.
        Intent intent = shadowOf(notification().fullScreenIntent).getSavedIntent();
        ActivityController<AlarmActivityNew> screen = Robolectric.buildActivity(AlarmActivityNew.class, intent).setup();
        mScreen = screen;
        idle();
        return screen.get();
    }

    private ShadowMediaPlayer player() {
        // Valid only while the klaxon holds a player, because stoppedRinging expects mMediaPlayer
        // to be null afterwards.
        return shadowOf(AlarmKlaxon.getInstance().mMediaPlayer);
    }

    private TextView text(int id) {
        return mScreen.get().findViewById(id);
    }

    /**
     * A swipe that ends on a target: the thumb reaches the scene's swipe state, and frames are
     * drawn until the transition listener's own next transition has ended in endState.
     */
    private void swipe(int swipeState, int endState) throws InterruptedException {
        // The first child of the content root is taken to be the MotionLayout that holds the swipe
        // scene.
        MotionLayout motionLayout = (MotionLayout) ((ViewGroup) mScreen.get().findViewById(android.R.id.content)).getChildAt(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(motionLayout.getWidth(), motionLayout.getHeight(), Bitmap.Config.ARGB_8888));
        motionLayout.transitionToState(swipeState);
        // Draws at most 500 frames, 10 ms apart, about five seconds in all, until the layout rests
        // in endState at progress 1. Drawing is what moves MotionLayout's animation forward here.
        for (int i = 0; i < 500 && !(motionLayout.getCurrentState() == endState && motionLayout.getProgress() == 1f); i++) {
            Thread.sleep(10);
            motionLayout.draw(canvas);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
    }

    private void sense(int type, float... values) {
        // Sends the event through the default sensor of the type, so it reaches only listeners the
        // screen registered.
        shadowOf(mSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setValues(values)
                .setSensor(mSensors.getDefaultSensor(type)).build());
        idle();
    }

    private void stillRinging(AlarmInstance instance) {
        // Rereads the instance from the provider, so the check uses the stored state rather than a
        // stale object.
        assertEquals(AlarmInstance.FIRED_STATE, AlarmInstance.getInstance(mResolver, instance.mId).mAlarmState);
        assertEquals(ShadowMediaPlayer.State.STARTED, player().getState());
    }

    private void stoppedRinging() {
        assertNull(mService);
        assertNull(mScreen);
        assertNull(AlarmKlaxon.getInstance().mMediaPlayer);
        // Vibration is checked separately because it runs apart from the klaxon's media player.
        assertFalse(shadowOf(mContext.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void aSetAlarmRingsWithItsScreenAndTheSwipesSnoozeAndDismissIt() throws Exception {
        Uri tone = soundFile("tone.ogg");
        // 0x7f is used as a repeating mask, so dismissing later schedules a next occurrence
        // instead of switching the alarm off.
        Alarm alarm = setAlarm(tone.toString(), 0x7f);
        AlarmInstance instance = ring();
        stillRinging(instance);
        assertEquals(DataSource.toDataSource(mContext, tone), player().getDataSource());
        assertTrue(AlarmKlaxon.getInstance().mMediaPlayer.isLooping());
        assertEquals(AudioAttributes.USAGE_ALARM, player().getAudioAttributes().getUsage());
        assertTrue(shadowOf(mContext.getSystemService(Vibrator.class)).isVibrating());
        // the volume rises from 1, a step at a time, to the alarm's 5
        assertEquals(1, mAudio.getStreamVolume(AudioManager.STREAM_ALARM));
        // One step interval later the volume has moved from 1 to 2.
        idleFor(AlarmKlaxon.VOLUME_INCREASE_SPEED);
        assertEquals(2, mAudio.getStreamVolume(AudioManager.STREAM_ALARM));
        Notification notification = notification();
        assertEquals("Wake up", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.CATEGORY_ALARM, notification.category);

        AlarmActivityNew screen = openScreen();
        int flags = screen.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON) != 0);
        assertEquals("Wake up", text(R.id.title).getText().toString());
        TextClock clock = (TextClock) text(R.id.digital_clock);
        // The expected format follows whichever hour mode the clock reports, so the test holds in
        // either locale setting.
        CharSequence pattern = clock.is24HourModeEnabled() ? clock.getFormat24Hour() : clock.getFormat12Hour();
        assertEquals(mContext.getString(clock.is24HourModeEnabled() ? R.string.default_time_format_24h
                : R.string.default_time_format_12h), pattern.toString());
        // the framework's clock, which Robolectric keeps
        assertEquals(DateFormat.format(pattern, ShadowSystem.currentTimeMillis()).toString(), clock.getText().toString());
        // a single sound has no track to show
        assertEquals(View.INVISIBLE, text(R.id.media_info).getVisibility());

        // Taken before the swipe. The one-minute tolerance below covers the time the swipe takes.
        long snoozed = System.currentTimeMillis() + 10 * 60_000L;
        swipe(R.id.state_swipe_snooze, R.id.state_snooze);
        stoppedRinging();
        AlarmInstance later = AlarmInstance.getInstance(mResolver, instance.mId);
        assertEquals(AlarmInstance.SNOOZE_STATE, later.mAlarmState);
        // The new trigger lies within a minute of ten minutes from now, the snooze length this
        // test expects by default.
        assertTrue(Math.abs(mAlarmManager.getScheduledAlarms().get(0).triggerAtTime - snoozed) < 60_000L);
        // the user's volume comes back
        idleFor(1000);
        assertEquals(3, mAudio.getStreamVolume(AudioManager.STREAM_ALARM));

        // the snoozed alarm rings again, and is dismissed for the day
        stillRinging(ring());
        openScreen();
        swipe(R.id.state_swipe_dismiss, R.id.state_dismiss);
        stoppedRinging();
        assertNull(AlarmInstance.getInstance(mResolver, instance.mId));
        // After the dismissal, the repeating alarm's next occurrence is the only scheduled alarm.
        assertEquals(alarm.getNextAlarmTime(Calendar.getInstance()).getTimeInMillis(),
                mAlarmManager.getScheduledAlarms().get(0).triggerAtTime);
    }

    @Test
    public void theScreenShowsThePlayingSongNextSkipsItAndTheScreenClosesWhenDoneElsewhere() {
        Robolectric.buildContentProvider(Songs.class).create("media");
        Uri first = sound(Uri.parse("content://media/external/audio/media/21"));
        Uri second = sound(Uri.parse("content://media/external/audio/media/22"));
        // Mask 0 and an album URI: the klaxon plays the album's songs in cursor order, starting
        // with 21.
        setAlarm("content://media/external/audio/albums/5", 0);
        AlarmInstance instance = ring();
        assertEquals(DataSource.toDataSource(mContext, first), player().getDataSource());
        // The notification text ends in the track title after " - ".
        assertTrue(notification().extras.getString(Notification.EXTRA_TEXT).endsWith(" - Song 21"));

        AlarmActivityNew screen = openScreen();
        assertEquals(View.VISIBLE, text(R.id.media_info).getVisibility());
        assertEquals("Song 21", text(R.id.media_info).getText().toString());
        assertEquals(View.VISIBLE, screen.mNext.getVisibility());
        // Next moves the klaxon to song 22, and the screen's track text follows.
        screen.mNext.performClick();
        idle();
        assertEquals(DataSource.toDataSource(mContext, second), player().getDataSource());
        assertEquals("Song 22", text(R.id.media_info).getText().toString());
        stillRinging(instance);

        // dismissed from somewhere else
        AlarmStateManager.setDismissState(mContext, instance);
        idle();
        stoppedRinging();
    }

    @Test
    public void anAlarmThatComesWhileAnotherRingsEndsTheOtherAsMissedAndRingsOn() throws Exception {
        Alarm once = setAlarm(soundFile("once.ogg").toString(), 0);
        AlarmInstance first = ring();
        // The second alarm is scheduled and fired while the first still rings, and the same
        // service instance handles it.
        Alarm daily = setAlarm(soundFile("daily.ogg").toString(), 0x7f);
        stillRinging(ring());
        // the one-time alarm is switched off
        assertNull(AlarmInstance.getInstance(mResolver, first.mId));
        assertFalse(Alarm.getAlarm(mResolver, once.mId).mEnabled);

        // A third alarm interrupts the daily one in turn.
        setAlarm(soundFile("third.ogg").toString(), 0);
        stillRinging(ring());
        assertNotNull(mService);
        // the repeating alarm waits for its next time
        AlarmInstance next = AlarmInstance.getInstances(mResolver, "alarm_id=?", String.valueOf(daily.mId)).get(0);
        assertEquals(AlarmInstance.SILENT_STATE, next.mAlarmState);
        // While the third alarm rings, only the daily alarm's next time remains scheduled.
        assertEquals(daily.getNextAlarmTime(Calendar.getInstance()).getTimeInMillis(),
                mAlarmManager.getScheduledAlarms().get(0).triggerAtTime);
    }

    @Test
    public void theVolumeKeysAndTheGesturesDoWhatTheirSettingsSay() throws Exception {
        setAlarm(soundFile("keys.ogg").toString(), 0x7f);
        // The order is volume, flip, shake, wave. Volume "1" snoozes here, and "0" leaves every
        // gesture off.
        setActions("1", "0", "0", "0");
        AlarmInstance instance = ring();
        AlarmActivityNew screen = openScreen();
        // A key down alone changes nothing, and two seconds later it still rings. The action comes
        // on key up.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        idleFor(2000);
        // no gesture is on, so no sensor is read
        assertTrue(shadowOf(mSensors).getListeners().isEmpty());
        stillRinging(instance);
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        idle();
        assertEquals(AlarmInstance.SNOOZE_STATE, AlarmInstance.getInstance(mResolver, instance.mId).mAlarmState);
        stoppedRinging();

        // Flip "2" dismisses, as the deleted instance below shows, and volume "0" makes the keys
        // do nothing.
        setActions("0", "2", "0", "0");
        instance = ring();
        screen = openScreen();
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        // turned face down within the first two seconds
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, -9.8f);
        stillRinging(instance);
        idleFor(2000);
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, -9.8f);
        stoppedRinging();
        assertNull(AlarmInstance.getInstance(mResolver, instance.mId));

        // Shake "1" snoozes. Two seconds pass before the shaking, so it counts.
        setActions("0", "0", "1", "0");
        instance = ring();
        openScreen();
        idleFor(2000);
        for (int i = 0; i < 6; i++) {
            sense(Sensor.TYPE_ACCELEROMETER, i % 2 == 0 ? 20f : -20f, 0f, 9.8f);
        }
        assertEquals(AlarmInstance.SNOOZE_STATE, AlarmInstance.getInstance(mResolver, instance.mId).mAlarmState);
        stoppedRinging();
        // the screens left no sensor registered
        assertTrue(shadowOf(mSensors).getListeners().isEmpty());
    }

    @Test
    public void theFlipSetToSnoozeOnTheSettingsScreenSnoozesTheAlarm() throws Exception {
        // Skipping the intro lets DeskClock open its main screen with the toolbar.
        mPrefs.edit().putBoolean("app_intro_done", true).commit();
        // no timer that an earlier test left running, whose service DeskClock would start
        CountdownTimerManager.mInstance = null;
        SleepTimerManager.mInstance = null;
        ActivityController<DeskClock> deskClock = Robolectric.buildActivity(DeskClock.class).setup();
        idle();
        // the item of the toolbar's overflow menu
        ((Toolbar) deskClock.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_item_settings, 0);
        Intent open = shadowOf(deskClock.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // Opens the flip setting's choice dialog, written through the real preference row.
        SettingsActivityTest.row(settings, "flip_action_setting").itemView.performClick();
        idle();
        // the second choice, "Snooze"
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        deskClock.destroy();

        // With flip now set to snooze by the dialog, the alarm screen reads that same preference.
        setAlarm(soundFile("flip.ogg").toString(), 0x7f);
        AlarmInstance instance = ring();
        openScreen();
        idleFor(2000);
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.8f);
        sense(Sensor.TYPE_ACCELEROMETER, 0f, 0f, -9.8f);
        assertEquals(AlarmInstance.SNOOZE_STATE, AlarmInstance.getInstance(mResolver, instance.mId).mAlarmState);
        stoppedRinging();
    }

    @Test
    public void withoutSnoozeAndWithSecureDismissTheWaveDismissesThroughTheSecureScreen() throws Exception {
        // Snooze duration "0" turns snoozing off. Secure dismiss with the keyguard locked sends
        // the dismissal through SecureAlarmActivityNew.
        mPrefs.edit().putBoolean("secure_dismiss", true).putString(AlarmStateManager.KEY_SNOOZE_DURATION, "0").commit();
        shadowOf(mContext.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // Wave "2" dismisses, and volume "1" would snooze if snoozing were on.
        setActions("1", "0", "0", "2");
        setAlarm(soundFile("secure.ogg").toString(), 0);
        AlarmInstance instance = ring();
        // snoozing is off: no snooze target, and the key set to snooze does nothing
        assertNull(openScreen().findViewById(R.id.snooze_drag_target));
        mScreen.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        idleFor(2000);
        stillRinging(instance);
        // Covering and then uncovering the proximity sensor closes the regular screen. The alarm
        // keeps ringing until the secure screen is swiped.
        sense(Sensor.TYPE_PROXIMITY, 0f);
        sense(Sensor.TYPE_PROXIMITY, 5f);
        assertNull(mScreen);
        stillRinging(instance);

        Intent secure = shadowOf(mContext).getNextStartedActivity();
        assertEquals(SecureAlarmActivityNew.class.getName(), secure.getComponent().getClassName());
        mScreen = Robolectric.buildActivity(SecureAlarmActivityNew.class, secure).setup();
        assertEquals("Wake up", text(R.id.title).getText().toString());
        swipe(R.id.state_swipe_dismiss, R.id.state_dismiss);
        stoppedRinging();
        assertNull(AlarmInstance.getInstance(mResolver, instance.mId));
        // The one-time alarm, mask 0, is switched off once dismissed.
        assertFalse(Alarm.getAlarm(mResolver, instance.mAlarmId).mEnabled);
    }

    @Test
    public void aSpotifySoundGoesToTheSpotifyKlaxonWhichOfflineFallsBackToTheLocalSound() throws Exception {
        Uri fallback = soundFile("fallback.ogg");
        mPrefs.edit().putString("fallback_alarm_uri", fallback.toString()).commit();
        // With no networks, the Spotify klaxon cannot stream and plays fallback_alarm_uri through
        // the local klaxon's player.
        shadowOf(mContext.getSystemService(ConnectivityManager.class)).clearAllNetworks();
        setAlarm("spotify:track:4uLU6hMCjMI75M1A2tKUQC", 0);
        AlarmInstance instance = ring();
        SpotifyAlarmKlaxon3 spotify = SpotifyAlarmKlaxon3.getInstance();
        assertEquals(instance.mId, spotify.mAlarmInstance.mId);
        assertEquals(Uri.parse("spotify:track:4uLU6hMCjMI75M1A2tKUQC"), spotify.mCurrentTone);
        assertTrue(spotify.mPlayFallbackAlarm);
        stillRinging(instance);
        assertEquals(DataSource.toDataSource(mContext, fallback), player().getDataSource());
        // In the fallback case a notification is posted under id Integer.MAX_VALUE.
        assertTrue(shadowOf(mContext.getSystemService(NotificationManager.class)).getNotification(Integer.MAX_VALUE) != null);
        AlarmStateManager.setDismissState(mContext, instance);
        idle();
        stoppedRinging();
    }
}
