/*
 * Walks the user through Spotify setup as a four-slide intro on a green background. The second
 * slide's call-to-action button opens SpotifyCredentialsActivity and the third opens LoginActivity
 * with a reconnect flag. Each screen is started through its own result launcher, and only a
 * RESULT_OK reply moves the intro to the next slide. The launchers are fields, so they are
 * registered before the activity starts, as registerForActivityResult requires.
 */
package com.solvobex.alarmclock.spotify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;
import com.solvobex.alarmclock.R;

public class SpotifyInfoActivity extends IntroActivity {

    {
        registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> nextSlide());
    }

    /**
     * Any other result code, such as a cancelled login, leaves the user on the authorize slide.
     */
    public final ActivityResultLauncher mLogin = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    nextSlide();
                }
            });
    /**
     * The credentials screen follows the same pattern: the intro moves past the credentials slide
     * only on RESULT_OK.
     */
    public final ActivityResultLauncher mGetCredentials =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            nextSlide();
                        }
                    });

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This is called before the slides are added, and updateButtonCta then refreshes the
        // button from that setting.
        setButtonCtaVisible(false);
        updateButtonCta();

        // The back button stays hidden but keeps its layout space, while the next button is forced
        // visible.
        getNextButton().setVisibility(View.VISIBLE);
        getBackButton().setVisibility(View.INVISIBLE);

        addSlide(new SimpleSlide.Builder()
                .layout(R.layout.spotify_info_slide_one)
                .background(android.R.color.holo_green_dark)
                .backgroundDark(android.R.color.holo_green_dark)
                .build());

        addSlide(new SimpleSlide.Builder()
                .layout(R.layout.spotify_info_slide_two)
                .background(android.R.color.holo_green_dark)
                .backgroundDark(android.R.color.holo_green_dark)
                .buttonCtaLabel(R.string.spotify_info_slide_button_credentials)
                .buttonCtaClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The credentials screen's reply arrives in mGetCredentials, not in this
                        // listener.
                        Intent intent = new Intent(SpotifyInfoActivity.this, SpotifyCredentialsActivity.class);
                        mGetCredentials.launch(intent);
                    }
                })
                .build());

        addSlide(new SimpleSlide.Builder()
                .layout(R.layout.spotify_info_slide_three)
                .background(android.R.color.holo_green_dark)
                .backgroundDark(android.R.color.holo_green_dark)
                .buttonCtaLabel(R.string.spotify_info_slide_button_authorize)
                .buttonCtaClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SpotifyInfoActivity.this, LoginActivity.class);
                        intent.putExtra("spotify_reconnect", true);
                        mLogin.launch(intent);
                    }
                })
                .build());

        addSlide(new SimpleSlide.Builder()
                .layout(R.layout.spotify_info_slide_four)
                .background(android.R.color.holo_green_dark)
                .backgroundDark(android.R.color.holo_green_dark)
                .build());
    }
}
