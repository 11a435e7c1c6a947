package com.solvobex.alarmclock.widgets;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountingTimerTextViewTest {

    @Test
    public void showsHoursOnlyFromAnHourOnAndOvertimeWithAMinus() {
        CountingTimerTextView view = new CountingTimerTextView(RuntimeEnvironment.getApplication());
        view.setTimeSeconds(90);
        assertEquals("01:30", view.getText().toString());
        view.setTimeSeconds(3725);
        assertEquals("1:02:05", view.getText().toString());
        view.setTimeSeconds(-5);
        assertEquals("-00:05", view.getText().toString());
    }
}
