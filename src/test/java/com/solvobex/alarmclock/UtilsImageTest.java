/*
 * Tests how Utils picks the image behind the alarm and timer screens from the image settings,
 * stored files and built-in drawables. Each case writes 4x4 single-colour PNGs into the files
 * folder, resolves into an ImageView, and compares pixel (0,0) with the expected colour, so every
 * image source is told apart by colour alone. Settings are stored as strings in the default shared
 * preferences and read back through getAlarmImageValue and getTimerAlarmImageValue.
 */
package com.solvobex.alarmclock;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class UtilsImageTest {
    // The placeholder colours of alarm_bg_default and secure_alarm_bg_default.
    private static final int ALARM_DEFAULT = 0xff1a237e;
    /**
     * Both constants only identify the built-in drawables by their first pixel.
     */
    private static final int SECURE_DEFAULT = 0xff263238;

    private final Context mContext = RuntimeEnvironment.getApplication();

    /**
     * A uniform colour means any pixel identifies the file, and PNG keeps the colour exact.
     */
    private static void writeImage(File file, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static int shown(ImageView view) {
        // Assumes every resolved drawable is a BitmapDrawable. Any other drawable type would fail
        // the cast here.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    private void setSetting(String key, String value) {
        // commit writes the setting synchronously, so the next read in the same test sees it.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(key, value).commit();
    }

    private int alarmImage(boolean secure) {
        ImageView view = new ImageView(mContext);
        // The secure flag selects the regular or the secure screen's built-in image when no custom
        // image applies.
        Utils.resolveCustomAlarmImageSetting(mContext, view, Utils.getAlarmImageValue(mContext), secure);
        return shown(view);
    }

    @Test
    public void theAlarmScreenShowsTheBuiltInCustomOrTrackImageTheSettingNames() throws IOException {
        writeImage(new File(mContext.getFilesDir(), "custom_alarm_image.png"), 0xff00ff00);
        writeImage(new File(mContext.getFilesDir(), "custom_timer_image.png"), 0xffff0000);
        // No setting yet: the built-in image of each screen.
        assertEquals(ALARM_DEFAULT, alarmImage(false));
        assertEquals(SECURE_DEFAULT, alarmImage(true));

        setSetting("alarm_image_setting", "1");
        assertEquals(0xff00ff00, alarmImage(false));
        // With setting "1" both screens show the custom alarm file, so the secure flag does not
        // override a chosen custom image.
        assertEquals(0xff00ff00, alarmImage(true));

        // Track artwork: the built-in image until the track's artwork is stored.
        setSetting("alarm_image_setting", "2");
        assertEquals(2, Utils.getAlarmImageValue(mContext));
        // Setting "2" with no stored artwork falls back to the screen's built-in image.
        assertEquals(SECURE_DEFAULT, alarmImage(true));
        writeImage(Utils.getArtworkImageFile(mContext), 0xff0000ff);
        assertEquals(0xff0000ff, alarmImage(false));
        ImageView view = new ImageView(mContext);
        // The fallback drawable is passed in. Because the artwork file now exists, the fallback
        // goes unused and the blue artwork shows.
        Utils.resolveArtwork(mContext, view, R.drawable.secure_alarm_bg_default);
        assertEquals(0xff0000ff, shown(view));
    }

    @Test
    public void theTimerScreenShowsItsOwnCustomImageOnlyWhenChosen() throws IOException {
        writeImage(new File(mContext.getFilesDir(), "custom_alarm_image.png"), 0xff00ff00);
        ImageView view = new ImageView(mContext);
        setSetting("timer_alarm_image_setting", "1");
        // Chosen but never written: the built-in image.
        Utils.resolveCustomTimerImageSetting(mContext, view, Utils.getTimerAlarmImageValue(mContext));
        assertEquals(ALARM_DEFAULT, shown(view));

        writeImage(new File(mContext.getFilesDir(), "custom_timer_image.png"), 0xffff0000);
        Utils.resolveCustomTimerImageSetting(mContext, view, Utils.getTimerAlarmImageValue(mContext));
        // The same view is reused, so each call must replace the drawable set before.
        assertEquals(0xffff0000, shown(view));

        setSetting("timer_alarm_image_setting", "0");
        Utils.resolveCustomTimerImageSetting(mContext, view, Utils.getTimerAlarmImageValue(mContext));
        // Setting "0" ignores the timer file even though it now exists.
        assertEquals(ALARM_DEFAULT, shown(view));
    }
}
