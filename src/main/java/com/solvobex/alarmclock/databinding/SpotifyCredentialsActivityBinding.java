package com.solvobex.alarmclock.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Credentials screen views. Each text field pairs a TextInputEditText with its TextInputLayout.
 * queryProgressbar is a FrameLayout used as an overlay.
 */
public final class SpotifyCredentialsActivityBinding {
    public final CoordinatorLayout rootView;
    public final MaterialButton connectResetButtpn;
    public final MaterialButton connectTestButtpn;
    public final MaterialButton ok;
    public final TextInputEditText passwordEdittext;
    public final TextInputLayout passwordEdittextLayout;
    public final FrameLayout queryProgressbar;
    public final NestedScrollView spotifyCredentialsScrollView;
    public final TextView spotifyLoginStatusText;
    public final TextInputEditText userEdittext;
    public final TextInputLayout userEdittextLayout;

    /**
     * appBarTop and toolbar are accepted but not stored, so no field exposes them. Everything else
     * is kept as given, without null checks.
     */
    public SpotifyCredentialsActivityBinding(CoordinatorLayout rootView, AppBarLayout appBarTop,
            MaterialButton connectResetButtpn, MaterialButton connectTestButtpn, MaterialButton ok,
            TextInputEditText passwordEdittext, TextInputLayout passwordEdittextLayout, FrameLayout queryProgressbar,
            NestedScrollView spotifyCredentialsScrollView, TextView spotifyLoginStatusText, MaterialToolbar toolbar,
            TextInputEditText userEdittext, TextInputLayout userEdittextLayout) {
        this.rootView = rootView;
        this.connectResetButtpn = connectResetButtpn;
        this.connectTestButtpn = connectTestButtpn;
        this.ok = ok;
        this.passwordEdittext = passwordEdittext;
        this.passwordEdittextLayout = passwordEdittextLayout;
        this.queryProgressbar = queryProgressbar;
        this.spotifyCredentialsScrollView = spotifyCredentialsScrollView;
        this.spotifyLoginStatusText = spotifyLoginStatusText;
        this.userEdittext = userEdittext;
        this.userEdittextLayout = userEdittextLayout;
    }
}
