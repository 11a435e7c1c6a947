/*
 * Drives SpotifyTestKlaxon3 directly, with no service around it. start() resets the klaxon's flags
 * and installs an error handler that records errors, login errors and track metadata into lists,
 * then calls doConnect. The tests poll those lists with await until they change. Credentials are
 * set both as ReSpotifyHandler.STAND_IN_PROPERTY and through ReSpotifyHandler.setCredentials, and
 * REFUSE_PROPERTY is set per test to make connects be refused. tearDown stops the klaxon and
 * clears the player on ReSpotifyHandler.sExecutorService before removing both properties.
 */
package com.solvobex.alarmclock.spotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.spotify.standin.SpotifyStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import xyz.gianlu.librespot.audio.MetadataWrapper;

/**
 * The Spotify klaxons' shared rules, through the test sheet's klaxon on the stand-in service:
 * connect, play, next, the retry, the timeout and the errors.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotifyTestKlaxonTest {
    /**
     * A URI that plays and yields exactly one track; the first test contrasts it with an ID that
     * is not in the catalogue.
     */
    private static final String TRACK = "spotify:track:3wxTNS3aqb9RbBLZgJdZgH";

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final SpotifyTestKlaxon3 mKlaxon = SpotifyTestKlaxon3.getInstance();
    /**
     * The handler writes to these lists while await reads them, so the lists must tolerate
     * concurrent access.
     */
    private final List<String> mErrors = new CopyOnWriteArrayList<>();
    /**
     * start() does not clear this list, so within one test it keeps login errors from earlier
     * starts.
     */
    private final List<String> mLoginErrors = new CopyOnWriteArrayList<>();
    private final List<MetadataWrapper> mTracks = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The property and the stored credentials hold the same user and password, so login
        // succeeds until a test stores a different password.
        System.setProperty(ReSpotifyHandler.STAND_IN_PROPERTY, "dawn:s3cret");
        ReSpotifyHandler.setCredentials(mContext, "dawn", "s3cret");
    }

    @After
    public void tearDown() throws Exception {
        mKlaxon.stop(mContext);
        // The clear is queued on the handler's executor and awaited, so it runs after any connect
        // work already queued there; the five-second bound makes tearDown throw instead of
        // hanging.
        ReSpotifyHandler.sExecutorService.submit(ReSpotifyHandler::clearPlayer).get(5, TimeUnit.SECONDS);
        System.clearProperty(ReSpotifyHandler.STAND_IN_PROPERTY);
        System.clearProperty(SpotifyStandIn.REFUSE_PROPERTY);
    }

    /**
     * Puts the klaxon into the state of a fresh start before connecting, with the given URI as the
     * current tone; zeroing mRetryCount gives each run its own retry.
     */
    private void start(String uri) {
        mErrors.clear();
        mTracks.clear();
        mKlaxon.mStarted = true;
        mKlaxon.mConnected = false;
        mKlaxon.mErrorHandler = new SpotifyTestKlaxon3.ErrorHandler() {
            @Override
            public void onError(String error) {
                mErrors.add(error);
            }

            @Override
            public void onLoginError(String error) {
                mLoginErrors.add(error);
            }

            @Override
            public void onMetadataChanged(MetadataWrapper metadata) {
                mTracks.add(metadata);
            }
        };
        mKlaxon.mCurrentTone = uri;
        mKlaxon.mRetryCount = 0;
        mKlaxon.doConnect(mContext, mKlaxon.mHandler);
    }

    /**
     * Tries up to 250 times, 20 ms apart (about five seconds), and idles the main looper after
     * each sleep so that posted callbacks run; the final assert fails the test if the condition
     * never held.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aTrackHasNoNextAndAnUnknownUriOrWrongCredentialsAreReported() throws Exception {
        start(TRACK);
        await(() -> mTracks.size() == 1);
        // With a single track there is nothing queued after it.
        assertFalse(mKlaxon.hasNextSong());
        mKlaxon.stop(mContext);

        // An unknown track ends in the player error title, not in a login error.
        start("spotify:track:0NotInTheCatalogue0001");
        await(() -> !mErrors.isEmpty());
        assertEquals(mContext.getString(R.string.spotify_player_error_notif_title), mErrors.get(0));
        mKlaxon.stop(mContext);

        // A wrong password gives only a login error: the klaxon stays disconnected and onError is
        // never called.
        ReSpotifyHandler.setCredentials(mContext, "dawn", "wrong");
        start(TRACK);
        await(() -> !mLoginErrors.isEmpty());
        assertFalse(mKlaxon.mConnected);
        assertTrue(mErrors.isEmpty());
    }

    @Test
    public void aRefusedConnectIsTriedOnceMore() throws Exception {
        // With one refusal, the single retry connects and plays; with two, the retry is refused as
        // well and exactly one connect error is reported.
        System.setProperty(SpotifyStandIn.REFUSE_PROPERTY, "1");
        start(TRACK);
        await(() -> mTracks.size() == 1);
        mKlaxon.stop(mContext);

        System.setProperty(SpotifyStandIn.REFUSE_PROPERTY, "2");
        start(TRACK);
        await(() -> !mErrors.isEmpty());
        assertEquals(Collections.singletonList(mContext.getString(R.string.spotify_connect_error)), mErrors);
        assertFalse(mKlaxon.mConnected);
    }

    @Test
    public void aConnectWithoutAnswerTimesOutAndDoesNotPlayLater() throws Exception {
        // The first task blocks the executor until the gate opens, so connect work queued behind
        // it cannot run before the timeout.
        CountDownLatch gate = new CountDownLatch(1);
        ReSpotifyHandler.sExecutorService.submit(() -> {
            gate.await();
            return null;
        });
        try {
            start(TRACK);
            // One millisecond short of CONNECT_TIMEOUT there is no error yet, and the next
            // millisecond fires it, which pins the exact delay.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SpotifyAbstractKlaxon3.CONNECT_TIMEOUT - 1));
            assertTrue(mErrors.isEmpty());
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(Collections.singletonList(mContext.getString(R.string.spotify_timeout_notif_title)), mErrors);
        } finally {
            gate.countDown();
        }
        // An empty task that completes after the gate opens shows the held-back connect work has
        // finished; idling then delivers what it posted, and that must neither connect nor play
        // after the timeout.
        ReSpotifyHandler.sExecutorService.submit(() -> { }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertFalse(mKlaxon.mConnected);
        assertTrue(mTracks.isEmpty());
    }
}
