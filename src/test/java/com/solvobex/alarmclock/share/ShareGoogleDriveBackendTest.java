package com.solvobex.alarmclock.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.solvobex.alarmclock.sleep.SleepTimerConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The backend on the stand-ins: the items it saves, lists, reads back and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareGoogleDriveBackendTest {
    private Context mContext;
    private File mFolder;
    private ShareGoogleDriveBackend mBackend;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        mFolder = Files.createTempDirectory("drive").toFile();
        mContext.getSharedPreferences("stand_ins", Context.MODE_PRIVATE).edit()
                .putString("drive_folder", mFolder.getPath()).commit();
        ShareGoogleDriveBackend.mInstance = null;
        mBackend = ShareGoogleDriveBackend.getInstance();
        List<Object> signedIn = new ArrayList<>();
        GoogleSignInAccount account = result(mBackend.silentSignIn(mContext));
        mBackend.doAfterSignIn(mContext, account, signedIn::add);
        assertEquals(1, signedIn.size());
    }

    // Runs the listeners the main thread has been handed, then gives the task's result
    private static <T> T result(Task<T> task) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.isSuccessful());
        return task.getResult();
    }

    @Test
    public void anItemIsSavedWithItsTypeModelAndTimeListedReadBackAndDeleted() throws Exception {
        SleepTimerConfig config = new SleepTimerConfig();
        config.mName = "Rain";
        config.mLabel = "Night";
        config.mUri = "content://media/1";
        config.mTime = 30;
        long before = System.currentTimeMillis();
        JSONObject item = ShareGoogleDriveBackend.createItem(2, new JSONObject(config.toString()));
        assertEquals(2, item.getInt("type"));
        assertEquals(Build.MODEL, item.getString("model"));
        assertTrue(item.getLong("timestamp") >= before);

        result(mBackend.saveItem(item));
        result(mBackend.saveItem(ShareGoogleDriveBackend.createItem(0,
                new JSONObject().put("settings", new JSONObject().put("timer_default", 60)))));
        List<String> fileIds = result(mBackend.listItems());
        assertEquals(2, fileIds.size());

        JSONObject read = null;
        for (String fileId : fileIds) {
            JSONObject listed = result(mBackend.readItem(fileId));
            assertEquals(fileId, listed.getString(ShareGoogleDriveBackend.FILE_ID));
            if (listed.getInt("type") == 2) {
                read = listed;
            } else {
                assertEquals(60, listed.getJSONObject("settings").getInt("timer_default"));
            }
        }
        assertNotNull(read);
        assertEquals(item.getLong("timestamp"), read.getLong("timestamp"));
        // The sleep timer comes back whole
        assertEquals(config.toString(), new SleepTimerConfig(read).toString());

        result(mBackend.deleteItem(read));
        assertEquals(1, result(mBackend.listItems()).size());
        // A file already gone cannot be deleted again
        Task<Void> again = mBackend.deleteItem(read);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isSuccessful());
    }

    @Test
    public void aFileThatIsNoItemFailsToRead() throws Exception {
        Files.write(new File(mFolder, "broken").toPath(), "not json".getBytes());
        Task<JSONObject> task = mBackend.readItem("broken");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(task.isSuccessful());
    }
}
