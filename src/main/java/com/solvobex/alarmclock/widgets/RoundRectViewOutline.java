package com.solvobex.alarmclock.widgets;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounds the corners of the views it is set on (with clipToOutline) by a radius in pixels. One
 * instance may serve many views.
 */
public class RoundRectViewOutline extends ViewOutlineProvider {
    private final int mRadius;

    public RoundRectViewOutline(int radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
    }
}
