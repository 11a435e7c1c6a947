/*
 * Checks that TextTime renders its hour and minute according to the system 12/24-hour setting. It
 * also checks how two formats built by Utils.applyStyleToFormatApp lay out and style the text,
 * each with a different set of flags.
 */
package com.solvobex.alarmclock.widgets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextTimeTest {

    @Test
    public void showsItsTimeInTheFormatOfTheSystemSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // A theme is applied so that attributes such as colorPrimary resolve when the spans are
        // built.
        context.setTheme(Utils.getThemeResourceId(context));
        TextTime time = new TextTime(context, null);
        // The hour and minute fields are set directly, and updateTime then renders them.
        time.mHour = 19;
        time.mMinute = 5;

        // The system setting picks the format: "24" gives 19:05, and "12" gives 7:05 PM for the
        // same 19:05.
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        time.updateTime();
        assertEquals("19:05", time.getText().toString());

        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        time.updateTime();
        assertEquals("7:05 PM", time.getText().toString());

        // The share rows' format: a small AM/PM marker.
        time.setFormat12Hour(Utils.applyStyleToFormatApp(context,
                context.getString(R.string.default_time_format_12h), false, true, false));
        // Setting the format re-renders the text at once, now as styled text.
        Spanned text = (Spanned) time.getText();
        assertEquals("7:05 PM", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        RelativeSizeSpan[] amPm = text.getSpans(0, text.length(), RelativeSizeSpan.class);
        // With the flags false, true, false, the only span is one RelativeSizeSpan covering "PM",
        // and there is no colour.
        assertEquals(1, amPm.length);
        assertEquals("PM", text.subSequence(text.getSpanStart(amPm[0]), text.getSpanEnd(amPm[0])).toString());

        // The clock tab's stacked and styled format: the hours in colour above the minutes.
        time.mHour = 10;
        // With the flags true, false, true, a newline separates the hours from the zero-padded
        // minutes. One colour span in colorPrimary covers the hours, and there is no size span.
        // For example, 10:05 becomes "10\n05 AM".
        time.setFormat12Hour(Utils.applyStyleToFormatApp(context, "h:mm a", true, false, true));
        text = (Spanned) time.getText();
        assertEquals("10\n05 AM", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), RelativeSizeSpan.class).length);
        ForegroundColorSpan[] hours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, hours.length);
        assertEquals("10", text.subSequence(text.getSpanStart(hours[0]), text.getSpanEnd(hours[0])).toString());
        assertEquals(Utils.getColorAttr(context, R.attr.colorPrimary), hours[0].getForegroundColor());
    }
}
