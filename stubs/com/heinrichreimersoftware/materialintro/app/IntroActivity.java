/*
 * A small stand-in for the material-intro library's IntroActivity, which no registry here serves.
 * Written from this app's two callers (AppIntroActivity, SpotifyInfoActivity): it shows the added
 * slides one at a time on their colours, with Back, Next and a call-to-action button, asks a
 * slide's permission before it moves past that slide, and finishes after the last slide.
 */
package com.heinrichreimersoftware.materialintro.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;
import com.solvobex.alarmclock.R;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {
    private static final String STATE_POSITION = "mi_position";

    protected Button miButtonNext;
    protected Button miButtonBack;
    private Button mButtonCta;
    private View mButtonBar;
    private FrameLayout mFrame;

    private final List<SimpleSlide> mSlides = new ArrayList<>();
    private int mPosition;
    private boolean mButtonCtaVisible = true;
    // A second request while one is open would be answered "denied" at once and skip a slide.
    private boolean mAsking;

    // Registered at construction, as androidx asks. Once the user has answered, granted or not,
    // the intro moves on: the app asks again where it needs the permission.
    private final ActivityResultLauncher<String> mRequestPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                mAsking = false;
                showSlide(mPosition + 1);
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mi_activity_intro);
        mFrame = findViewById(R.id.mi_frame);
        mButtonBar = findViewById(R.id.mi_button_bar);
        mButtonCta = findViewById(R.id.mi_button_cta);
        miButtonNext = findViewById(R.id.mi_button_next);
        miButtonBack = findViewById(R.id.mi_button_back);
        miButtonNext.setOnClickListener(v -> nextSlide());
        miButtonBack.setOnClickListener(v -> showSlide(mPosition - 1));
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt(STATE_POSITION);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, mPosition);
    }

    public Button getNextButton() {
        return miButtonNext;
    }

    public Button getBackButton() {
        return miButtonBack;
    }

    /** Whether slides without a call-to-action of their own show the button as a second Next. */
    public boolean getButtonCtaVisible() {
        return mButtonCtaVisible;
    }

    public void setButtonCtaVisible(boolean visible) {
        mButtonCtaVisible = visible;
        updateButtonCta();
    }

    /** Subclasses add their slides in onCreate, after super.onCreate. */
    public void addSlide(SimpleSlide slide) {
        mSlides.add(slide);
        if (mSlides.size() - 1 == mPosition) {
            showSlide(mPosition);
        }
    }

    /** Moves to the next slide, or ends the intro after the last one. A slide's permission that is
     *  not granted yet is asked for first, and the answer moves on. */
    public void nextSlide() {
        if (mAsking) {
            return;
        }
        final String permission = mSlides.get(mPosition).getPermission();
        if (permission != null && ContextCompat.checkSelfPermission(this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            mAsking = true;
            mRequestPermission.launch(permission);
        } else {
            showSlide(mPosition + 1);
        }
    }

    private void showSlide(int position) {
        if (position < 0) {
            return;
        }
        if (position >= mSlides.size()) {
            finish();
            return;
        }
        mPosition = position;
        final SimpleSlide slide = mSlides.get(position);
        mFrame.removeAllViews();
        getLayoutInflater().inflate(slide.getLayout(), mFrame);
        mFrame.setBackgroundColor(ContextCompat.getColor(this, slide.getBackground()));
        mButtonBar.setBackgroundColor(ContextCompat.getColor(this, slide.getBackgroundDark()));
        updateButtonCta();
    }

    /** Shows the current slide's own call-to-action, else a Next when the button is set visible. */
    public void updateButtonCta() {
        final SimpleSlide slide = mPosition < mSlides.size() ? mSlides.get(mPosition) : null;
        if (slide != null && slide.getButtonCtaClickListener() != null) {
            if (slide.getButtonCtaLabel() != null) {
                mButtonCta.setText(slide.getButtonCtaLabel());
            } else {
                mButtonCta.setText(slide.getButtonCtaLabelRes());
            }
            mButtonCta.setOnClickListener(slide.getButtonCtaClickListener());
            mButtonCta.setVisibility(View.VISIBLE);
        } else {
            mButtonCta.setText(R.string.mi_next);
            mButtonCta.setOnClickListener(v -> nextSlide());
            mButtonCta.setVisibility(mButtonCtaVisible ? View.VISIBLE : View.GONE);
        }
    }
}
