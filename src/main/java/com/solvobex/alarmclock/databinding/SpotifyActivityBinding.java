/*
 * Keeps the app bar and toolbar of a Spotify activity layout.
 */
package com.solvobex.alarmclock.databinding;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class SpotifyActivityBinding {
    public final AppBarLayout appBarTop;
    public final MaterialToolbar toolbar;

    /**
     * rootView, container and the int are accepted but not stored; only appBarTop and toolbar are
     * kept.
     */
    public SpotifyActivityBinding(CoordinatorLayout rootView, ViewGroup container, AppBarLayout appBarTop,
            MaterialToolbar toolbar, int unused) {
        this.appBarTop = appBarTop;
        this.toolbar = toolbar;
    }
}
