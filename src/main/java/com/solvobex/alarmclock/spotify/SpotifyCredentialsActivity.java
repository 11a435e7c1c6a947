/*
 * Screen for editing, saving, clearing and testing the Spotify username and password kept by
 * ReSpotifyHandler. On creation it fills the two fields from any stored credentials. OK saves and
 * closes only if saving succeeds; reset empties the fields and the stored values. Test saves the
 * fields, shows progress and disables reset and OK, then starts a connection attempt and a timeout
 * on the main-looper handler. The first callback to arrive, or the timeout, goes through
 * setTestStatus, which shows the outcome and turns the controls back on.
 */
package com.solvobex.alarmclock.spotify;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.databinding.SpotifyCredentialsActivityBinding;

import dev.chrisbanes.insetter.Insetter;
import dev.chrisbanes.insetter.Side;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class SpotifyCredentialsActivity extends AppCompatActivity {
    public SpotifyCredentialsActivityBinding mBinding;
    public AppBarLayout mAppBarLayout;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public TimeoutHandler mTimeoutHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before inflation so that the inflated views
        // use it.
        setTheme(Utils.getThemeResourceId(this));

        super.onCreate(savedInstanceState);
        // The window draws behind the system bars, so the Insetter calls below add the padding the
        // bars would otherwise cover.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        mTimeoutHandler = new TimeoutHandler();

        // Inflate the spotify_credentials_activity.xml file for this activity
        mBinding = SpotifyCredentialsActivityBinding.inflate(getLayoutInflater());
        mAppBarLayout = mBinding.appBarTop;
        setSupportActionBar(mBinding.toolbar);
        // Safe to dereference because setSupportActionBar has just installed the toolbar as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(mBinding.getRoot());

        Insetter.builder().padding(WindowInsetsCompat.Type.statusBars(), Side.TOP, false).
                padding(WindowInsetsCompat.Type.navigationBars(), Side.RIGHT, false).applyToView(mAppBarLayout);
        Insetter.builder().padding(WindowInsetsCompat.Type.navigationBars(), Side.ALL, false).applyToView(mBinding.spotifyCredentialsScrollView);

        try {
            // A null result means nothing is stored, and the fields stay empty.
            ReSpotifyHandler.Credentials credentials = ReSpotifyHandler.getCredentials(this);
            if (credentials != null) {
                mBinding.userEdittext.setText(credentials.username);
                mBinding.passwordEdittext.setText(credentials.password);
            }
        } catch (GeneralSecurityException | IOException e) {
            // On a read error the fields stay blank and only this message is shown.
            mBinding.spotifyLoginStatusText.setText(R.string.get_credentials_error);
        }

        mBinding.ok.setOnClickListener((view) -> {
            // stays with the error shown when the credentials could not be saved
            if (setCredentials()) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        mBinding.connectResetButtpn.setOnClickListener((view) -> {
            try {
                // The fields are cleared before the stored values are reset, so they end up empty
                // even if the reset throws.
                mBinding.userEdittext.setText("");
                mBinding.passwordEdittext.setText("");
                ReSpotifyHandler.resetCredentialsPreferences(this);
                mBinding.spotifyLoginStatusText.setTextColor(getColor(android.R.color.holo_green_dark));
                mBinding.spotifyLoginStatusText.setText(R.string.reset_credentials_ok);
            } catch (GeneralSecurityException | IOException e) {
                mBinding.spotifyLoginStatusText.setTextColor(getColor(android.R.color.holo_red_dark));
                mBinding.spotifyLoginStatusText.setText(R.string.reset_credentials_error);
            }
        });
        mBinding.connectTestButtpn.setOnClickListener((view) -> {
            mBinding.queryProgressbar.setVisibility(View.VISIBLE);
            // Reset and OK stay disabled until setTestStatus runs, so they cannot act during the
            // attempt.
            mBinding.connectResetButtpn.setEnabled(false);
            mBinding.ok.setEnabled(false);
            // The typed values are stored first, so the connection attempt uses what is in the
            // fields.
            setCredentials();
            // A fallback reports failure if none of the three callbacks arrives in time. Each
            // callback cancels it and updates the UI on the main looper.
            mHandler.postDelayed(mTimeoutHandler, SpotifyAbstractKlaxon3.CONNECT_TIMEOUT);
            // The first callback reports success and the other two report failure. Each is posted
            // to mHandler so UI changes run on the main thread.
            ReSpotifyHandler.connect(this, () -> {
                mHandler.post(() -> {
                    mHandler.removeCallbacks(mTimeoutHandler);
                    setTestStatus(true);
                });
            }, () -> {
                mHandler.post(() -> {
                    mHandler.removeCallbacks(mTimeoutHandler);
                    setTestStatus(false);
                });
            }, () -> {
                mHandler.post(() -> {
                    mHandler.removeCallbacks(mTimeoutHandler);
                    setTestStatus(false);
                });
            });
        });

        mBinding.passwordEdittextLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        float cornerRadius = getResources().getDimensionPixelSize(R.dimen.text_field_corner_radius_small);
        mBinding.passwordEdittextLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
        mBinding.userEdittextLayout.setBoxCornerRadii(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving through the up arrow reports cancellation and does not save the fields.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true once both fields are stored. On a security or I/O error it shows an error
     * message and returns false, so the OK handler keeps the screen open.
     */
    public final boolean setCredentials() {
        try {
            ReSpotifyHandler.setCredentials(SpotifyCredentialsActivity.this, mBinding.userEdittext.getText().toString(), mBinding.passwordEdittext.getText().toString());
            return true;
        } catch (GeneralSecurityException | IOException e) {
            mBinding.spotifyLoginStatusText.setText(R.string.set_credentials_error);
            return false;
        }
    }

    /**
     * Green text marks success and red marks failure. In both cases the progress bar is hidden and
     * the controls disabled by the test click are re-enabled.
     */
    public final void setTestStatus(boolean status) {
        if (status) {
            mBinding.spotifyLoginStatusText.setTextColor(getColor(android.R.color.holo_green_dark));
            mBinding.spotifyLoginStatusText.setText(R.string.spotify_login_ok_title);
        } else {
            mBinding.spotifyLoginStatusText.setTextColor(getColor(android.R.color.holo_red_dark));
            mBinding.spotifyLoginStatusText.setText(R.string.spotify_login_failed_notif_title);
        }

        mBinding.queryProgressbar.setVisibility(View.GONE);
        mBinding.connectResetButtpn.setEnabled(true);
        mBinding.ok.setEnabled(true);
    }

    /**
     * Posted with a delay on mHandler, so it runs on the main thread. As an inner class it can
     * call the activity's setTestStatus to report failure when no callback arrives in time.
     */
    class TimeoutHandler implements Runnable {
        @Override
        public void run() {
            setTestStatus(false);
        }
    }
}
