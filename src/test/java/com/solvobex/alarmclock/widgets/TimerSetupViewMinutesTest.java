/*
 * Tests the minutes setup view: it clamps the values it is given, and it shows its first-time
 * reveal dialog only once. It inflates the view and hosts it inside an AlertDialog on a resumed
 * activity.
 */
package com.solvobex.alarmclock.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.solvobex.alarmclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimerSetupViewMinutesTest {

    @Test
    public void minutesStayBetweenOneAndSixHundredAndTheRevealShowsOnce() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().start().resume().get();
        TimerSetupViewMinutes minutes = (TimerSetupViewMinutes) activity.getLayoutInflater()
                .inflate(R.layout.timer_setup_view_minutes, null);
        // Values are clamped to the range 1 to 600: 0 reads back as 1, 601 as 600, and 45 stays
        // 45.
        minutes.setTimeMinutes(45);
        assertEquals(45, minutes.getTimeMinutes());
        minutes.setTimeMinutes(0);
        assertEquals(1, minutes.getTimeMinutes());
        minutes.setTimeMinutes(601);
        assertEquals(600, minutes.getTimeMinutes());

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(minutes).create();
        dialog.show();
        // The reveal is shown through posted work, so the looper must idle before it appears as
        // the newest dialog.
        minutes.showFirstTimeReveal(dialog);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog reveal = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, reveal);
        reveal.dismiss();
        // A second call opens nothing new, so the newest dialog is still the reveal that was
        // dismissed.
        minutes.showFirstTimeReveal(dialog);
        assertSame(reveal, ShadowDialog.getLatestDialog());
    }
}
