/*
 * Tests TimePickerDialog's OK button, its typed-time keyboard mode, the offset spinner and the Now
 * button. Each test starts from a picker shown at 7:30. The callback records every reported time
 * as an unpadded "h:m" string in mTimesSet. A test may show a fresh picker mid-way, but the
 * recorded list keeps growing across those pickers.
 */
package com.solvobex.alarmclock.widgets.materialdatetimepicker.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.solvobex.alarmclock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimePickerDialogTest {
    /**
     * Every time the callback reports, in order, with hours and minutes unpadded: 21:05 is stored
     * as "21:5".
     */
    private final List<String> mTimesSet = new ArrayList<>();
    private TimePickerDialog mPicker;
    private EditText mTypedTime;

    @Before
    public void showPicker() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mPicker = new TimePickerDialog();
        mPicker.mCallback = (hour, minute) -> mTimesSet.add(hour + ":" + minute);
        mPicker.mInitialTime = new Timepoint(7, 30, 0);
        mPicker.show(activity.getSupportFragmentManager(), "time_picker");
        idle();
        mTypedTime = mPicker.mDialog.findViewById(R.id.typed_time);
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int buttonId) {
        mPicker.mDialog.findViewById(buttonId).performClick();
        idle();
    }

    private void clickDialogButton(int which) {
        mPicker.mDialog.getButton(which).performClick();
        idle();
    }

    private static String inMinutes(int minutes) {
        // The wall-clock time a number of minutes from now, in the same unpadded "h:m" form that
        // dialTime gives.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.MINUTE, minutes);
        return time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE);
    }

    private String dialTime() {
        return mPicker.mTimePicker.getHours() + ":" + mPicker.mTimePicker.getMinutes();
    }

    @Test
    public void okReportsTheDialsTimeOrALegalTypedOne() {
        // Without keyboard mode, OK reports the dial's time and dismisses the dialog.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("7:30"), mTimesSet);
        assertNull(mPicker.getDialog());

        showPicker();
        click(R.id.kb_mode);
        assertTrue(mPicker.mInKbMode);
        assertEquals(View.VISIBLE, mTypedTime.getVisibility());
        // Entering keyboard mode pre-fills the dial's time, with the hour zero-padded.
        assertEquals("07:30", mTypedTime.getText().toString());
        // The legal inputs show that the colon is optional, three or four digits are accepted,
        // surrounding spaces are allowed, and a full minute needs two digits. Hours above 23,
        // minutes above 59, a one-digit minute, five digits, letters and a sign are all rejected.
        for (String legal : new String[]{"0:00", "7:05", "0705", "705", "23:59", " 12:00 "}) {
            mTypedTime.setText(legal);
            assertTrue(legal, mPicker.isTypedTimeFullyLegal());
        }
        for (String illegal : new String[]{"", "24:00", "7:60", "7:5", "12345", "7h30", "-1:30"}) {
            mTypedTime.setText(illegal);
            assertFalse(illegal, mPicker.isTypedTimeFullyLegal());
        }
        // an illegal typed time is not taken: OK reports the dial
        mTypedTime.setText("25:10");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("7:30", "7:30"), mTimesSet);

        showPicker();
        click(R.id.kb_mode);
        mTypedTime.setText("2105");
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The typed "2105" is read as 21:05, which the callback reports as "21:5".
        assertEquals(List.of("7:30", "7:30", "21:5"), mTimesSet);
    }

    @Test
    public void theKeyboardButtonTakesOnlyALegalTimeBackToTheDial() {
        click(R.id.kb_mode);
        // "9:7" has a one-digit minute, so the button keeps keyboard mode open and sets an error
        // on the field.
        mTypedTime.setText("9:7");
        click(R.id.kb_mode);
        assertTrue(mPicker.mInKbMode);
        assertEquals(mPicker.getString(R.string.time_picker_typed_time_error), mTypedTime.getError().toString());
        // "9:07" is legal, so the button returns to the dial, which is set to 9:07.
        mTypedTime.setText("9:07");
        click(R.id.kb_mode);
        assertFalse(mPicker.mInKbMode);
        assertEquals(View.GONE, mTypedTime.getVisibility());
        assertEquals(View.VISIBLE, mPicker.mTimePicker.getVisibility());
        assertEquals("9:7", dialTime());
    }

    @Test
    public void theOffsetSetsTheDialFromNowAndNowResetsIt() {
        // Offset position 5 moves the dial to an hour from now. The expected time is taken before
        // and after the change because the minute may tick over in between.
        String before = inMinutes(60);
        mPicker.mTimeOffsetPicker.setSelection(5);
        idle();
        String after = inMinutes(60);
        assertTrue(dialTime(), dialTime().equals(before) || dialTime().equals(after));

        click(R.id.kb_mode);
        before = inMinutes(0);
        // Now sets the offset back to position 0, leaves keyboard mode and sets the dial to the
        // current time.
        click(R.id.now);
        after = inMinutes(0);
        assertEquals(0, mPicker.mTimeOffsetPicker.getSelectedItemPosition());
        assertFalse(mPicker.mInKbMode);
        assertTrue(dialTime(), dialTime().equals(before) || dialTime().equals(after));
    }
}
