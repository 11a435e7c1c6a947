/*
 * Holds the views of one stopwatch lap row, set once through the constructor. The row shows the
 * lap's number, time, difference and running sum inside a line layout under a root frame.
 */
package com.solvobex.alarmclock.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One lap row: its number, its time, the difference to the lap before and the running sum.
 */
public final class StopwatchLapItemBinding {
    public final FrameLayout rootView;
    public final TextView stopwatchLapDiff;
    public final LinearLayout stopwatchLapLine;
    public final TextView stopwatchLapNum;
    public final TextView stopwatchLapSum;
    public final TextView stopwatchLapTime;

    /**
     * Stores each view as passed, in argument order; nothing is looked up or checked.
     */
    public StopwatchLapItemBinding(FrameLayout rootView, TextView stopwatchLapDiff, LinearLayout stopwatchLapLine,
            TextView stopwatchLapNum, TextView stopwatchLapSum, TextView stopwatchLapTime) {
        this.rootView = rootView;
        this.stopwatchLapDiff = stopwatchLapDiff;
        this.stopwatchLapLine = stopwatchLapLine;
        this.stopwatchLapNum = stopwatchLapNum;
        this.stopwatchLapSum = stopwatchLapSum;
        this.stopwatchLapTime = stopwatchLapTime;
    }
}
