/*
 * Full-screen screen shown over the lock screen when a countdown timer runs out, letting the user
 * dismiss it with the volume keys, a flip, a shake or a wave over the proximity sensor. onCreate
 * reads the timer config from the intent extra, or builds a 90-second test config when there is
 * none. It then checks the layout, builds the sensor listeners and reads which gestures are on.
 * onResume starts a half-second display tick and registers sensors after a two-second delay;
 * onPause cancels both and unregisters the sensors. Every gesture path checks a flag that dismiss
 * sets, so only the first trigger takes effect.
 */
package com.solvobex.alarmclock.timer

import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions
import com.solvobex.alarmclock.R
import com.solvobex.alarmclock.Utils
import com.solvobex.alarmclock.alarms.AlarmKlaxonReceiver
import com.solvobex.alarmclock.alarms.FlipSensorListener
import com.solvobex.alarmclock.alarms.ShakeSensorListener
import com.solvobex.alarmclock.ui.AlarmActivityTransitionListener
import com.solvobex.alarmclock.widgets.CountingTimerTextView
import com.solvobex.alarmclock.LogUtils

import org.json.JSONException
import org.json.JSONObject

class CountdownTimerAlarmActivityNew : AppCompatActivity() {

    val LOGTAG = CountdownTimerAlarmActivityNew::class.java.simpleName

    /**
     * Set only when the intent has no "timer_config" extra; dismiss then just finishes the
     * activity instead of resetting a real timer.
     */
    var mTestMode: Boolean = false
    lateinit var mTimerConfig: CountdownTimerConfig
    /**
     * Set by dismiss and checked by the key handler and all three sensor callbacks, so gestures
     * after the first dismissal are ignored.
     */
    private var mTimerFinised: Boolean = false
    private lateinit var mTitle: TextView
    private lateinit var mBackground: ImageView
    private lateinit var mTimerView: CountingTimerTextView
    private var mVolumeBehavior: Boolean = false
    private var mFlipAction: Boolean = false
    private var mShakeAction: Boolean = false
    private var mWaveAction: Boolean = false
    private var mSensorManager: SensorManager? = null
    private var mFlipListener: FlipSensorListener? = null
    private var mShakeListener: ShakeSensorListener? = null
    private var mProxiListener: FlipSensorListener? = null
    /**
     * True between a completed attach and a completed detach; onPause posts a detach only when
     * this is set.
     */
    private var mSensorsAttached: Boolean = false
    /**
     * Milliseconds between onResume and sensor registration, so a flip or shake in the first two
     * seconds on screen cannot dismiss.
     */
    private val SENSOR_REGISTER_DELAY = 2000
    private val mHandler = Handler(Looper.getMainLooper())
    
    /**
     * Converts the remaining milliseconds to whole seconds by truncation, for example 89750 ms
     * shows as 89. It re-posts itself every 500 ms on the timer view until onPause removes it.
     */
    private val mClockTick = object: Runnable {
        override fun run() {
            val remainingTime = mTimerConfig.remainingTimeMillis
            mTimerView.setTimeSeconds(remainingTime.toInt() / 1000)
            mTimerView.postDelayed(this, 500)
        }
    }

    /**
     * Registers only the listeners whose setting is on, clearing each one's state first so
     * readings from an earlier resume cannot trigger at once. Flip and shake both listen to the
     * accelerometer; the wave gesture uses the proximity sensor.
     */
    private val mAttachListener = Runnable {
        LogUtils.v(LOGTAG, "attachListeners")
        if (mFlipAction) {
            LogUtils.v(LOGTAG, "register mFlipListener")
            mFlipListener!!.reset()
            mSensorManager?.registerListener(mFlipListener,
                mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL)
        }
        if (mShakeAction) {
            LogUtils.v(LOGTAG, "register mShakeListener")
            // Clears the shake listener's running average and sample count directly, since it is
            // not reset through a method like the other two.
            mShakeListener!!.mStopped = false
            mShakeListener!!.average = 0f
            mShakeListener!!.fill = 0
            mSensorManager?.registerListener(mShakeListener,
                mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL)
        }

        if (mWaveAction) {
            LogUtils.v(LOGTAG, "register mProxiListener")
            if (mProxiListener != null) {
                mProxiListener!!.reset()
            }
            mSensorManager?.registerListener(mProxiListener,
                mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_NORMAL)
        }

        mSensorsAttached = true
    }

    /**
     * Unregisters the same set attach registered; the action flags are fixed in onCreate, so the
     * two sets always match.
     */
    private val mDetachListener = Runnable {
        LogUtils.v(LOGTAG, "detachListeners")
        if (mFlipAction) {
            LogUtils.v(LOGTAG, "unregister mFlipListener")
            mSensorManager?.unregisterListener(mFlipListener)
        }

        if (mShakeAction) {
            LogUtils.v(LOGTAG, "unregister mShakeListener")
            mSensorManager?.unregisterListener(mShakeListener)
        }

        if (mWaveAction) {
            LogUtils.v(LOGTAG, "unregister mProxiListener")
            mSensorManager?.unregisterListener(mProxiListener)
        }

        mSensorsAttached = false
    }

    /**
     * In normal mode this asks the timer manager to reset the timer with this config's id and does
     * not call finish here; in test mode there is no timer to reset.
     */
    fun dismiss() {
        mTimerFinised = true
        if (!mTestMode) {
            CountdownTimerManager.getInstance().resetTimer(this, mTimerConfig.mId);
        } else {
            finish()
        }
    }

    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        LogUtils.v(LOGTAG, "dispatchKeyEvent: $keyEvent")

        // special case dealing with the volume buttons
        val keyCode = keyEvent.keyCode
        // Volume keys are consumed only when the volume setting is on and the alarm is not yet
        // dismissed; otherwise they fall through to normal volume handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP ||
            keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (!mTimerFinised) {
                LogUtils.v(LOGTAG, "keyAction: ")
                if (mVolumeBehavior) {
                    dismiss()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(keyEvent)
    }

    /**
     * Back is swallowed, so the back button cannot close the alarm screen.
     */
    override fun onBackPressed() {
        // on back don't do anything
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightNavigationBars = false
        }

        // Apply dynamic color if supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DynamicColors.applyToActivityIfAvailable(
                this,
                DynamicColorsOptions.Builder()
                    .setThemeOverlay(R.style.Theme_DeskClock_AlarmActivity_Overlay)
                    .build()
            )
        }

        val timerConfigKey = "timer_config"
        if (intent != null && intent.hasExtra(timerConfigKey)) {
            try {
                // On a JSONException the activity logs, finishes and returns before anything
                // touches the lateinit config or registers the receiver.
                val json = JSONObject(intent.getStringExtra(timerConfigKey)!!)
                val config = CountdownTimerConfig()
                config.fromJSONObject(json)
                mTimerConfig = config
            } catch (e: JSONException) {
                LogUtils.e(LOGTAG, "onCreate()", e)
                finish()
                return
            }
        } else {
            mTestMode = true
            mTimerConfig = CountdownTimerConfig()
            // Test mode shows a fixed 90 seconds, since no real timer supplies a remaining time.
            mTimerConfig.mTime = 90
        }

        // every view the layout is expected to contain has to be present
        val view = layoutInflater.inflate(R.layout.countdown_timer_alarm_activity_new, null, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val background = view.findViewById<ImageView>(R.id.background) ?: missingView(R.id.background)
        for (id in intArrayOf(R.id.gutter_bottom, R.id.gutter_left, R.id.gutter_right, R.id.horizontal_center)) {
            if (view.findViewById<View>(id) == null) missingView(id)
        }
        // The root must be a MotionLayout; any other root type fails this cast.
        val motionLayout = view as MotionLayout
        val countdownTimerRemaining = motionLayout.findViewById<CountingTimerTextView>(R.id.countdown_timer_remaining)
            ?: missingView(R.id.countdown_timer_remaining)
        for (id in intArrayOf(R.id.text_bottom, R.id.text_container, R.id.text_top)) {
            if (motionLayout.findViewById<View>(id) == null) missingView(id)
        }
        val titleView = motionLayout.findViewById<TextView>(R.id.title) ?: missingView(R.id.title)
        for (id in intArrayOf(R.id.dismiss_drag_target, R.id.plusone_drag_target, R.id.thumb, R.id.track,
                R.id.track_bottom, R.id.track_left, R.id.track_right, R.id.track_top)) {
            if (motionLayout.findViewById<View>(id) == null) missingView(id)
        }

        setContentView(motionLayout)
        mTitle = titleView
        mTimerView = countdownTimerRemaining
        mBackground = background
        motionLayout.addTransitionListener(
            AlarmActivityTransitionListener(
                this,
                1
            )
        )

        // sensors
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // Each gesture gets its own callback, all guarded by mTimerFinised; the proximity listener
        // reuses the flip listener type but also receives the sensor manager.
        mFlipListener = FlipSensorListener(Runnable {
            if (!mTimerFinised) {
                LogUtils.v(LOGTAG, "mFlipListener: ")
                dismiss()
            }
        })
        mShakeListener = ShakeSensorListener(Runnable {
            if (!mTimerFinised) {
                LogUtils.v(LOGTAG, "mShakeListener: ")
                dismiss()
            }
        })
        mProxiListener = FlipSensorListener(Runnable {
            if (!mTimerFinised) {
                LogUtils.v(LOGTAG, "mProxiListener: ")
                dismiss()
            }
        }, mSensorManager)


        // All gesture settings default to off, so with fresh preferences no gesture dismisses the
        // alarm.
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Confirmation behavior
        // All gesture settings default to off; only keep_screen_on defaults to on.
        mVolumeBehavior = prefs.getBoolean("timer_volume_button_setting", false);
        mFlipAction = prefs.getBoolean("timer_flip_action_setting", false);
        mShakeAction = prefs.getBoolean("timer_shake_action_setting", false);
        mWaveAction = prefs.getBoolean("timer_wave_action_setting", false);

        LogUtils.v(LOGTAG, "mVolumeBehavior: $mVolumeBehavior " +
                "mFlipAction $mFlipAction " +
                "mShakeAction $mShakeAction " +
                "mWaveAction $mWaveAction")

        val screenOn = prefs.getBoolean("keep_screen_on", true);
        val makeDark = prefs.getBoolean("make_screen_dark", false);

        // These flags let the window show over the keyguard and turn the screen on when it
        // appears.
        val flags = (WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        window.addFlags(flags)

        if (screenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        if (makeDark) {
            // Brightness 0 dims this window only; it leaves the system brightness setting
            // unchanged.
            window.attributes.screenBrightness = 0f;
        }

        // The timer view first shows the configured mTime until the first tick replaces it with
        // the remaining time.
        mTitle.text = "Time is up"

        // Timer view creation
        mTimerView.setTimeSeconds(mTimerConfig.mTime)


        Utils.resolveCustomTimerImageSetting(this, mBackground, Utils.getTimerAlarmImageValue(this))

        // mReceiver is built when the activity is constructed, so it exists here;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        val filter = IntentFilter("TIMER_ALARM_DONE")
        ActivityCompat.registerReceiver(this, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If onCreate returned early on bad JSON, the receiver was never registered, and the
        // exception this raises is ignored.
        try {
            unregisterReceiver(mReceiver)
        } catch (_: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the display tick; onResume posts it again.
        mTimerView.removeCallbacks(mClockTick)
        // A pending attach is dropped, so sensors are never registered while paused.
        mHandler.removeCallbacks(mAttachListener)
        if (mSensorsAttached) {
            // Detach is posted to the main-thread handler, so it runs after any callbacks already
            // queued there.
            mHandler.post(mDetachListener)
        }
    }

    override fun onResume() {
        super.onResume()
        mTimerView.post(mClockTick)
        // Removing first keeps repeated resumes from queuing a second delayed attach.
        mHandler.removeCallbacks(mAttachListener)
        mHandler.postDelayed(mAttachListener, SENSOR_REGISTER_DELAY.toLong())
    }

    /**
     * Receiver to dismiss the alarm
     */
    private val mReceiver = AlarmKlaxonReceiver(this, 14)
}
