/*
 * Two constructors fill the same eight fields from different layouts: a settings layout of
 * switches and a spinner, or the world clock browse screen. Fields are typed as View, ViewGroup or
 * TextView, the common supertypes of both sets, so callers cast a field back when they need a
 * type's own methods.
 */
package com.solvobex.alarmclock.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// Holds either the clock settings views or the world clock browse views, depending on the constructor used.
public final class WorldClockSettingsBinding {
    /**
     * A LinearLayout from the settings constructor, or a CoordinatorLayout from the browse one.
     */
    public final ViewGroup clockSettings;
    public final View clockSettingsAlarm;
    public final View clockSettingsAnalog;
    /**
     * TextView is a common supertype of Switch and TextInputEditText, so both constructors can
     * fill this field.
     */
    public final TextView clockSettingsDate;
    public final View clockSettingsSeconds;
    /**
     * On the browse screen this is the progress FrameLayout that mQueryRunnable shows and
     * SearchResultsRunnable hides.
     */
    public final View clockSettingsStacked;
    public final ViewGroup clockSettingsStyle;
    public final View clockSettingsStyled;

    /**
     * Settings constructor: seven switches and a style spinner, each stored under the field of the
     * same name.
     */
    public WorldClockSettingsBinding(LinearLayout clockSettings, Switch clockSettingsAlarm, Switch clockSettingsAnalog,
            Switch clockSettingsDate, Switch clockSettingsSeconds, Switch clockSettingsStacked,
            Spinner clockSettingsStyle, Switch clockSettingsStyled) {
        this.clockSettings = clockSettings;
        this.clockSettingsAlarm = clockSettingsAlarm;
        this.clockSettingsAnalog = clockSettingsAnalog;
        this.clockSettingsDate = clockSettingsDate;
        this.clockSettingsSeconds = clockSettingsSeconds;
        this.clockSettingsStacked = clockSettingsStacked;
        this.clockSettingsStyle = clockSettingsStyle;
        this.clockSettingsStyled = clockSettingsStyled;
    }

    /**
     * Browse constructor: the list RecyclerView goes in clockSettingsStyled and the toolbar in
     * clockSettingsStyle, the last two parameters in that order.
     */
    public WorldClockSettingsBinding(CoordinatorLayout clockSettings, AppBarLayout clockSettingsAlarm,
            FrameLayout clockSettingsAnalog, TextInputEditText clockSettingsDate, TextInputLayout clockSettingsSeconds,
            FrameLayout clockSettingsStacked, RecyclerView clockSettingsStyled, MaterialToolbar clockSettingsStyle) {
        this.clockSettings = clockSettings;
        this.clockSettingsAlarm = clockSettingsAlarm;
        this.clockSettingsAnalog = clockSettingsAnalog;
        this.clockSettingsDate = clockSettingsDate;
        this.clockSettingsSeconds = clockSettingsSeconds;
        this.clockSettingsStacked = clockSettingsStacked;
        this.clockSettingsStyled = clockSettingsStyled;
        this.clockSettingsStyle = clockSettingsStyle;
    }
}
