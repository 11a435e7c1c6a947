/*
 * Holds the stopwatch tab's views: the root frame, the bottom area with the reset and share
 * buttons, the card showing the time, and the lap list. Code shown here builds it only through the
 * constructor.
 */
package com.solvobex.alarmclock.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The stopwatch tab: the running time, the lap list and the reset and share buttons.
 */
public final class StopwatchBinding {
    /**
     * The outermost layout view; the other six fields are views inside it.
     */
    public final FrameLayout rootView;
    public final LinearLayout bottomArea;
    public final MaterialCardView stopwatchCard;
    public final RecyclerView stopwatchLapList;
    public final MaterialButton stopwatchReset;
    public final MaterialButton stopwatchShare;
    public final TextView stopwatchText;

    /**
     * Only stores the references it is handed, without lookup or null check, so a null argument
     * becomes a null field.
     */
    public StopwatchBinding(FrameLayout rootView, LinearLayout bottomArea, MaterialCardView stopwatchCard,
            RecyclerView stopwatchLapList, MaterialButton stopwatchReset, MaterialButton stopwatchShare,
            TextView stopwatchText) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.stopwatchCard = stopwatchCard;
        this.stopwatchLapList = stopwatchLapList;
        this.stopwatchReset = stopwatchReset;
        this.stopwatchShare = stopwatchShare;
        this.stopwatchText = stopwatchText;
    }
}
