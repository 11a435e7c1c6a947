package com.solvobex.alarmclock.databinding;

import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;

/**
 * One row of the world clock city search: city, its country and its time.
 */
public final class WorldClockBrowseItemBinding {
    public final FrameLayout rootView;
    public final TextView clockCity;
    public final TextView clockCityExt;
    public final TextClock clockTimeDigital;

    public WorldClockBrowseItemBinding(FrameLayout rootView, TextView clockCity, TextView clockCityExt,
            TextClock clockTimeDigital) {
        this.rootView = rootView;
        this.clockCity = clockCity;
        this.clockCityExt = clockCityExt;
        this.clockTimeDigital = clockTimeDigital;
    }
}
