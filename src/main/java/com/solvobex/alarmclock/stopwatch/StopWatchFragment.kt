/*
 * Runs the stopwatch screen: it builds the layout and the lap list, wires the host activity's two
 * floating buttons and the reset, share and long-press controls, and drives timing by sending
 * actions to StopwatchService. All stopwatch state lives in the StopWatchManager singleton: lap
 * times, fastest and slowest lap positions, the running flag and the handler that writes the time
 * text. A receiver registered in onCreate calls updateButtons whenever an ACTION_UPDATE_STOPWATCH
 * broadcast arrives. onViewCreated reloads laps from the "laplist" preference before the adapter
 * is created. onResume attaches the time view to the handler, and onPause cancels the handler's
 * job and detaches the view.
 */
package com.solvobex.alarmclock.stopwatch

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solvobex.alarmclock.R
import com.solvobex.alarmclock.Utils
import com.solvobex.alarmclock.databinding.StopwatchBinding
import com.solvobex.alarmclock.databinding.StopwatchLapItemBinding
import com.solvobex.alarmclock.ui.AbstractFragment
import com.solvobex.alarmclock.ui.DeskClock

import androidx.viewbinding.ViewBindings

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.TimeZone
import java.util.stream.Collectors

class StopWatchFragment : AbstractFragment() {
    lateinit var mBinding: StopwatchBinding
    /**
     * Stays null until onViewCreated creates the adapter; the lap and long-press listeners
     * dereference it with !!.
     */
    var mAdapter: StopwatchLapListAdatper? = null

    /**
     * Both buttons belong to the host DeskClock activity and are assigned in onViewCreated, so
     * updateButtons and onPause must not run before that.
     */
    lateinit var mFab: FloatingActionButton
    lateinit var mSmallFab: FloatingActionButton

    companion object {
        private const val TAG = "StopWatchFragment"
    }

    /**
     * Holds no lap data of its own: each bind reads the singleton's mLapTimes, so callers must
     * call notifyDataSetChanged after any change to the laps; the fragment reference supplies the
     * Context for drawables.
     */
    class StopwatchLapListAdatper(private val fragment: StopWatchFragment) : RecyclerView.Adapter<StopwatchLapListAdatper.ViewHolder>() {

        /**
         * UTC makes the millisecond values format as durations. For example, 65123 ms prints
         * "01:05:123" and 5 ms prints "00:00:05", because SS sets only a minimum width; mm wraps
         * after 60 minutes.
         */
        private val sdf = SimpleDateFormat("mm:ss:SS").apply { timeZone = TimeZone.getTimeZone("UTC") }

        override fun getItemCount(): Int {
            return StopWatchManager.getInstance().mLapTimes.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val lap = StopWatchManager.getInstance().mLapTimes[position]
            // Difference from the previous lap's stored value, left at 0 for the first row.
            var lapDiff = 0L
            if (position != 0) {
                lapDiff = lap - StopWatchManager.getInstance().mLapTimes[position - 1]
            }
            val binding = holder.mBinding
            binding.stopwatchLapNum.text = "${position + 1}"

            if (position > 0) {
                // Adds up the first position+1 stored values. For example, laps [30000, 32000,
                // 29000] at position 2 give 91000, shown as "01:31:00"; row 0 shows no sum.
                val sum = longArrayOf(0L)
                StopWatchManager.getInstance().mLapTimes.stream().limit(position.toLong() + 1).forEach { c -> sum[0] += c }
                binding.stopwatchLapSum.text = sdf.format(Date(sum[0]))
            } else {
                binding.stopwatchLapSum.text = ""
            }
            binding.stopwatchLapTime.text = sdf.format(Date(lap))
            // Fastest and slowest highlights appear only once there are at least two laps;
            // otherwise the background is cleared so a recycled row loses an old highlight.
            if (StopWatchManager.getInstance().mLapTimes.size >= 2) {
                // Green is checked before red, so a position listed in both mFastestLapPositions and
                // mSlowestLapPositions gets the green background.
                if (StopWatchManager.getInstance().mFastestLapPositions.contains(position)) {
                    binding.stopwatchLapTime.background = fragment.context!!
                            .getDrawable(R.drawable.ic_stopwatch_laptime_circle_green)
                } else if (StopWatchManager.getInstance().mSlowestLapPositions.contains(position)) {
                    binding.stopwatchLapTime.background = fragment.context!!
                            .getDrawable(R.drawable.ic_stopwatch_laptime_circle_red)
                } else {
                    binding.stopwatchLapTime.background = null
                }
            } else {
                binding.stopwatchLapTime.background = null
            }

            if (position != 0) {
                // DateFormat.format accepts a Long as milliseconds; the absolute value is shown
                // and the direction is carried by the icon.
                binding.stopwatchLapDiff.text = sdf.format(Math.abs(lapDiff))
                // Long division truncates toward zero, so the difference is cut to whole 10 ms
                // steps. For example, 7 becomes 0 (equals icon), -15 becomes -10 (down arrow) and
                // 2300 gives the up arrow.
                val roundedLapTime = 10 * (lapDiff / 10)
                val icon = if (roundedLapTime != 0L) {
                    if (roundedLapTime > 0) {
                        R.drawable.ic_arrow_up_thin
                    } else {
                        R.drawable.ic_arrow_down_thin
                    }
                } else {
                    R.drawable.ic_equals
                }
                // The icon goes in the end slot only; start, top and bottom are cleared.
                binding.stopwatchLapDiff.setCompoundDrawablesWithIntrinsicBounds(null,
                        null,
                        fragment.context!!.getDrawable(icon),
                        null)
            } else {
                binding.stopwatchLapDiff.text = ""
            }
        }

        /**
         * Binds the row by hand. missingId advances just before each lookup, so the exception
         * names the first view that was not found.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.stopwatch_lap_item, parent, false)
            // id of the first child view that could not be found
            var missingId = R.id.stopwatch_lap_diff
            val lapDiff = ViewBindings.findChildViewById(view, R.id.stopwatch_lap_diff) as TextView?
            if (lapDiff != null) {
                missingId = R.id.stopwatch_lap_line
                val lapLine = ViewBindings.findChildViewById(view, R.id.stopwatch_lap_line) as LinearLayout?
                if (lapLine != null) {
                    missingId = R.id.stopwatch_lap_num
                    val lapNum = ViewBindings.findChildViewById(view, R.id.stopwatch_lap_num) as TextView?
                    if (lapNum != null) {
                        missingId = R.id.stopwatch_lap_sum
                        val lapSum = ViewBindings.findChildViewById(view, R.id.stopwatch_lap_sum) as TextView?
                        if (lapSum != null) {
                            missingId = R.id.stopwatch_lap_time
                            val lapTime = ViewBindings.findChildViewById(view, R.id.stopwatch_lap_time) as TextView?
                            if (lapTime != null) {
                                // The row's root must be a FrameLayout, or this cast throws
                                // ClassCastException.
                                val binding = StopwatchLapItemBinding(view as FrameLayout, lapDiff, lapLine,
                                        lapNum, lapSum, lapTime)
                                return ViewHolder(binding)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        class ViewHolder constructor(val mBinding: StopwatchLapItemBinding) :
                RecyclerView.ViewHolder(mBinding.rootView)
    }

    /**
     * Refreshes the play/pause icon and the small button on each ACTION_UPDATE_STOPWATCH
     * broadcast.
     */
    val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateButtons()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val filter = IntentFilter(StopwatchService.ACTION_UPDATE_STOPWATCH)
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from within this app. The receiver
        // is unregistered in onDestroy, matching this onCreate registration.
        ActivityCompat.registerReceiver(context!!, this.mReceiver, filter, ActivityCompat.RECEIVER_NOT_EXPORTED)
    }

    override val staticTag: String
        get() = "stopwatch_fragment"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, and the same lookup chain as the adapter's records which view
        // is missing.
        val view = layoutInflater.inflate(R.layout.stopwatch, null, false)
        // id of the first child view that could not be found
        var missingId = R.id.bottom_area
        val bottomArea = ViewBindings.findChildViewById(view, R.id.bottom_area) as LinearLayout?
        if (bottomArea != null) {
            missingId = R.id.stopwatch_card
            val card = ViewBindings.findChildViewById(view, R.id.stopwatch_card) as MaterialCardView?
            if (card != null) {
                missingId = R.id.stopwatch_lap_list
                val lapList = ViewBindings.findChildViewById(view, R.id.stopwatch_lap_list) as RecyclerView?
                if (lapList != null) {
                    missingId = R.id.stopwatch_reset
                    val resetButton = ViewBindings.findChildViewById(view, R.id.stopwatch_reset) as MaterialButton?
                    if (resetButton != null) {
                        missingId = R.id.stopwatch_share
                        val shareButton = ViewBindings.findChildViewById(view, R.id.stopwatch_share) as MaterialButton?
                        if (shareButton != null) {
                            missingId = R.id.stopwatch_text
                            val stopwatchText = ViewBindings.findChildViewById(view, R.id.stopwatch_text) as TextView?
                            if (stopwatchText != null) {
                                val root = view as FrameLayout
                                // mBinding is set only on this success path; onResume and
                                // onViewCreated read it afterwards.
                                mBinding = StopwatchBinding(root, bottomArea, card, lapList, resetButton,
                                        shareButton, stopwatchText)
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any exception from unregistering, such as one for a receiver that is not registered, is
        // swallowed so onDestroy always completes.
        try {
            context!!.unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            // nothing
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the handler from writing into this fragment's TextView while it is paused; the
        // view is cleared only when a job exists, and onResume reattaches it through setTextView.
        val handler = StopWatchManager.getInstance().mStopWatchHandler
        val handlerTimerJob = handler.timerJob
        if (handlerTimerJob != null) {
            handlerTimerJob.cancel()
            handler.timerTextView = null
        }
        // Hidden on pause; updateButtons in onResume shows it again if the stopwatch is running.
        mSmallFab.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        StopWatchManager.getInstance().mStopWatchHandler.setTextView(mBinding.stopwatchText)
        updateButtons()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar!!.setTitle(R.string.menu_item_stopwatch)

        mFab = (activity as DeskClock).mFab
        // Always sends ACTION_START_STOPWATCH whatever the current state; the icon changes later,
        // through the broadcast receiver.
        mFab.setOnClickListener {
            val intent = Intent(context, StopwatchService::class.java)
            intent.action = StopwatchService.ACTION_START_STOPWATCH

            context!!.startService(intent)
        }
        // Returning true consumes the long press, so it does nothing further.
        mFab.setOnLongClickListener {
            true
        }
        mSmallFab = (activity as DeskClock).mSmallFab
        mSmallFab.setOnClickListener {
            // Laps are recorded only while running. After the lap is added, every row is rebound,
            // because sums and fastest and slowest highlights can change for rows other than the
            // new one.
            if (StopWatchManager.getInstance().isRunning()) {
                StopWatchManager.getInstance().startNewLap(context!!)

                val intent = Intent(context, StopwatchService::class.java)
                intent.action = StopwatchService.ACTION_UPDATE_STOPWATCH

                context!!.startService(intent)
                mAdapter!!.notifyDataSetChanged()
            }
        }
        // Resets the manager's timer first, then tells the service to stop.
        mBinding.stopwatchReset.setOnClickListener {
            StopWatchManager.getInstance().resetTimer(context!!)

            val intent = Intent(context, StopwatchService::class.java)
            intent.action = StopwatchService.ACTION_STOP_STOPWATCH

            context!!.startService(intent)
        }
        mBinding.stopwatchShare.setOnClickListener {
            // Sharing works only while stopped and only when there are laps or a nonzero elapsed
            // time; otherwise the click does nothing.
            if (!StopWatchManager.getInstance().isRunning() && (StopWatchManager.getInstance().mLapTimes.size != 0 || StopWatchManager.getInstance().getEllapsedTime() != 0L)) {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/csv"
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                // The file-name stamp uses the local time zone, unlike mmss, which formats
                // durations in UTC.
                val sdf = SimpleDateFormat("yyyyMMdd-HHmm")
                val mmss = SimpleDateFormat("mm:ss:SS").apply { timeZone = TimeZone.getTimeZone("UTC") }
                val durationString = mmss.format(StopWatchManager.getInstance().getEllapsedTime())
                if (StopWatchManager.getInstance().mLapTimes.size != 0) {
                    val sb = StringBuilder()
                    // One CSV row per lap: number, lap value, signed difference from the previous
                    // lap, and running sum.
                    sb.append("num,lapTime,diffTime,sumTime\n")
                    var diff: Long
                    var sum: LongArray
                    var i = 0
                    for (lap in StopWatchManager.getInstance().mLapTimes) {
                        diff = 0
                        if (i != 0) {
                            diff = lap - StopWatchManager.getInstance().mLapTimes[i - 1]
                        }
                        // For row 0 the sum stays 0 and prints "00:00:00", whereas the on-screen
                        // list leaves that cell blank.
                        sum = longArrayOf(0)
                        if (i > 0) {
                            StopWatchManager.getInstance().mLapTimes.stream().limit(i.toLong() + 1).forEach { c -> sum[0] += c }
                        }
                        val num = i + 1
                        sb.append("$num,")
                        sb.append(mmss.format(lap)).append(",")
                        // The sign goes in its own character, "-" or a space, because the value
                        // after it is formatted from the absolute difference.
                        sb.append(if (diff < 0) "-" else " ")
                        sb.append(mmss.format(Math.abs(diff))).append(",")
                        sb.append(mmss.format(sum[0])).append("\n")
                        i++
                    }
                    try {
                        // shared directory
                        val parentDirectory = File(context!!.cacheDir, "laptimes")
                        // The return value is ignored, so an existing directory is reused; each
                        // file name is unique only to the minute.
                        parentDirectory.mkdir()

                        val fileName = "laptimes-${sdf.format(Date())}.csv"

                        // open file
                        val file = File(parentDirectory, fileName)
                        val writer = FileWriter(file)

                        writer.write(sb.toString())

                        writer.flush()
                        writer.close()

                        // FileProvider needs a provider with authority packageName +
                        // ".fileprovider" whose paths cover this cache subdirectory.
                        val contentUri = FileProvider.getUriForFile(context!!, context!!.packageName + ".fileprovider", file)
                        sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                        // Putting the URI in ClipData as well as EXTRA_STREAM lets
                        // FLAG_GRANT_READ_URI_PERMISSION reach the app chosen from the chooser.
                        sendIntent.clipData = ClipData.newRawUri("", contentUri)
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } catch (e: IOException) {
                        Log.e(TAG, "shareLapTimes", e)
                        // If writing fails, the share falls back to the total elapsed time as
                        // plain text.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, durationString)
                    }
                } else {
                    sendIntent.putExtra(Intent.EXTRA_TEXT, durationString)
                }
                // A null title gives the chooser the system's default heading.
                val shareIntent = Intent.createChooser(sendIntent, null)
                try {
                    context!!.startActivity(shareIntent)
                } catch (e: ActivityNotFoundException) {
                    Log.e(TAG, "shareLapTimes", e)
                }
            }
        }
        // Long-pressing the time text clears all laps and rebinds the list.
        mBinding.stopwatchText.setOnLongClickListener {
            StopWatchManager.getInstance().clearLaps(context!!)
            mAdapter!!.notifyDataSetChanged()
            true
        }

        val instance = StopWatchManager.getInstance()
        // Restores laps from a comma-separated preference. For example, "30000,62000," drops its
        // trailing empty piece and becomes [30000, 62000]. Any non-numeric piece throws
        // NumberFormatException, and an empty preference leaves the list cleared.
        instance.mLapTimes.clear()
        val lapList = PreferenceManager.getDefaultSharedPreferences(context).getString("laplist", "")
        if (!TextUtils.isEmpty(lapList)) {
            instance.mLapTimes = Arrays.stream(lapList!!.split(",").dropLastWhile { it.isEmpty() }.toTypedArray())
                    .map { it.toLong() }
                    .collect(Collectors.toList())
        }
        // Recomputes the fastest and slowest positions before the adapter first binds rows.
        instance.updateMinMaxLaptimes()
        mAdapter = StopwatchLapListAdatper(this)

        mBinding.stopwatchLapList.setAdapter(mAdapter)
        mBinding.stopwatchLapList.setLayoutManager(LinearLayoutManager(context))

        // The reveal on the share button runs only when showFirstTimeReveal returns true for the
        // "reveal_share_stopwatch" key.
        if (Utils.showFirstTimeReveal(context!!, "reveal_share_stopwatch")) {
            Utils.showViewReveal(activity!!, mBinding.stopwatchShare,
                    resources.getString(R.string.reveal_share_stopwatch_title),
                    resources.getString(R.string.reveal_share_stopwatch_message))
        }
    }

    fun showSmallFabButton(show: Boolean) {
        // A 600 ms fade that targets only the small button, started on the activity's coordinator
        // layout.
        val fade: Transition = Fade()
        fade.duration = 600
        fade.addTarget(mSmallFab)
        TransitionManager.beginDelayedTransition((activity as DeskClock).mCoordinatorLayout, fade)
        mSmallFab.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * When the stopwatch is paused with nonzero elapsed time, the small button keeps whatever
     * visibility it already has; it is hidden only at zero.
     */
    fun updateButtons() {
        if (StopWatchManager.getInstance().isRunning()) {
            mFab.setImageResource(R.drawable.ic_stopwatch_pause)
            showSmallFabButton(true)
        } else {
            mFab.setImageResource(R.drawable.ic_stopwatch_play)
            if (StopWatchManager.getInstance().getEllapsedTime() == 0L) {
                showSmallFabButton(false)
            }
        }
    }
}
