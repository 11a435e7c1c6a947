package com.solvobex.alarmclock.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a coordinator root with a top app bar and a toolbar.
 */
public final class ShareActivityBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarTop;
    public final MaterialToolbar toolbar;

    /**
     * The trailing int is accepted but not stored.
     */
    public ShareActivityBinding(CoordinatorLayout rootView, AppBarLayout appBarTop, MaterialToolbar toolbar,
            int unused) {
        this.rootView = rootView;
        this.appBarTop = appBarTop;
        this.toolbar = toolbar;
    }
}
