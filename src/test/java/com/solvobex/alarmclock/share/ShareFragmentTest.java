/*
 * Drives ShareFragmentActivity under Robolectric, using a temporary folder as the drive. Most
 * tests open the screen with a Bundle that names what to share, idle the main looper, check that
 * the progress view is gone, and then read the JSON file written to the folder and the rows of the
 * share list. setUp stores a new folder's path under drive_folder and drops the
 * ShareGoogleDriveBackend singleton, so each test starts with an empty folder and a fresh item
 * list. Items carry a type number, which the assertions read as 0 for settings, 1 for an alarm and
 * 2 for a sleep timer.
 */
package com.solvobex.alarmclock.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.sleep.SleepTimerConfig;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The share screen on the stand-ins: it saves the item it was opened for and lists the saved
 * items, whose rows delete them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareFragmentTest {
    private Context mContext;
    private File mFolder;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        mFolder = Files.createTempDirectory("drive").toFile();
        // savedItem and clearDrive read this same folder, so the screen is expected to write its
        // items there. commit() stores the value synchronously, before any activity starts.
        mContext.getSharedPreferences("stand_ins", Context.MODE_PRIVATE).edit()
                .putString("drive_folder", mFolder.getPath()).commit();
        // Dropping the singleton keeps one test's mListItems out of the next test.
        ShareGoogleDriveBackend.mInstance = null;
    }

    // Opens the screen with the arguments and lets its requests finish
    private RecyclerView open(Bundle args) {
        Intent intent = new Intent(mContext, ShareFragmentActivity.class).putExtra("share_fragment_args", args);
        ShareFragmentActivity activity = Robolectric.buildActivity(ShareFragmentActivity.class, intent).setup().get();
        // Idling runs the posted save and list work, and the GONE check below confirms it finished
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.share_progress).getVisibility());
        RecyclerView list = activity.findViewById(R.id.share_list);
        // A RecyclerView creates its child rows only on layout, so the list is measured and laid
        // out at a fixed 1080 x 1920 before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * A child index equals an adapter position only while nothing is scrolled, which holds for the
     * freshly laid-out lists here.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private JSONObject savedItem() throws Exception {
        File[] files = mFolder.listFiles();
        // Exactly one file is expected, because each opening saves one item and clearDrive empties
        // the folder between kinds.
        assertEquals(1, files.length);
        return new JSONObject(new String(Files.readAllBytes(files[0].toPath())));
    }

    private void clearDrive() {
        for (File file : mFolder.listFiles()) {
            file.delete();
        }
    }

    @Test
    public void eachKindOfItemIsSavedAndListed() throws Exception {
        // A known default of 90 lets the saved settings object be checked by value.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt("timer_default", 90).commit();
        Bundle args = new Bundle();
        args.putBoolean("state_share_settings", true);
        RecyclerView list = open(args);
        JSONObject item = savedItem();
        assertEquals(0, item.getInt("type"));
        assertEquals(90, item.getJSONObject("settings").getInt("timer_default"));
        assertEquals(1, list.getChildCount());
        assertEquals(mContext.getString(R.string.settings), text(list, 0, R.id.title_text));
        // The row's first subtext shows the item's model field.
        assertEquals(item.getString("model"), text(list, 0, R.id.subtext1));
        assertTrue(item.getLong("timestamp") > 0);
        clearDrive();

        Alarm alarm = new Alarm(7, 30);
        alarm.mLabel = "Gym";
        Alarm.addAlarm(mContext.getContentResolver(), alarm);
        args = new Bundle();
        // The alarm is named by its stored id, so it has to be added through the ContentResolver
        // first.
        args.putLong("state_share_alarmid", alarm.mId);
        list = open(args);
        item = savedItem();
        assertEquals(1, item.getInt("type"));
        assertEquals(7, item.getInt("hour"));
        assertEquals(30, item.getInt("minutes"));
        assertEquals("Gym", item.getString("label"));
        // Alarm rows show the time view and put the label in the third subtext.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.title_time).getVisibility());
        assertEquals("Gym", text(list, 0, R.id.subtext3));
        clearDrive();

        SleepTimerConfig config = new SleepTimerConfig();
        config.mName = "Rain";
        config.mUri = "content://media/1";
        args = new Bundle();
        args.putString("state_share_sleep_timer", config.toString());
        list = open(args);
        item = savedItem();
        assertEquals(2, item.getInt("type"));
        // Rebuilding a SleepTimerConfig from the saved item and comparing the toString forms
        // checks the round trip.
        assertEquals(config.toString(), new SleepTimerConfig(item).toString());
        assertEquals("Rain", text(list, 0, R.id.title_text));

        // Opened for nothing, the screen only lists
        list = open(null);
        // The sleep timer file from the step before is still there, so the folder and the list
        // each hold one item.
        assertEquals(1, mFolder.listFiles().length);
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void aTurnedScreenKeepsItsSavedItemAndDoesNotSaveItAgain() throws Exception {
        Bundle args = new Bundle();
        args.putBoolean("state_share_settings", true);
        Intent intent = new Intent(mContext, ShareFragmentActivity.class).putExtra("share_fragment_args", args);
        ActivityController<ShareFragmentActivity> controller =
                Robolectric.buildActivity(ShareFragmentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // savedItem asserts a single file after the first start.
        savedItem();

        // Turned after the save, the screen lists the item and saves nothing more
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        savedItem();
        RecyclerView list = controller.get().findViewById(R.id.share_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowsDeleteButtonDeletesItsItem() throws Exception {
        SleepTimerConfig config = new SleepTimerConfig();
        config.mName = "Rain";
        config.mUri = "content://media/1";
        Bundle args = new Bundle();
        args.putString("state_share_sleep_timer", config.toString());
        // Saved twice, once by each opening, each with its own copy of the arguments as a start has
        open(new Bundle(args));
        RecyclerView list = open(args);
        // The two openings saved two files, and the second screen lists both.
        assertEquals(2, list.getChildCount());

        // The delete runs as posted work, so the looper is idled before the folder and the
        // backend's mListItems are checked.
        list.getChildAt(0).findViewById(R.id.delete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mFolder.listFiles().length);
        assertEquals(1, ShareGoogleDriveBackend.getInstance().mListItems.size());
    }

    @Test
    public void aRecycledRowDropsTheLabelOfItsLastItem() throws Exception {
        ShareGoogleDriveBackend backend = ShareGoogleDriveBackend.getInstance();
        SleepTimerConfig config = new SleepTimerConfig();
        config.mName = "Rain";
        config.mUri = "content://media/1";
        config.mLabel = "Night";
        // createItem wraps the config JSON as a type-2 item. The same config with an empty label
        // gives the second item.
        JSONObject labelled = ShareGoogleDriveBackend.createItem(2, new JSONObject(config.toString()));
        config.mLabel = "";
        JSONObject unlabelled = ShareGoogleDriveBackend.createItem(2, new JSONObject(config.toString()));
        RecyclerView list = open(null);
        // These items go straight into the backend's list after the screen has opened, with no
        // file written.
        backend.mListItems.add(labelled);
        backend.mListItems.add(unlabelled);

        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder bound first to the labelled item and then to the unlabelled one acts as a
        // recycled row. The second bind must hide both subtext3 and label3.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.subtext3).getVisibility());
        adapter.bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.subtext3).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.label3).getVisibility());
    }
}
