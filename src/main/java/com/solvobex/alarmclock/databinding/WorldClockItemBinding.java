/*
 * Holds the views of one world clock card: the city name, a digital clock, the zone and its
 * offset, and a delete button, all under a root frame. It is filled only by its constructor.
 */
package com.solvobex.alarmclock.databinding;

import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * One world clock of the clock tab: city, time, zone, offset from here and the delete button.
 */
public final class WorldClockItemBinding {
    public final FrameLayout rootView;
    public final MaterialCardView clockCard;
    public final TextView clockCity;
    public final TextClock clockTimeDigital;
    public final TextView clockTz;
    public final TextView clockTzDiff;
    public final MaterialButton deleteButton;

    /**
     * Assigns the seven views as given; no view is looked up, checked for null or changed.
     */
    public WorldClockItemBinding(FrameLayout rootView, MaterialCardView clockCard, TextView clockCity,
            TextClock clockTimeDigital, TextView clockTz, TextView clockTzDiff, MaterialButton deleteButton) {
        this.rootView = rootView;
        this.clockCard = clockCard;
        this.clockCity = clockCity;
        this.clockTimeDigital = clockTimeDigital;
        this.clockTz = clockTz;
        this.clockTzDiff = clockTzDiff;
        this.deleteButton = deleteButton;
    }
}
