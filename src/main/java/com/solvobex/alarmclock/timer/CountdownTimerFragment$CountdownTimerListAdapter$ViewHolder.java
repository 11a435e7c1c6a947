/*
 * Holds the views of one timer row and redraws that row from a CountdownTimerConfig. The
 * constructor looks up every child view once, so later code only sets values on the fields.
 * updateTimerTime then sets the remaining seconds, the text style and the progress bar width. The
 * fragment's clock tick calls it about twice a second for each row on screen.
 */
package com.solvobex.alarmclock.timer;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.widgets.CountingTimerTextView;

public class CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder
        extends RecyclerView.ViewHolder {
    /**
     * Its host is cast to CountdownTimerFragment to reach the context and resources, so this
     * holder only works in a list hosted by that fragment.
     */
    private final BrowseActivity$QueryItemListAdaper adapter;
    public SeekBar customVolume;
    public TextView countdownTimerTime;
    public CountingTimerTextView countdownTimeRemaining;
    public TextView countdownAlarm;
    public CheckBox countdownAlarmEnable;
    public CheckBox vibrate;
    public CheckBox deleteAfterUse;
    public MaterialButton startPauseButton;
    public MaterialButton resetButton;
    public MaterialButton deleteButton;
    public MaterialButton plusOneButton;
    /**
     * The clock tick uses this id to find the row's timer in CountdownTimerManager, so it must
     * match the config shown in the row.
     */
    public int timerConfigId;
    public View progressBarForeground;
    public View progressBarBackground;
    public TextView currentVolume;
    public TextView minVolumeText;
    public TextView maxVolumeText;
    public View customValueContainer;
    public CheckBox systemVolume;
    public ImageView volumePlus;
    public ImageView volumeMinus;

    /**
     * Each field is found by id in the row view; an id absent from that layout leaves its field
     * null.
     */
    public CountdownTimerFragment$CountdownTimerListAdapter$ViewHolder(BrowseActivity$QueryItemListAdaper adapter, View view) {
        super(view);
        this.adapter = adapter;
        deleteButton = view.findViewById(R.id.delete_button);
        resetButton = view.findViewById(R.id.reset_button);
        startPauseButton = view.findViewById(R.id.start_pause_button);
        countdownAlarm = view.findViewById(R.id.choose_ringtone);
        countdownAlarmEnable = view.findViewById(R.id.alarm_select);
        countdownTimeRemaining = view.findViewById(R.id.countdown_timer_remaining);
        vibrate = view.findViewById(R.id.countdown_timer_vibrate);
        currentVolume = view.findViewById(R.id.countdown_timer_volume_value);
        customVolume = view.findViewById(R.id.volume_seekbar);
        systemVolume = view.findViewById(R.id.countdown_timer_volume_enable);
        customValueContainer = view.findViewById(R.id.countdown_timer_volume_container);
        minVolumeText = view.findViewById(R.id.volume_min_text);
        maxVolumeText = view.findViewById(R.id.volume_max_text);
        volumeMinus = view.findViewById(R.id.volume_minus);
        volumePlus = view.findViewById(R.id.volume_plus);
        progressBarForeground = view.findViewById(R.id.timer_progress_fg);
        progressBarBackground = view.findViewById(R.id.timer_progress_bg);
        plusOneButton = view.findViewById(R.id.plus_one_button);
        countdownTimerTime = view.findViewById(R.id.countdown_timer_time);
        deleteAfterUse = view.findViewById(R.id.countdown_timer_delete_after_use);
    }

    public void updateTimerTime(CountdownTimerConfig countdownTimerConfig) {
        int primaryTextColor = Utils.getColorAttr(((CountdownTimerFragment) adapter.host).getContext(), android.R.attr.textColorPrimary);
        // The dimmed colour is the theme's primary text colour with its alpha replaced by the
        // disabled_text_alpha resource, and is used both for stopped text and for the empty part
        // of the bar.
        int dimmedTextColor = Utils.setColorAlpha(primaryTextColor, ((CountdownTimerFragment) adapter.host).getResources().getInteger(R.integer.disabled_text_alpha));
        long remainingTimeMillis = countdownTimerConfig.getRemainingTimeMillis();
        // Integer division drops the fraction, so 75 900 ms show as 75 seconds.
        int seconds = (int) remainingTimeMillis / 1000;
        countdownTimeRemaining.setTimeSeconds(seconds);
        progressBarBackground.setBackgroundResource(R.drawable.timer_progress_bg);
        progressBarBackground.setBackgroundTintList(ColorStateList.valueOf(dimmedTextColor));
        progressBarForeground.setBackgroundResource(R.drawable.timer_progress_fg);
        // Running and paused timers are drawn in full colour; a stopped timer uses the disabled
        // style and the dimmed colour.
        if (countdownTimerConfig.mRunning || countdownTimerConfig.isPaused()) {
            countdownTimeRemaining.setTextAppearance(R.style.TextAppearanceTimer);
            countdownTimeRemaining.setTextColor(primaryTextColor);
        } else {
            countdownTimeRemaining.setTextAppearance(R.style.TextAppearanceTimerDisabled);
            countdownTimeRemaining.setTextColor(dimmedTextColor);
        }
        // Fraction of the set time still left, comparing remaining seconds with mTime in seconds.
        // Example: mTime 300 and 75000 ms remaining give 75 / 300 = 0.25. A stopped timer gets 0,
        // so the bar is empty; an expired timer's negative rest gives 0 as well.
        float frac = (countdownTimerConfig.mRunning || countdownTimerConfig.isPaused()) ? Math.max(0f, (remainingTimeMillis / 1000.0f) / countdownTimerConfig.mTime) : 0;

        // Before the first layout the width is 0, so the bar stays empty until the fragment binds
        // the rows again after layout. Example: width 600 px and frac 0.25 give a foreground 150
        // px wide.
        int parentWidth = progressBarBackground.getWidth();
        ViewGroup.LayoutParams layoutParams = progressBarForeground.getLayoutParams();
        layoutParams.width = (int) (frac * parentWidth);
        progressBarForeground.setLayoutParams(layoutParams);
        // The label under the countdown shows the set time as formatted by Utils, not the
        // remaining time.
        countdownTimerTime.setText(Utils.getTimerSecondsFormatString(countdownTimerConfig));
    }
}
