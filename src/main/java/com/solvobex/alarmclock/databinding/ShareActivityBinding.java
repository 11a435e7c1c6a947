/*
 * Binds the share_activity layout: a CoordinatorLayout root with a top app bar and a toolbar.
 */
package com.solvobex.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.solvobex.alarmclock.R;

import androidx.viewbinding.ViewBindings;

public final class ShareActivityBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarTop;
    public final MaterialToolbar toolbar;

    /**
     * The int argument is not stored, and the views are kept as given without null checks.
     */
    public ShareActivityBinding(CoordinatorLayout rootView, AppBarLayout appBarTop, MaterialToolbar toolbar,
            int unused) {
        this.rootView = rootView;
        this.appBarTop = appBarTop;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates share_activity without a parent. The first missing view is reported by its
     * resource name in a NullPointerException.
     */
    public static ShareActivityBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.share_activity, null, false);
        // missingId is set before each lookup, so the exception below names the app bar if it is
        // absent, and otherwise the toolbar.
        int missingId = R.id.app_bar_top;
        AppBarLayout appBarTop = ViewBindings.findChildViewById(root, R.id.app_bar_top);
        if (appBarTop != null) {
            missingId = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar != null) {
                // The root is cast to CoordinatorLayout, which throws ClassCastException if the
                // layout's root is another type.
                return new ShareActivityBinding((CoordinatorLayout) root, appBarTop, toolbar, 0);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }
}
