package com.solvobex.alarmclock.stopwatch

/**
 * RESET: no time on the clock; RUNNING: the time counts; PAUSED: the time stands and can go on.
 */
enum class StopWatchState {
    RESET,
    RUNNING,
    PAUSED
}
