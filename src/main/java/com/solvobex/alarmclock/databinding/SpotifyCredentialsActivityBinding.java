/*
 * Binds the spotify_credentials_activity layout: user and password fields with their layouts, the
 * connectResetButtpn, connectTestButtpn and ok buttons, a status text, a progress frame, a scroll
 * view, the app bar and the toolbar. inflate looks up the twelve IDs in a fixed order and builds
 * the binding only once every one of them is found.
 */
package com.solvobex.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvobex.alarmclock.R;

import androidx.viewbinding.ViewBindings;

public final class SpotifyCredentialsActivityBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarTop;
    public final MaterialButton connectResetButtpn;
    public final MaterialButton connectTestButtpn;
    public final MaterialButton ok;
    public final TextInputEditText passwordEdittext;
    public final TextInputLayout passwordEdittextLayout;
    public final FrameLayout queryProgressbar;
    public final NestedScrollView spotifyCredentialsScrollView;
    public final TextView spotifyLoginStatusText;
    public final MaterialToolbar toolbar;
    public final TextInputEditText userEdittext;
    public final TextInputLayout userEdittextLayout;

    /**
     * Everything is kept as given, without null checks.
     */
    public SpotifyCredentialsActivityBinding(CoordinatorLayout rootView, AppBarLayout appBarTop,
            MaterialButton connectResetButtpn, MaterialButton connectTestButtpn, MaterialButton ok,
            TextInputEditText passwordEdittext, TextInputLayout passwordEdittextLayout, FrameLayout queryProgressbar,
            NestedScrollView spotifyCredentialsScrollView, TextView spotifyLoginStatusText, MaterialToolbar toolbar,
            TextInputEditText userEdittext, TextInputLayout userEdittextLayout) {
        this.rootView = rootView;
        this.appBarTop = appBarTop;
        this.connectResetButtpn = connectResetButtpn;
        this.connectTestButtpn = connectTestButtpn;
        this.ok = ok;
        this.passwordEdittext = passwordEdittext;
        this.passwordEdittextLayout = passwordEdittextLayout;
        this.queryProgressbar = queryProgressbar;
        this.spotifyCredentialsScrollView = spotifyCredentialsScrollView;
        this.spotifyLoginStatusText = spotifyLoginStatusText;
        this.toolbar = toolbar;
        this.userEdittext = userEdittext;
        this.userEdittextLayout = userEdittextLayout;
    }

    /**
     * Returns the CoordinatorLayout that inflate cast from the inflated root.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent. The first missing view is reported by its resource name in a
     * NullPointerException.
     */
    public static SpotifyCredentialsActivityBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.spotify_credentials_activity, null, false);
        // The order of ids must match the indices and casts in the constructor call below: index 0
        // is the app bar, 3 is ok, 9 is the toolbar and 11 is the user field's layout.
        int[] ids = {R.id.app_bar_top, R.id.connect_reset_buttpn, R.id.connect_test_buttpn, R.id.ok,
                R.id.password_edittext, R.id.password_edittext_layout, R.id.query_progressbar,
                R.id.spotify_credentials_scroll_view, R.id.spotify_login_status_text, R.id.toolbar,
                R.id.user_edittext, R.id.user_edittext_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The lookup stops at the first absent view: if ok is missing, the loop throws at i =
            // 3 after finding the three views before it, and the later IDs are never searched.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The message gives the absent view's full resource name.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast relies on the ids order above. A view of another type in the layout throws
        // ClassCastException here, as does a root that is not a CoordinatorLayout.
        return new SpotifyCredentialsActivityBinding((CoordinatorLayout) root, (AppBarLayout) views[0],
                (MaterialButton) views[1], (MaterialButton) views[2], (MaterialButton) views[3],
                (TextInputEditText) views[4], (TextInputLayout) views[5], (FrameLayout) views[6],
                (NestedScrollView) views[7], (TextView) views[8], (MaterialToolbar) views[9],
                (TextInputEditText) views[10], (TextInputLayout) views[11]);
    }
}
