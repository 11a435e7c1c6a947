package com.solvobex.alarmclock.ui

import androidx.fragment.app.Fragment

/**
 * A tab of DeskClock. The tag names the tab in the "active_fragment" preference and in the
 * fragment transaction, so DeskClock can tell which tab a restored fragment is.
 */
abstract class AbstractFragment : Fragment() {
    abstract val staticTag: String
}
