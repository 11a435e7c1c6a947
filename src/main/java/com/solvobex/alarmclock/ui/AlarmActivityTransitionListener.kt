package com.solvobex.alarmclock.ui

import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import com.solvobex.alarmclock.R
import com.solvobex.alarmclock.timer.CountdownTimerAlarmActivityNew
import com.solvobex.alarmclock.timer.CountdownTimerManager
import com.solvobex.alarmclock.timer.CountdownTimerService

/**
 * classId picks the activity type: 0 is AlarmActivityNew, 1 is CountdownTimerAlarmActivityNew, and
 * any other value is SecureAlarmActivityNew. Class.cast throws if the activity does not match, so
 * the id must agree with the activity.
 */
class AlarmActivityTransitionListener(
    private val activity: AppCompatActivity,
    private val classId: Int
) : MotionLayout.TransitionListener {
    final override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
        when (classId) {
            0 -> {
                motionLayout?.apply {
                    // Reaching a swipe state only queues the next transition. The action itself
                    // runs on the completion callback of that queued transition.
                    if (currentState == R.id.state_swipe_snooze) {
                        scheduleTransitionTo(R.id.state_snooze)
                    }
                    if (currentState == R.id.state_swipe_dismiss) {
                        scheduleTransitionTo(R.id.state_dismiss)
                    }
                    // These will be hit when the transition completes. Since we transition the motion
                    // layout to the origin destination these will not be hit until the queued transition
                    // is completed then we finish the dismiss/snooze.
                    if (currentState == R.id.state_snooze) {
                        AlarmActivityNew::class.java.cast(activity)?.apply {
                            Log.v(LOGTAG, "onTransitionCompleted: snooze")
                            snooze()
                        }
                    }
                    if (currentState == R.id.state_dismiss) {
                        AlarmActivityNew::class.java.cast(activity)?.apply {
                            Log.v(LOGTAG, "onTransitionCompleted: dismiss")
                            dismiss()
                        }
                    }
                }
            }
            1 -> {
                motionLayout?.apply {
                    if (currentState == R.id.state_swipe_plusone) {
                        scheduleTransitionTo(R.id.state_plusone)
                    }
                    if (currentState == R.id.state_swipe_dismiss) {
                        scheduleTransitionTo(R.id.state_dismiss)
                    }
                    // These will be hit when the transition completes. Since we transition the motion
                    // layout to the origin destination these will not be hit until the queued transition
                    // is completed then we finish the dismiss/plusone.
                    if (currentState == R.id.state_plusone) {
                        CountdownTimerAlarmActivityNew::class.java.cast(activity)
                            ?.apply {
                                // In test mode, +1 only finishes the activity. Otherwise the timer
                                // with the same id is sent to CountdownTimerService as a string
                                // extra, and the service's TIMER_ALARM_DONE closes the activity.
                                if (!mTestMode) {
                                    val timer =
                                        CountdownTimerManager.getInstance()
                                            .getTimerWithId(mTimerConfig.mId)
                                    val watcherIntent =
                                        Intent(this, CountdownTimerService::class.java)
                                    watcherIntent.action = "PLUS_ONE_TIMER"
                                    watcherIntent.putExtra(
                                        "timer_config",
                                        timer.toString()
                                    )
                                    startService(watcherIntent)
                                } else {
                                    finish()
                                }
                            }
                    }
                    if (currentState == R.id.state_dismiss) {
                        CountdownTimerAlarmActivityNew::class.java.cast(activity)
                            ?.apply {
                                // Dismiss runs regardless of test mode.
                                dismiss()
                            }
                    }
                }
            }
            else -> {
                motionLayout?.apply {
                    if (currentState == R.id.state_swipe_dismiss) {
                        scheduleTransitionTo(R.id.state_dismiss)
                    }

                    // These will be hit when the transition completes. Since we transition the motion
                    // layout to the origin destination this will not be hit until the queued transition
                    // is completed then we finish the dismiss.
                    if (currentState == R.id.state_dismiss) {
                        SecureAlarmActivityNew::class.java.cast(activity)?.apply {
                            Log.v(LOGTAG, "onTransitionCompleted: dismiss")
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only completion matters, so the other callbacks do nothing.
     */
    final override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
    final override fun onTransitionChange(
        motionLayout: MotionLayout?,
        startId: Int,
        endId: Int,
        progress: Float
    ) {
    }

    final override fun onTransitionTrigger(
        motionLayout: MotionLayout?,
        triggerId: Int,
        positive: Boolean,
        progress: Float
    ) {
    }
}
