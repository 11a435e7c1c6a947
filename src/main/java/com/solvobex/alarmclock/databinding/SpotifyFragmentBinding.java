/*
 * Holds the views of a Spotify fragment layout: the status, user, credentials and product texts,
 * the login, change-credentials and fallback alarm buttons with the fallback alarm's name, and a
 * scroll view.
 */
package com.solvobex.alarmclock.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

public final class SpotifyFragmentBinding {
    /**
     * The FrameLayout at the root of the fragment's layout, stored like the other views.
     */
    public final FrameLayout rootView;
    public final MaterialButton changeCredentialsButton;
    public final MaterialButton fallbackAlarm;
    public final TextView fallbackAlarmName;
    public final MaterialButton login;
    public final TextView spotifyCredentialsStatus;
    public final NestedScrollView spotifyFragmentScrollView;
    public final TextView spotifyProduct;
    public final TextView spotifyProductHint;
    public final TextView spotifyUser;
    public final TextView statusText;

    /**
     * Stores each of the eleven views as passed, without null checks; this class defines no
     * inflate or getRoot method.
     */
    public SpotifyFragmentBinding(FrameLayout rootView, MaterialButton changeCredentialsButton,
            MaterialButton fallbackAlarm, TextView fallbackAlarmName, MaterialButton login,
            TextView spotifyCredentialsStatus, NestedScrollView spotifyFragmentScrollView, TextView spotifyProduct,
            TextView spotifyProductHint, TextView spotifyUser, TextView statusText) {
        this.rootView = rootView;
        this.changeCredentialsButton = changeCredentialsButton;
        this.fallbackAlarm = fallbackAlarm;
        this.fallbackAlarmName = fallbackAlarmName;
        this.login = login;
        this.spotifyCredentialsStatus = spotifyCredentialsStatus;
        this.spotifyFragmentScrollView = spotifyFragmentScrollView;
        this.spotifyProduct = spotifyProduct;
        this.spotifyProductHint = spotifyProductHint;
        this.spotifyUser = spotifyUser;
        this.statusText = statusText;
    }
}
