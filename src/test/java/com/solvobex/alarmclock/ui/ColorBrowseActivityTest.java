/*
 * Checks that ColorBrowseActivity keeps its three inputs in step: the hex field, the preset grid
 * and the ColorPickerView square. Each change also shows in the color_panel's ColorDrawable. setUp
 * builds a fresh activity per test and looks up the picker and hex field. Select returns the
 * colour as the select_color extra with RESULT_OK, and up cancels.
 */
package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.widgets.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorBrowseActivityTest {
    private ColorBrowseActivity mActivity;
    private ColorPickerView mPicker;
    private EditText mHex;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(ColorBrowseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        mPicker = mActivity.findViewById(R.id.color_picker_view);
        mHex = mActivity.findViewById(R.id.hex_color_input);
    }

    private int panelColor() {
        // Reads the panel through its ColorDrawable, so a panel drawable of another type would
        // throw ClassCastException here.
        return ((ColorDrawable) ((ImageView) mActivity.findViewById(R.id.color_panel)).getDrawable()).getColor();
    }

    private void touchPicker(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, and meta state is 0. The event is dispatched
        // straight to the picker and recycled after use.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        mPicker.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theHexFieldSetsThePickerOnceItHoldsAWholeColor() {
        // Six hex digits carry no alpha, and the picker reports it opaque: "ff8000" becomes
        // 0xffff8000.
        mHex.setText("ff8000");
        assertEquals(0xffff8000, mPicker.getColor());
        assertEquals(0xffff8000, panelColor());
        // Partial or invalid input leaves the colour as it was.
        mHex.setText("12");
        mHex.setText("zz0000");
        assertEquals(0xffff8000, mPicker.getColor());
        assertEquals(0xffff8000, panelColor());
    }

    @Test
    public void presetsAndThePickerShowTheirColorInTheHexFieldAndPanel() {
        GridLayout presets = mActivity.findViewById(R.id.color_preset_view);
        // Ten presets, the first being 0xffa1c729.
        assertEquals(10, presets.getChildCount());
        presets.getChildAt(0).findViewById(R.id.color_preset_item_view).performClick();
        assertEquals(0xffa1c729, mPicker.getColor());
        assertEquals("a1c729", mHex.getText().toString());
        assertEquals(0xffa1c729, panelColor());

        // Dragging to the left edge at the top of the square: no saturation, full value.
        assertTrue(mPicker.getWidth() > 0);
        touchPicker(MotionEvent.ACTION_DOWN, 20, 20);
        // The move to (-50, -50) lies outside the view, and the result is the corner colour, white
        // 0xffffffff.
        touchPicker(MotionEvent.ACTION_MOVE, -50, -50);
        touchPicker(MotionEvent.ACTION_UP, -50, -50);
        assertEquals(0xffffffff, mPicker.getColor());
        assertEquals("ffffff", mHex.getText().toString());
        assertEquals(0xffffffff, panelColor());
    }

    @Test
    public void selectReturnsThePickedColor() {
        mHex.setText("123456");
        mActivity.findViewById(R.id.select_color).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        // "123456" comes back opaque as 0xff123456; the default 0 would show a missing extra.
        assertEquals(0xff123456, shadowOf(mActivity).getResultIntent().getIntExtra("select_color", 0));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void upCancels() {
        shadowOf(mActivity).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(mActivity).getResultCode());
        assertTrue(mActivity.isFinishing());
    }
}
