package com.solvobex.alarmclock.spotify;

import android.app.Activity;
import android.os.Bundle;

import com.drivemode.spotify.SpotifyApi;
import com.solvobex.alarmclock.spotify.standin.SpotifySignIn;

/**
 * Authorizes the Spotify Web API calls of the browse tab: signs in to Spotify and hands the access
 * token to SpotifyApi, then answers RESULT_OK. With the extra "spotify_reconnect" it signs in anew;
 * without, a token already held is kept.
 */
public class LoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpotifyApi api = SpotifyApi.getInstance();
        if (getIntent().getBooleanExtra("spotify_reconnect", false) || api.getAccessToken() == null) {
            // Spotify's sign-in page is not reachable here; its stand-in answers at once.
            api.setAccessToken(SpotifySignIn.authorize());
        }
        setResult(RESULT_OK);
        finish();
    }
}
