package com.solvobex.alarmclock.stopwatch

import android.os.SystemClock
import android.widget.TextView

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Counts the current lap's time in [_elapsedTime] while [_timerState] is RUNNING, and writes it
 * into the stopwatch's text view. StopwatchService starts, pauses and stops it; StopWatchManager
 * reads and zeroes the time for laps and reset. Everything runs on the main thread, so those
 * writes and the counting never interleave.
 */
class StopWatchHandler {
    @JvmField
    val _elapsedTime = MutableStateFlow(0L)

    @JvmField
    val _timerState = MutableStateFlow(StopWatchState.RESET)

    @JvmField
    val timerState: StateFlow<StopWatchState> = _timerState.asStateFlow()

    /** Writes the time into [timerTextView]; the fragment cancels it while it is paused. */
    var timerJob: Job? = null
    var timerTextView: TextView? = null

    private val mScope = MainScope()
    private var mCountJob: Job? = null
    private var mLastTick = 0L

    // The same form as the lap list. The time is a duration, so no zone offset may be added.
    private val mFormat = SimpleDateFormat("mm:ss:SS").apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun setTextView(textView: TextView) {
        timerJob?.cancel()
        timerTextView = textView
        timerJob = mScope.launch {
            _elapsedTime.collect { timerTextView?.text = mFormat.format(it) }
        }
    }

    fun start() {
        // A second counting job would add every tick twice.
        mCountJob?.cancel()
        _timerState.value = StopWatchState.RUNNING
        mLastTick = SystemClock.elapsedRealtime()
        mCountJob = mScope.launch {
            delay(TICK_MILLIS)
            // The manager's resetTimer ends the count as well.
            while (_timerState.value == StopWatchState.RUNNING) {
                addSinceLastTick()
                delay(TICK_MILLIS)
            }
        }
    }

    fun pause() {
        mCountJob?.cancel()
        // Keeps the part of a tick that passed before the pause.
        if (_timerState.value == StopWatchState.RUNNING) {
            addSinceLastTick()
        }
        _timerState.value = StopWatchState.PAUSED
    }

    fun stop() {
        mCountJob?.cancel()
        _timerState.value = StopWatchState.RESET
        _elapsedTime.value = 0L
    }

    /**
     * Adds the time since the last tick rather than setting the time since the start, because a
     * new lap zeroes the time while it runs.
     */
    private fun addSinceLastTick() {
        val now = SystemClock.elapsedRealtime()
        _elapsedTime.update { it + now - mLastTick }
        mLastTick = now
    }

    companion object {
        private const val TICK_MILLIS = 10L
    }
}
