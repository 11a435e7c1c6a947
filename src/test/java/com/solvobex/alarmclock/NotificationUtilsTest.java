/*
 * Checks in Robolectric that the app's notification channels exist once the application is up, and
 * how NotificationUtils.isChannelEnabled decides whether a channel can notify. The first test
 * reads the channels straight from NotificationManager. The second passes isChannelEnabled a
 * missing channel, then a channel created with IMPORTANCE_NONE, then a built-in channel after the
 * app's notifications are switched off through the shadow.
 */
package com.solvobex.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    @Test
    public void theAppCreatesItsChannelsAtStart() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // The test creates no channels itself, so they must already exist once the application
        // object has started.
        NotificationChannel event = nm.getNotificationChannel("eventExpire");
        assertNotNull(event);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, event.getImportance());
        assertNotNull(nm.getNotificationChannel("defaultNotif"));
        assertNotNull(nm.getNotificationChannel("highNotif"));
        assertTrue(NotificationUtils.isChannelEnabled(context, "eventExpire"));
    }

    @Test
    public void aChannelIsOffWhenMissingSwitchedOffOrWhenTheAppMayNotNotify() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // An id with no channel behind it reports off rather than throwing.
        assertFalse(NotificationUtils.isChannelEnabled(context, "noSuchChannel"));

        nm.createNotificationChannel(new NotificationChannel("muted", "Muted", NotificationManager.IMPORTANCE_NONE));
        assertFalse(NotificationUtils.isChannelEnabled(context, "muted"));

        // With notifications switched off app-wide, even the existing default channel must report
        // off. So the check looks at more than the channel's own importance.
        Shadows.shadowOf(nm).setNotificationsEnabled(false);
        assertFalse(NotificationUtils.isChannelEnabled(context, "defaultNotif"));
    }
}
