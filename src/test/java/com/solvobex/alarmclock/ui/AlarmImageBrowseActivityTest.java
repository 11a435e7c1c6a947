/*
 * Drives AlarmImageBrowseActivity under Robolectric through its three ways of choosing an image: a
 * built-in tile, the colour tile that goes through ColorBrowseActivity, and the "more" tile that
 * asks for media permissions and then opens the system content picker. Each test starts the
 * activity with an action naming the target (alarm or timer image) and clicks tiles through the
 * grid's view holders. It feeds picker results back through the shadow activity, then decodes the
 * PNG written to the files directory. A completed pick ends with RESULT_OK and finishing, while a
 * cancelled or undecodable pick leaves the grid open.
 */
package com.solvobex.alarmclock.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AlarmImageBrowseActivityTest {
    // Grid positions: six built-in images, then the colour tile and the "more" tile.
    private static final int SUNRISE = 2;
    /**
     * The built-in images fill positions 0 to 5, so the colour tile is 6 and the more tile 7, for
     * the eight items the first test counts.
     */
    private static final int COLOR_TILE = 6;
    private static final int MORE_TILE = 7;

    /**
     * setup() runs create, start and resume. Idling the main looper afterwards lets work posted
     * during setup run before clickTile looks up view holders.
     */
    private static AlarmImageBrowseActivity start(String action) {
        AlarmImageBrowseActivity activity = Robolectric.buildActivity(AlarmImageBrowseActivity.class,
                new Intent(action)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out holder,
     * which would fail here with a NullPointerException. The click goes to the grid_image child,
     * not to the item view itself.
     */
    private static void clickTile(AlarmImageBrowseActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.alarm_image_list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.grid_image).performClick();
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
     * callers that read pixels or sizes from the result fail on a missing image.
     */
    private static Bitmap saved(Activity activity, String name) {
        return BitmapFactory.decodeFile(new File(activity.getFilesDir(), name).getPath());
    }

    @Test
    public void pickingABuiltInImageWritesItAsTheAlarmImageAndReturns() {
        AlarmImageBrowseActivity activity = start("PICK_ALARM_IMAGE");
        // 8 items: six built-in images plus the colour and more tiles.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.alarm_image_list)).getAdapter().getItemCount());
        clickTile(activity, SUNRISE);
        // The sunrise placeholder's colour.
        assertEquals(0xffff8a65, saved(activity, "custom_alarm_image.png").getPixel(0, 0));
        // Under PICK_ALARM_IMAGE only the alarm file is written, so the timer file must not
        // appear.
        assertFalse(new File(activity.getFilesDir(), "custom_timer_image.png").exists());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theColorTileSavesThePickedColorAsA64PixelTimerImage() {
        // PICK_TIMER_IMAGE makes the colour land in custom_timer_image.png instead of the alarm
        // file.
        AlarmImageBrowseActivity activity = start("PICK_TIMER_IMAGE");
        ShadowActivity shadow = shadowOf(activity);
        clickTile(activity, COLOR_TILE);
        // getNextStartedActivityForResult consumes the recorded start, so the second click below
        // yields a fresh intent to answer.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ColorBrowseActivity.class.getName(), picker.getComponent().getClassName());
        // A cancelled colour picker leaves the grid open and writes nothing.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        File timerImage = new File(activity.getFilesDir(), "custom_timer_image.png");
        assertFalse(timerImage.exists());

        clickTile(activity, COLOR_TILE);
        picker = shadow.getNextStartedActivityForResult().intent;
        // select_color is the extra ColorBrowseActivity returns, as its own test checks.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select_color", 0xff123456));
        // Robolectric's legacy canvas keeps no pixels, so only the written image's size is read.
        assertTrue(timerImage.exists());
        Bitmap image = saved(activity, "custom_timer_image.png");
        // The colour becomes a fixed 64 by 64 image whatever the screen size.
        assertEquals(64, image.getWidth());
        assertEquals(64, image.getHeight());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    /**
     * Native graphics keep real pixels, so the PNG round trip below can be checked pixel by pixel.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMoreTileAsksForTheMediaPermissionThenSavesTheDeviceImage() {
        AlarmImageBrowseActivity activity = start("PICK_ALARM_IMAGE");
        ShadowActivity shadow = shadowOf(activity);
        clickTile(activity, MORE_TILE);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        String[] asked = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        // Both media permissions are requested together, in this order.
        assertArrayEquals(asked, request.requestedPermissions);

        // The device picker opens even when the user refuses.
        activity.onRequestPermissionsResult(request.requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent getContent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());

        // a file that is no image leaves the grid open, to choose again
        Uri text = Uri.parse("content://media/external/file/8");
        // The five text bytes do not decode as an image, which is the failing-input case.
        shadowOf(activity.getContentResolver()).registerInputStream(text, new ByteArrayInputStream("notes".getBytes()));
        shadow.receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(text));
        assertFalse(activity.isFinishing());
        assertFalse(new File(activity.getFilesDir(), "custom_alarm_image.png").exists());
        // Choosing again repeats the permission request, and the test answers it with denials
        // again before the picker reopens.
        clickTile(activity, MORE_TILE);
        activity.onRequestPermissionsResult(shadow.getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        getContent = shadow.getNextStartedActivityForResult().intent;

        // A 10 by 20 bitmap filled with one colour is compressed to PNG and served at the content
        // URI, standing in for a device photo.
        Bitmap picked = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
        picked.eraseColor(0xff336699);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadow.receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap image = saved(activity, "custom_alarm_image.png");
        // Height 20 shows the device image keeps its own size, unlike the 64 pixel colour image.
        assertEquals(20, image.getHeight());
        // (5, 5) lies inside the 10 by 20 image, so it carries the fill colour.
        assertEquals(0xff336699, image.getPixel(5, 5));
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upCancels() {
        AlarmImageBrowseActivity activity = start("PICK_ALARM_IMAGE");
        // The home item is the action bar's up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
