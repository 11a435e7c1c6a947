/*
 * Shows the full-screen alarm for one alarm instance and lets the user snooze or dismiss it by
 * swiping, by volume keys, or by flipping, shaking or waving at the phone. onCreate chooses a
 * layout, loads the instance from the intent's URI, and reads the action preferences. It also
 * registers a broadcast receiver that passes media extras to handleMediaAction. Volume keys and
 * sensor callbacks both go through handleAction, and swipe transitions call snooze() or dismiss()
 * directly. mAlarmHandled is set by those two methods and is checked by the key and sensor paths,
 * so those paths act at most once. onResume and onPause attach and detach the sensor listeners on
 * the main-thread handler.
 */
package com.solvobex.alarmclock.ui

import android.content.ContentUris
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions
import com.solvobex.alarmclock.R
import com.solvobex.alarmclock.Utils
import com.solvobex.alarmclock.alarms.AlarmKlaxonReceiver
import com.solvobex.alarmclock.alarms.AlarmStateManager
import com.solvobex.alarmclock.alarms.FlipSensorListener
import com.solvobex.alarmclock.alarms.ShakeSensorListener
import com.solvobex.alarmclock.databinding.AlarmActivityContentBinding
import com.solvobex.alarmclock.databinding.AlarmActivityDismissBinding
import com.solvobex.alarmclock.provider.AlarmInstance
import java.util.Calendar

class AlarmActivityNew : AppCompatActivity() {
    /**
     * Action codes read from preferences in onCreate. "1" means snooze, "2" means dismiss, and "0"
     * (the default) disables that trigger. They are only initialised when an instance was found,
     * which is why onResume bails out first when mAlarmInstance is null.
     */
    private lateinit var mFlipAction: String
    private lateinit var mShakeAction: String
    private lateinit var mWaveAction: String
    private lateinit var mVolumeBehavior: String

    /**
     * Set by dismiss() and by a snooze that goes through. The volume-key and sensor paths check it
     * so that a second flip or key press does nothing; handleAction itself does not check it.
     */
    private var mAlarmHandled = false

    lateinit var mNext: MaterialButton
    private lateinit var mTitle: TextView
    lateinit var mMediaInfo: TextView
    private lateinit var mTextClock: TextClock
    lateinit var mBackground: ImageView

    private var mAlarmInstance: AlarmInstance? = null
    private var mAlarmInstanceData: Uri? = null

    /**
     * True when the intent carried no data URI. In that case a dummy instance is shown, and snooze
     * or dismiss only finish the activity without touching alarm state.
     */
    private var mTestMode = false
    /**
     * From the secure_dismiss preference. When set, dismiss hands off to SecureAlarmActivityNew
     * instead of changing alarm state here.
     */
    private var mSecureDismiss = false

    private var mAlarmName: String? = null
    @JvmField
    var mHasNext = false
    @JvmField
    var mAlarmUriString: String? = null

    private var mSensorManager: SensorManager? = null
    private var mFlipListener: FlipSensorListener? = null
    private var mShakeListener: ShakeSensorListener? = null
    private var mProxiListener: FlipSensorListener? = null

    /**
     * Tracks whether mAttachListener has run since the last detach, so onPause only posts a detach
     * for listeners that were actually registered.
     */
    private var mSensorsAttached = false
    /**
     * Milliseconds between onResume and sensor registration, so the motion of picking up or
     * turning on the phone right after it wakes does not count as a flip or shake.
     */
    private val SENSOR_REGISTER_DELAY = 2000
    val LOGTAG = AlarmActivityNew::class.java.simpleName

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Registers only the listeners whose action is not "0", resetting each one's accumulated state
     * first. For example, with flip "2" and shake "0", only the flip listener is registered on the
     * accelerometer. The !! calls rely on onCreate having created the listeners before this is
     * posted.
     */
    private val mAttachListener = Runnable {
        Log.v(LOGTAG, "attachListeners")
        if (mFlipAction != "0") {
            Log.v(LOGTAG, "register mFlipListener")
            mFlipListener!!.reset()
            mSensorManager?.registerListener(
                mFlipListener, mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        if (mShakeAction != "0") {
            Log.v(LOGTAG, "register mShakeListener")
            mShakeListener!!.mStopped = false
            mShakeListener!!.average = 0f
            mShakeListener!!.fill = 0
            mSensorManager?.registerListener(
                mShakeListener, mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        if (mWaveAction != "0") {
            Log.v(LOGTAG, "register mProxiListener")
            mProxiListener?.reset()
            mSensorManager?.registerListener(
                mProxiListener, mSensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
        mSensorsAttached = true
    }
    /**
     * Mirrors the attach logic using the same action strings. This holds because the action
     * strings are only assigned in onCreate, so they cannot change between attach and detach.
     */
    private val mDetachListener = Runnable {
        Log.v(LOGTAG, "detachListeners")
        if (mFlipAction != "0") {
            Log.v(LOGTAG, "unregister mFlipListener")
            mSensorManager?.unregisterListener(mFlipListener)
        }
        if (mShakeAction != "0") {
            Log.v(LOGTAG, "unregister mShakeListener")
            mSensorManager?.unregisterListener(mShakeListener)
        }
        if (mWaveAction != "0") {
            Log.v(LOGTAG, "unregister mProxiListener")
            mSensorManager?.unregisterListener(mProxiListener)
        }
        mSensorsAttached = false
    }

    /**
     * Maps an action code to snooze or dismiss. It returns false for "0" or any unknown code, so
     * callers can fall back to default handling.
     */
    fun handleAction(action: String): Boolean {
        Log.v(LOGTAG, "handleAction: $action")
        when (action) {
            "1" -> {
                snooze()
                return true
            }

            "2" -> {
                dismiss()
                return true
            }
        }
        return false
    }

    /**
     * Only a volume key release triggers the action. A key-down, a press after the alarm was
     * handled, or a disabled or unknown behaviour falls through to super, so the volume changes
     * normally.
     */
    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Log.v(LOGTAG, "dispatchKeyEvent: $event")
        // Volume keys run the configured action when released
        val keyCode = event.keyCode
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (!mAlarmHandled && event.action == KeyEvent.ACTION_UP) {
                Log.v(LOGTAG, "keyAction: $mAlarmInstance")
                if (handleAction(mVolumeBehavior)) return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Dismiss the alarm.
     */
    fun dismiss() {
        // Marked before any branch runs, so even the secure hand-off blocks later sensor or key
        // triggers in this instance.
        mAlarmHandled = true
        Log.v(LOGTAG, "Dismissed: $mAlarmInstance")
        // Finishes this screen and starts the secure screen with the same instance URI and the
        // current media extras, so that screen can show the same content.
        if (mSecureDismiss) {
            finish()
            val i = Intent(this, SecureAlarmActivityNew::class.java).apply {
                data = mAlarmInstanceData
                putExtra(
                    "alarm_name",
                    mAlarmName
                )
                putExtra("alarm_has_next", mHasNext)
                putExtra("alarm_uri", mAlarmUriString)
            }
            startActivity(i)
        } else if (!mTestMode) {
            // Outside test mode this only updates the alarm state, and the activity is not
            // finished here.
            AlarmStateManager.setDismissState(this, mAlarmInstance)
        } else {
            finish();
        }
    }

    /**
     * Snooze the alarm.
     */
    fun snooze() {
        // When snoozing is not allowed, it returns without setting mAlarmHandled, so a later
        // dismiss trigger still works.
        if (!AlarmStateManager.canSnooze(this)) {
            return
        }
        mAlarmHandled = true
        Log.v(LOGTAG, "Snoozed: $mAlarmInstance")
        if (!mTestMode) {
            AlarmStateManager.setSnoozeState(this, mAlarmInstance)
        } else {
            finish();
        }
    }

    final override fun onPause() {
        if (mSecureDismiss) {
            // Suppresses the exit animation when leaving for the secure dismiss screen.
            overridePendingTransition(0, 0)
        }

        super.onPause()
        // Cancels a still-pending attach. If the pause comes within the delay, nothing was
        // registered and no detach is needed.
        mHandler.removeCallbacks(mAttachListener)
        if (mAlarmInstance != null && mSensorsAttached) {
            mHandler.post(mDetachListener)
        }
    }

    final override fun onResume() {
        super.onResume()
        // Without an instance, onCreate has already called finish() and left the action fields and
        // listeners unset, so sensors must not be scheduled.
        if (mAlarmInstance == null) {
            return
        }
        // Removing first keeps repeated resumes from queuing several attaches.
        mHandler.removeCallbacks(mAttachListener)
        mHandler.postDelayed(mAttachListener, SENSOR_REGISTER_DELAY.toLong())
    }

    /**
     * Left empty so the back key cannot leave the alarm screen without snoozing or dismissing.
     */
    final override fun onBackPressed() {

    }

    /**
     * Applies media extras only when the name is present and differs from the current one. For
     * example, a second broadcast with the same alarm_name "A" is ignored, and its uri and
     * has-next values are not applied. A new name updates the fields and posts a UI update on the
     * main thread.
     */
    fun handleMediaAction(intent: Intent) {
        val uri = intent.getStringExtra("alarm_uri")
        val name = intent.getStringExtra("alarm_name")
        val hasNext = intent.getBooleanExtra("alarm_has_next", false)
        if (name != null && name != mAlarmName) {
            mAlarmName = name
            mAlarmUriString = uri
            mHasNext = hasNext
            mHandler.post(MainThreadRunnable(this, name, 10))
        }
    }

    /**
     * Created with the activity. Any broadcast it passes on clears test mode, so a screen opened
     * without a URI starts behaving as a real alarm once media info arrives.
     */
    private val mReceiver = AlarmKlaxonReceiver(
        this
    ) {
        mTestMode = false
        handleMediaAction(it)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle edge-to-edge bounds
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(
            window,
            window.decorView
        ).isAppearanceLightNavigationBars = false
        // Dynamic colours are applied only on API 33 and above, with the alarm overlay theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // dynamic colors are only enabled for API 33 and above
            DynamicColors.applyToActivityIfAvailable(
                this, DynamicColorsOptions.Builder()
                    .setThemeOverlay(R.style.Theme_DeskClock_AlarmActivity_Overlay)
                    .build()
            )
        }

        val motionLayout: MotionLayout
        val content: AlarmActivityContentBinding
        val background: ImageView
        // The snooze/dismiss layout is inflated by hand. Each required child is looked up, and a
        // missing id fails immediately with an exception naming the resource instead of failing
        // later. The guidelines and drag targets are only checked, not kept.
        if (AlarmStateManager.canSnooze(this)) {
            // Only inflate the snooze layout if snoozing is supported
            val root = layoutInflater.inflate(R.layout.alarm_activity_snooze_dismiss, null, false)
            background = ViewBindings.findChildViewById(root, R.id.background)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.background)}")
            ViewBindings.findChildViewById<Guideline>(root, R.id.gutter_bottom)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.gutter_bottom)}")
            ViewBindings.findChildViewById<Guideline>(root, R.id.gutter_left)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.gutter_left)}")
            ViewBindings.findChildViewById<Guideline>(root, R.id.gutter_right)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.gutter_right)}")
            ViewBindings.findChildViewById<Guideline>(root, R.id.horizontal_center)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.horizontal_center)}")
            motionLayout = root as MotionLayout
            content = AlarmActivityContentBinding.bind(motionLayout)
            ViewBindings.findChildViewById<MaterialButton>(motionLayout, R.id.dismiss_drag_target)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.dismiss_drag_target)}")
            ViewBindings.findChildViewById<MaterialButton>(motionLayout, R.id.snooze_drag_target)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.snooze_drag_target)}")
            ViewBindings.findChildViewById<ImageView>(motionLayout, R.id.thumb)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.thumb)}")
            ViewBindings.findChildViewById<FrameLayout>(motionLayout, R.id.track)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.track)}")
            ViewBindings.findChildViewById<Guideline>(motionLayout, R.id.track_bottom)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.track_bottom)}")
            ViewBindings.findChildViewById<FrameLayout>(motionLayout, R.id.track_left)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.track_left)}")
            ViewBindings.findChildViewById<FrameLayout>(motionLayout, R.id.track_right)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.track_right)}")
            ViewBindings.findChildViewById<Guideline>(motionLayout, R.id.track_top)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.track_top)}")
            setContentView(motionLayout)
        } else {
            // The dismiss-only layout uses its generated binding. Both branches bind the shared
            // content views from the root.
            val viewBinding = AlarmActivityDismissBinding.inflate(layoutInflater)
            motionLayout = viewBinding.motionLayout
            background = viewBinding.background
            content = AlarmActivityContentBinding.bind(viewBinding.root)
            setContentView(viewBinding.root)
        }
        mNext = content.next
        mTitle = content.title
        mMediaInfo = content.mediaInfo
        mTextClock = content.digitalClock
        mBackground = background
        // Class id 0 selects the listener branch that maps the snooze and dismiss end states of
        // the swipe to snooze() and dismiss() on this activity.
        motionLayout.addTransitionListener(
            AlarmActivityTransitionListener(
                this,
                0
            )
        )
        mAlarmInstanceData = getIntent().data
        if (mAlarmInstanceData != null) {
            // The last path segment of the data URI is the instance id used for the provider
            // lookup.
            val instanceId: Long = ContentUris.parseId(mAlarmInstanceData!!)
            mAlarmInstance = AlarmInstance.getInstance(
                this.contentResolver,
                instanceId
            )
            mTestMode = false
        } else {
            // With no URI, a placeholder instance at the current time is built and test mode is
            // enabled.
            mAlarmInstance = AlarmInstance(Calendar.getInstance())
            mTestMode = true
        }
        // A failed lookup finishes at once and skips the rest of the setup, including receiver
        // registration.
        if (mAlarmInstance == null) {
            Log.e(LOGTAG, "Error displaying alarm for intent:" + getIntent())
            finish()
        } else {
            Log.v(LOGTAG, "Displaying alarm for instance: $mAlarmInstance")

            // Check if dismissed with secure alarms
            val prefs = PreferenceManager.getDefaultSharedPreferences(this)
            mSecureDismiss = prefs.getBoolean("secure_dismiss", false)

            // alarm state 5 is the pre-alarm state
            val inPreAlarmMode = mAlarmInstance!!.mAlarmState == 5
            Log.v(LOGTAG, "Pre-alarm mode: $inPreAlarmMode")
            mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            //sensor for flip
            mFlipListener = FlipSensorListener(
                Runnable {
                    if (!mAlarmHandled) {
                        Log.v(LOGTAG, "mFlipListener: $mAlarmInstance")
                        handleAction(mFlipAction)
                    }
                }
            )
            //shake sensor
            mShakeListener = ShakeSensorListener(
                Runnable {
                    if (!mAlarmHandled) {
                        Log.v(LOGTAG, "mShakeAction: $mAlarmInstance")
                        handleAction(mShakeAction)
                    }
                }
            )

            //sensor for proximity
            mProxiListener = FlipSensorListener(
                Runnable {
                    if (!mAlarmHandled) {
                        Log.v(LOGTAG, "mWaveAction: $mAlarmInstance")
                        handleAction(mWaveAction)
                    }
                }, mSensorManager!!
            )
            val settings = PreferenceManager.getDefaultSharedPreferences(this)
            // The defaults are non-null, so the !! only matters if a stored value is explicitly
            // null.
            mVolumeBehavior = (settings.getString(
                "volume_button_setting",
                "0"
            ))!!

            mFlipAction = (settings.getString(
                "flip_action_setting",
                "0"
            ))!!

            mShakeAction = (settings.getString(
                "shake_action_setting",
                "0"
            ))!!

            mWaveAction = (settings.getString(
                "wave_action_setting",
                "0"
            ))!!

            Log.v(
                LOGTAG,
                "mVolumeBehavior: " + mVolumeBehavior + " mFlipAction " + mFlipAction + " mShakeAction " + mShakeAction + " mWaveAction " + mWaveAction
            )

            val keepScreenOn = settings.getBoolean(
                "keep_screen_on",
                true
            )
            val makeScreenDark = settings.getBoolean(
                "make_screen_dark",
                false
            )
            // Lets the alarm show over the lock screen and wake the display. Keeping the screen on
            // depends on a separate preference, which defaults to true.
            window.addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
            if (keepScreenOn) {
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            if (makeScreenDark) {
                window.attributes.screenBrightness = 0f
            }
            mNext.setOnClickListener(DeskClockClickListener(this, 5))

            mTitle.text =
                Utils.getAlarmTitle(
                    this,
                    mAlarmInstance
                )
            mTextClock.apply {
                format12Hour = Utils.applyStyleToFormatApp(
                    this@AlarmActivityNew,
                    resources.getString(R.string.default_time_format_12h),
                    false,
                    true,
                    false
                )
                format24Hour =
                    resources.getString(R.string.default_time_format_24h)
            }
            Utils.resolveCustomAlarmImageSetting(
                this,
                mBackground,
                Utils.getAlarmImageValue(this),
                false
            )
            // In test mode the next button and media line are forced visible with a long fixed
            // string, so the layout can be seen without real media.
            if (mTestMode) {
                mNext.setVisibility(View.VISIBLE)
                mMediaInfo.setVisibility(View.VISIBLE)
                mMediaInfo.text = "balabalaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa"
            }
            // The receiver listens for alarm-done and alarm-media broadcasts. On API 33 and above
            // it is registered as not exported, so only broadcasts from within the app reach it.
            val filter = IntentFilter(AlarmStateManager.ACTION_ALARM_DONE)
            filter.addAction("com.solvobex.alarmclock.ALARM_MEDIA")
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    mReceiver, filter
                )
            } else {
                registerReceiver(
                    mReceiver, filter, RECEIVER_NOT_EXPORTED
                )
            }
            // A launch intent that already carries media extras is applied immediately rather than
            // waiting for a broadcast.
            if (intent.hasExtra("alarm_name")) {
                handleMediaAction(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is not registered when onCreate finished early, and unregistering an
        // unregistered receiver throws, so the exception is swallowed.
        try {
            unregisterReceiver(mReceiver)
        } catch (e: Exception) {

        }
    }
}
