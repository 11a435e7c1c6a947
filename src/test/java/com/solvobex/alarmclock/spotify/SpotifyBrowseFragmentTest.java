/*
 * Robolectric tests that drive BrowseActivity's Spotify tab: the guide that sets up credentials
 * and sign-in, search results, the test bottom sheet, picking a result back to the caller,
 * recents, and the paste-link tab. spotifyTab opens the activity with a caller intent, types the
 * query, switches tab and returns the fragment. answer plays the part of a screen the host
 * started: it builds the screen, fills in the credentials if it is SpotifyCredentialsActivity, and
 * hands its result code back. setUp clears SpotifyApi's access token so none carries over from an
 * earlier test, and tearDown stops the test klaxon and drains clearPlayer on ReSpotifyHandler's
 * executor.
 */
package com.solvobex.alarmclock.spotify;

import static com.solvobex.alarmclock.spotify.SpotifyTestKlaxonTest.await;
import static com.solvobex.alarmclock.ui.BrowseActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drivemode.spotify.SpotifyApi;
import com.google.android.material.textfield.TextInputLayout;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.ui.BrowseActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sound picker's Spotify tab with the Spotify guide and the test sheet, on the stand-ins:
 * account set-up, search, preview, pick, recents and pasted links.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotifyBrowseFragmentTest {
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        System.setProperty(ReSpotifyHandler.STAND_IN_PROPERTY, "dawn:s3cret");
        SpotifyAlarmSleepTest.online(true);
        // Without a carried-over token, sign-in has to happen within each test.
        SpotifyApi.getInstance().setAccessToken(null);
    }

    @After
    public void tearDown() throws Exception {
        SpotifyTestKlaxon3.getInstance().stop(mContext);
        ReSpotifyHandler.sExecutorService.submit(ReSpotifyHandler::clearPlayer).get(5, TimeUnit.SECONDS);
        System.clearProperty(ReSpotifyHandler.STAND_IN_PROPERTY);
    }

    /** The picker's Spotify tab for the search text, opened by a caller with volume 5. */
    private static SpotifyBrowseFragment spotifyTab(boolean random, String query) {
        // The volume and random extras are what the tab passes on to the test sheet and into the
        // result intent, as the assertions check.
        Intent caller = new Intent(RuntimeEnvironment.getApplication(), BrowseActivity.class)
                .putExtra("alarm_volume", 5).putExtra("alarm_random", random);
        BrowseActivity activity = Robolectric.buildActivity(BrowseActivity.class, caller).setup().get();
        ((TextView) activity.findViewById(R.id.query_pattern_text)).setText(query);
        activity.findViewById(R.id.browse_tab_spotify).performClick();
        // Idling commits the fragment transaction before findFragmentById looks it up.
        ShadowLooper.idleMainLooper();
        return (SpotifyBrowseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs the screen the host started (the stand-in's account typed into a credentials screen)
     *  and hands its answer back; or a cancel. */
    private static void answer(Activity host, Class<? extends Activity> screen, boolean ok) {
        // Each call takes the next started activity from the host's queue, so answer must be
        // called once per started screen, in order.
        Intent started = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // A refused answer never builds the screen and reports RESULT_CANCELED.
        int result = Activity.RESULT_CANCELED;
        if (ok) {
            Activity activity = Robolectric.buildActivity(screen, started).setup().get();
            if (activity instanceof SpotifyCredentialsActivity) {
                ((SpotifyCredentialsActivity) activity).mBinding.userEdittext.setText("dawn");
                ((SpotifyCredentialsActivity) activity).mBinding.passwordEdittext.setText("s3cret");
                ((SpotifyCredentialsActivity) activity).mBinding.ok.performClick();
            }
            // LoginActivity gets no typing; whatever result code it set is passed back.
            result = Shadows.shadowOf(activity).getResultCode();
        }
        // Delivers the result to the host's onActivityResult with null data.
        Shadows.shadowOf(host).receiveResult(started, result, null);
    }

    private static String slide(SpotifyInfoActivity guide) {
        // The slide title is the first child of mi_frame's first child, so a change in that layout
        // breaks this helper.
        return text(((ViewGroup) ((ViewGroup) guide.findViewById(R.id.mi_frame)).getChildAt(0)).getChildAt(0));
    }

    private static RecyclerView list(SpotifyBrowseFragment fragment) {
        return fragment.requireView().findViewById(R.id.spotify_query_result);
    }

    private static SpotifyTestBottomSheet3 play(SpotifyBrowseFragment fragment) {
        // Clicks the play icon on the first row; idling then lets the sheet commit under the tag
        // "spotify_test".
        list(fragment).getChildAt(0).findViewById(R.id.play_icon).performClick();
        ShadowLooper.idleMainLooper();
        return (SpotifyTestBottomSheet3) fragment.getChildFragmentManager().findFragmentByTag("spotify_test");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theGuideSetsUpTheAccountAndTheTabSearchesPreviewsPicksAndKeepsItsSounds() throws Exception {
        SpotifyBrowseFragment fragment = spotifyTab(false, "mix");
        Activity activity = fragment.requireActivity();

        // the guide's credentials and sign-in slides move on only when their screens answer OK
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        SpotifyInfoActivity guide = Robolectric.buildActivity(SpotifyInfoActivity.class, started).setup().get();
        View cta = guide.findViewById(R.id.mi_button_cta);
        // The call-to-action button is hidden on the first slide and shows the credentials label
        // on the second.
        assertEquals(View.GONE, cta.getVisibility());
        guide.getNextButton().performClick();
        assertEquals(mContext.getString(R.string.spotify_info_slide_button_credentials), text(cta));
        cta.performClick();
        answer(guide, SpotifyCredentialsActivity.class, false);
        // A cancelled credentials screen leaves the guide on slide two; the OK below moves it to
        // slide three.
        assertEquals(mContext.getString(R.string.spotify_info_slide_two_title), slide(guide));
        cta.performClick();
        answer(guide, SpotifyCredentialsActivity.class, true);
        assertEquals(mContext.getString(R.string.spotify_info_slide_three_title), slide(guide));
        cta.performClick();
        answer(guide, LoginActivity.class, true);
        assertEquals(mContext.getString(R.string.spotify_info_slide_four_title), slide(guide));
        guide.getNextButton().performClick();
        assertTrue(guide.isFinishing());
        // the finished guide answers no result; the tab searches as it has signed in
        Shadows.shadowOf(activity).receiveResult(started, Shadows.shadowOf(guide).getResultCode(), null);
        assertEquals(List.of("Wake Up Mix"), titles(list(fragment)));

        // the test sheet plays it at the caller's volume, with album, artist, cover and Next
        SpotifyTestBottomSheet3 sheet = play(fragment);
        assertEquals(5, sheet.mVolume);
        await(() -> text(sheet.mPlayInfoSub).equals("First Light"));
        // The progress bar is hidden once the track details are filled in.
        assertEquals(View.GONE, sheet.mProgress.getVisibility());
        assertEquals("Sunrise", text(sheet.mPlayInfo));
        assertEquals("Morning Birds", text(sheet.mPlayInfoSubTitle));
        await(() -> sheet.mPlayInfoImage.getDrawable() != null);
        sheet.mNextSong.performClick();
        await(() -> text(sheet.mPlayInfoSub).equals("Low Tide"));
        // closed at once, the sheet stops the preview; the new cover, arriving after, is not shown
        sheet.dismissNow();
        ReSpotifyHandler.sExecutorService.submit(() -> { }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertNull(ReSpotifyHandler.sPlayer);

        // A click on the row, not its play icon, picks the sound and finishes the picker with its
        // URI, name and the caller's volume.
        list(fragment).getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals("spotify:playlist:0StandInPlaylist000001", result.getStringExtra("alarm_uri"));
        assertEquals("Wake Up Mix", result.getStringExtra("alarm_name"));
        assertEquals(5, result.getIntExtra("alarm_volume", -1));

        // without search text the tab shows the recents; a long press removes one for good
        fragment = spotifyTab(false, "");
        assertEquals(List.of("Wake Up Mix"), titles(list(fragment)));
        list(fragment).getChildAt(0).performLongClick();
        assertTrue(titles(list(fragment)).isEmpty());
        // A newly opened tab is empty too, so the removal was stored, not only shown.
        assertTrue(titles(list(spotifyTab(false, ""))).isEmpty());
    }

    @Test
    public void aPastedLinkListsItsSoundAndTheSheetOffersToChangeRefusedCredentials() throws Exception {
        // The stored password is wrong, so the sheet's playback below is refused even after
        // sign-in.
        ReSpotifyHandler.setCredentials(mContext, "dawn", "wrong");
        SpotifyBrowseFragment fragment = spotifyTab(true, "");
        Activity activity = fragment.requireActivity();
        // with credentials stored the link tab signs in alone
        fragment.requireView().findViewById(R.id.spotify_tab_link).performClick();
        answer(activity, LoginActivity.class, true);

        TextInputLayout layout = fragment.requireView().findViewById(R.id.spotify_paste_url_layout);
        // A show link is refused, and the layout shows spotify_url_error.
        fragment.mPasteUrlText.setText("https://open.spotify.com/show/0StandInAlbum000000001");
        fragment.requireView().findViewById(R.id.spotify_paste_url_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(mContext.getString(R.string.spotify_url_error), layout.getError().toString());
        // An album link with a query string and a trailing space is accepted; the pick below
        // returns it as a plain album URI.
        fragment.mPasteUrlText.setText("https://open.spotify.com/album/0StandInAlbum000000001?si=x1 ");
        fragment.requireView().findViewById(R.id.spotify_paste_url_button).performClick();
        assertEquals(List.of("Sunrise"), titles(list(fragment)));
        assertNull(layout.getError());

        SpotifyTestBottomSheet3 sheet = play(fragment);
        // The caller's random flag reaches the sheet.
        assertTrue(sheet.mRandom);
        await(() -> sheet.mCredentials.getVisibility() == View.VISIBLE);
        assertEquals(mContext.getString(R.string.spotify_login_failed_notif_message), text(sheet.mStatus));
        // With refused credentials the sheet shows the login-failed message and the credentials
        // button, and hides the track details.
        assertEquals(View.GONE, sheet.mPlayInfoContainer.getVisibility());
        sheet.mCredentials.performClick();
        assertEquals(SpotifyCredentialsActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        sheet.dismiss();

        list(fragment).getChildAt(0).performClick();
        assertEquals("spotify:album:0StandInAlbum000000001", Shadows.shadowOf(activity).getResultIntent().getStringExtra("alarm_uri"));
        // The result carries the album URI without the link's query, plus the random flag.
        assertTrue(Shadows.shadowOf(activity).getResultIntent().getBooleanExtra("alarm_random", false));
    }
}
