/*
 * Tests for ReSpotifyHandler's credential storage and for SpotifyCredentialsActivity. The first
 * stores a pair, reads it back, checks that no value in the "spotify_credentials" preferences
 * contains either plain string, then resets the storage. The second sets the property so the
 * screen's test button can be tried with a wrong and then the right password; after each click it
 * drains the handler's executor and then idles the main looper, because the check runs on the
 * executor and its outcome is shown on the UI thread. The third saves through OK and checks that a
 * new screen shows the saved values.
 */
package com.solvobex.alarmclock.spotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solvobex.alarmclock.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The Spotify credentials: stored encrypted and reset; the screen's test against the stand-in
 * service and its OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotifyCredentialsActivityTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Only one test sets the property, but clearing it each time keeps it from leaking into
        // the next test.
        ReSpotifyHandler.sExecutorService.submit(ReSpotifyHandler::clearPlayer).get(5, TimeUnit.SECONDS);
        System.clearProperty(ReSpotifyHandler.STAND_IN_PROPERTY);
    }

    @Test
    public void credentialsAreStoredEncryptedAndReset() throws Exception {
        ReSpotifyHandler.setCredentials(mContext, "dawn", "s3cret");

        ReSpotifyHandler.Credentials credentials = ReSpotifyHandler.getCredentials(mContext);
        assertEquals("dawn", credentials.username);
        assertEquals("s3cret", credentials.password);
        // Every stored value is scanned as a string; neither the user name nor the password may
        // appear in plain text.
        for (Object value : mContext.getSharedPreferences("spotify_credentials", Context.MODE_PRIVATE).getAll().values()) {
            assertFalse(value.toString().contains("s3cret"));
            assertFalse(value.toString().contains("dawn"));
        }

        ReSpotifyHandler.resetCredentialsPreferences(mContext);
        // After a reset there are no credentials at all: null, not an empty pair.
        assertNull(ReSpotifyHandler.getCredentials(mContext));
    }

    @Test
    public void theTestShowsWhetherTheServiceTakesTheCredentials() throws Exception {
        System.setProperty(ReSpotifyHandler.STAND_IN_PROPERTY, "dawn:s3cret");
        SpotifyCredentialsActivity activity = Robolectric.buildActivity(SpotifyCredentialsActivity.class).setup().get();
        activity.mBinding.userEdittext.setText("dawn");
        activity.mBinding.passwordEdittext.setText("wrong");

        activity.mBinding.connectTestButtpn.performClick();
        assertEquals(View.VISIBLE, activity.mBinding.queryProgressbar.getVisibility());
        // While the check runs, the progress bar is visible and OK is disabled.
        assertFalse(activity.mBinding.ok.isEnabled());
        // The executor is drained before the looper is idled, so the result is posted before the
        // UI runs it.
        ReSpotifyHandler.sExecutorService.submit(() -> { }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(mContext.getString(R.string.spotify_login_failed_notif_title),
                activity.mBinding.spotifyLoginStatusText.getText().toString());
        assertEquals(View.GONE, activity.mBinding.queryProgressbar.getVisibility());
        // OK is enabled again even after a failed check.
        assertTrue(activity.mBinding.ok.isEnabled());

        activity.mBinding.passwordEdittext.setText("s3cret");
        activity.mBinding.connectTestButtpn.performClick();
        ReSpotifyHandler.sExecutorService.submit(() -> { }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals(mContext.getString(R.string.spotify_login_ok_title),
                activity.mBinding.spotifyLoginStatusText.getText().toString());
    }

    @Test
    public void okSavesTheCredentialsThatTheScreenShowsNextTime() throws Exception {
        SpotifyCredentialsActivity activity = Robolectric.buildActivity(SpotifyCredentialsActivity.class).setup().get();
        activity.mBinding.userEdittext.setText("dawn");
        activity.mBinding.passwordEdittext.setText("s3cret");

        activity.mBinding.ok.performClick();
        assertTrue(activity.isFinishing());
        // OK finishes the screen with RESULT_OK, which answer in the browse tests passes back to
        // the host.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());

        // A fresh screen fills its fields from the stored credentials.
        SpotifyCredentialsActivity again = Robolectric.buildActivity(SpotifyCredentialsActivity.class).setup().get();
        assertEquals("dawn", again.mBinding.userEdittext.getText().toString());
        assertEquals("s3cret", again.mBinding.passwordEdittext.getText().toString());
    }
}
