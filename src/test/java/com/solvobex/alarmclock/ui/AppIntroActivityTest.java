/*
 * Walks AppIntroActivity from its first slide to its last by pressing next, checking each slide's
 * title and that the call-to-action button shows only on the battery slide. Audio and notification
 * permissions are granted before launch. On the battery slide the button must open the app's
 * advanced power-usage settings without moving the intro, and pressing next on the final slide
 * finishes the activity.
 */
package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvobex.alarmclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppIntroActivityTest {

    /**
     * Relies on the layout: the first child of mi_frame is the current slide, and that slide's
     * first child is its title TextView.
     */
    private static String shownTitle(AppIntroActivity activity) {
        ViewGroup slide = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.mi_frame)).getChildAt(0);
        return ((TextView) slide.getChildAt(0)).getText().toString();
    }

    private static void next(AppIntroActivity activity) {
        activity.findViewById(R.id.mi_button_next).performClick();
    }

    @Test
    public void theIntroRunsThroughItsSlidesToTheEndAndOpensTheBatterySettings() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        AppIntroActivity activity = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        Button cta = activity.findViewById(R.id.mi_button_cta);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.mi_button_back).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mi_button_next).getVisibility());

        // The expected order of slide titles, ending with the notification slide.
        int[] slides = {R.string.intro_slide_title, R.string.second_slide_title,
                R.string.third_slide_title, R.string.permission_slide_title,
                R.string.post_notification_slide_title, R.string.battery_restriction_slide_title,
                R.string.notification_slide_title};
        for (int i = 0; i < slides.length; i++) {
            assertEquals(app.getString(slides[i]), shownTitle(activity));
            boolean battery = slides[i] == R.string.battery_restriction_slide_title;
            // The button is GONE on every slide except the battery one, where it is VISIBLE.
            assertEquals(battery ? View.VISIBLE : View.GONE, cta.getVisibility());
            if (battery) {
                assertEquals("Battery settings", cta.getText().toString());
                cta.performClick();
                Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
                assertEquals("android.settings.VIEW_ADVANCED_POWER_USAGE_DETAIL", settings.getAction());
                // The settings intent targets this app through a package: URI.
                assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
                // The button only opens the settings; the intro stays on its slide.
                assertEquals(app.getString(slides[i]), shownTitle(activity));
            }
            assertFalse(activity.isFinishing());
            next(activity);
        }
        // Next on the seventh slide ends the intro.
        assertTrue(activity.isFinishing());
    }
}
