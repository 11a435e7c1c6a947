package com.solvobex.alarmclock.widgets;

/**
 * Receives the time set in a TimerSetupView dialog, in seconds.
 */
public interface TimerSetupView$AfterSetTimeHook {
    void setTime(int seconds);
}
