/*
 * Binds the alarm_activity_dismiss layout, whose root is a MotionLayout, to typed fields. inflate
 * checks that the background and four guide views exist, and otherwise fails naming the first one
 * that is absent.
 */
package com.solvobex.alarmclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.solvobex.alarmclock.R;

import androidx.viewbinding.ViewBindings;

public final class AlarmActivityDismissBinding {
    public final MotionLayout rootView;
    public final ImageView background;
    public final MotionLayout motionLayout;

    /**
     * The int argument is not stored; inflate passes the same root as both rootView and
     * motionLayout.
     */
    public AlarmActivityDismissBinding(MotionLayout rootView, ImageView background, MotionLayout motionLayout,
            int unused) {
        this.rootView = rootView;
        this.background = background;
        this.motionLayout = motionLayout;
    }

    public MotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the returned root is not attached to any view yet.
     */
    public static AlarmActivityDismissBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.alarm_activity_dismiss, null, false);
        int missingId = R.id.background;
        ImageView background = ViewBindings.findChildViewById(root, R.id.background);
        if (background != null) {
            missingId = R.id.gutter_bottom;
            // The gutter and horizontal_center views are only checked for presence; no fields keep
            // them.
            if (ViewBindings.findChildViewById(root, R.id.gutter_bottom) != null) {
                missingId = R.id.gutter_left;
                if (ViewBindings.findChildViewById(root, R.id.gutter_left) != null) {
                    missingId = R.id.gutter_right;
                    if (ViewBindings.findChildViewById(root, R.id.gutter_right) != null) {
                        missingId = R.id.horizontal_center;
                        if (ViewBindings.findChildViewById(root, R.id.horizontal_center) != null) {
                            // The root doubles as motionLayout, and the cast throws
                            // ClassCastException if the layout's root is another type.
                            MotionLayout motionLayout = (MotionLayout) root;
                            return new AlarmActivityDismissBinding(motionLayout, background, motionLayout, 0);
                        }
                    }
                }
            }
        }
        // missingId still holds the lookup that returned null, e.g. gutter_left when background
        // and gutter_bottom were found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
