package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppIntroActivityTest {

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

        int[] slides = {R.string.intro_slide_title, R.string.second_slide_title,
                R.string.third_slide_title, R.string.permission_slide_title,
                R.string.post_notification_slide_title, R.string.battery_restriction_slide_title,
                R.string.notification_slide_title};
        for (int i = 0; i < slides.length; i++) {
            assertEquals(app.getString(slides[i]), shownTitle(activity));
            boolean battery = slides[i] == R.string.battery_restriction_slide_title;
            assertEquals(battery ? View.VISIBLE : View.GONE, cta.getVisibility());
            if (battery) {
                assertEquals("Battery settings", cta.getText().toString());
                cta.performClick();
                Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
                assertEquals("android.settings.VIEW_ADVANCED_POWER_USAGE_DETAIL", settings.getAction());
                assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
                // The button only opens the settings; the intro stays on its slide.
                assertEquals(app.getString(slides[i]), shownTitle(activity));
            }
            assertFalse(activity.isFinishing());
            next(activity);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPermissionSlideAsksAndWaitsForTheAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        AppIntroActivity activity = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        for (int i = 0; i < 3; i++) {
            next(activity);
        }
        assertEquals(app.getString(R.string.permission_slide_title), shownTitle(activity));
        assertNull(shadow.getLastRequestedPermission());

        next(activity);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // A second Next while the request is open asks nothing more and stays.
        next(activity);
        assertSame(request, shadow.getLastRequestedPermission());
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions[0]);
        assertEquals(app.getString(R.string.permission_slide_title), shownTitle(activity));

        // Denied or granted, the answer (as the system hands it back) moves on; the notification
        // slide asks in turn.
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[] {PackageManager.PERMISSION_DENIED});
        shadow.internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, answer);
        assertEquals(app.getString(R.string.post_notification_slide_title), shownTitle(activity));
        next(activity);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(app.getString(R.string.post_notification_slide_title), shownTitle(activity));
    }
}
