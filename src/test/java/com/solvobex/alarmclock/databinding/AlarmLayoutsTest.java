package com.solvobex.alarmclock.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.button.MaterialButton;
import com.solvobex.alarmclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmLayoutsTest {

    @Test
    public void bothAlarmLayoutsHoldTheViewsAndSwipeStatesTheScreensUse() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DeskClock));

        // The bindings throw on a missing view.
        AlarmActivityDismissBinding dismiss = AlarmActivityDismissBinding.inflate(inflater);
        AlarmActivityContentBinding.bind(dismiss.getRoot());
        assertNotNull(dismiss.motionLayout.getConstraintSet(R.id.state_swipe_dismiss));
        assertNotNull(dismiss.motionLayout.getConstraintSet(R.id.state_dismiss));

        MotionLayout snooze = (MotionLayout) inflater.inflate(R.layout.alarm_activity_snooze_dismiss, null, false);
        AlarmActivityContentBinding content = AlarmActivityContentBinding.bind(snooze);
        for (int state : new int[]{R.id.state_swipe_snooze, R.id.state_snooze, R.id.state_swipe_dismiss,
                R.id.state_dismiss}) {
            assertNotNull(snooze.getConstraintSet(state));
        }
        assertNotNull((ImageView) snooze.findViewById(R.id.background));
        assertNotNull((ImageView) snooze.findViewById(R.id.thumb));
        assertNotNull((MaterialButton) snooze.findViewById(R.id.snooze_drag_target));
        assertNotNull((MaterialButton) snooze.findViewById(R.id.dismiss_drag_target));
        for (int track : new int[]{R.id.track, R.id.track_left, R.id.track_right}) {
            assertNotNull((FrameLayout) snooze.findViewById(track));
        }
        // Media info and the Next button show only once something plays.
        assertEquals(View.INVISIBLE, content.mediaInfo.getVisibility());
        assertEquals(View.INVISIBLE, content.next.getVisibility());
    }
}
