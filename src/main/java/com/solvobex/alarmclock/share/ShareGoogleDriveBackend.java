package com.solvobex.alarmclock.share;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The share screen's cloud: each saved item is a JSON file in the app's own folder of the user's
 * Google Drive, reached after Google sign-in. The setting "drive_folder" of the "stand_ins"
 * preferences, when set, puts the stand-ins of stubs/ in place of the sign-in service and Drive,
 * with Drive's files kept in that folder.
 */
public final class ShareGoogleDriveBackend {
    // Only the files this app creates in its hidden app folder
    public static final String DRIVE_SCOPE = "https://www.googleapis.com/auth/drive.appdata";
    // The key under which a listed item carries its file, which the item's own text lacks
    public static final String FILE_ID = "file_id";

    public static ShareGoogleDriveBackend mInstance;
    // The items the share list shows
    public final ArrayList<JSONObject> mListItems = new ArrayList<>();
    private Drive mDrive;

    /**
     * The Drive calls the share screen makes. Results arrive as Tasks, on the main thread.
     */
    public interface Drive {
        Task<List<String>> listFiles();

        Task<String> readFile(String fileId);

        // Gives the new file's id
        Task<String> createFile(String name, String content);

        Task<Void> deleteFile(String fileId);
    }

    public static ShareGoogleDriveBackend getInstance() {
        if (mInstance == null) {
            mInstance = new ShareGoogleDriveBackend();
        }
        return mInstance;
    }

    // The stand-ins' folder, or null for the real services
    private static File getStandInFolder(Context context) {
        String folder = context.getSharedPreferences("stand_ins", Context.MODE_PRIVATE)
                .getString("drive_folder", "");
        return folder.isEmpty() ? null : new File(folder);
    }

    private static GoogleSignInClient getSignInClient(Context context) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope(DRIVE_SCOPE))
                .build();
        return GoogleSignIn.getClient(context, options);
    }

    /**
     * Signs in with the account used before, without asking; fails when the user has to choose
     * one through getSignInIntent.
     */
    public Task<GoogleSignInAccount> silentSignIn(Context context) {
        if (getStandInFolder(context) != null) {
            return GoogleSignInStandIn.silentSignIn();
        }
        return getSignInClient(context).silentSignIn();
    }

    // The sign-in screen; its result goes to GoogleSignIn.getSignedInAccountFromIntent
    public Intent getSignInIntent(Context context) {
        return getSignInClient(context).getSignInIntent();
    }

    /**
     * Opens the account's Drive, then tells the listener. Run as the sign-in's success listener
     * (TimerSetupCallbacks).
     */
    public void doAfterSignIn(Context context, GoogleSignInAccount account, OnSuccessListener listener) {
        File folder = getStandInFolder(context);
        if (folder != null) {
            mDrive = new DriveStandIn(folder);
        } else {
            mDrive = new RestDrive(context.getApplicationContext(), account.getAccount());
        }
        listener.onSuccess(account);
    }

    /**
     * Makes the content an item of the type (0 settings, 1 alarm, 2 sleep timer), stamped with
     * this device's model and the time.
     */
    public static JSONObject createItem(int type, JSONObject content) throws JSONException {
        content.put("type", type);
        content.put("model", Build.MODEL);
        content.put("timestamp", System.currentTimeMillis());
        return content;
    }

    public Task<String> saveItem(JSONObject item) {
        return mDrive.createFile("item-" + item.optLong("timestamp") + ".json", item.toString());
    }

    public Task<List<String>> listItems() {
        return mDrive.listFiles();
    }

    public Task<JSONObject> readItem(String fileId) {
        return mDrive.readFile(fileId).onSuccessTask(text -> {
            JSONObject item = new JSONObject(text);
            item.put(FILE_ID, fileId);
            return Tasks.forResult(item);
        });
    }

    public Task<Void> deleteItem(JSONObject item) {
        return mDrive.deleteFile(item.optString(FILE_ID));
    }

    /**
     * Drive's REST interface (v3), with the account's OAuth token; the calls run one at a time
     * off the main thread.
     */
    private static final class RestDrive implements Drive {
        private static final String FILES = "https://www.googleapis.com/drive/v3/files";
        private static final String UPLOAD = "https://www.googleapis.com/upload/drive/v3/files?uploadType=multipart";
        private static final String BOUNDARY = "share_item_part";
        private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
        private final Context mContext;
        private final Account mAccount;

        RestDrive(Context context, Account account) {
            mContext = context;
            mAccount = account;
        }

        private HttpURLConnection open(String url, String method) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization",
                    "Bearer " + GoogleAuthUtil.getToken(mContext, mAccount, "oauth2:" + DRIVE_SCOPE));
            return connection;
        }

        private static String read(HttpURLConnection connection) throws IOException {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("Drive answered " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return out.toString("UTF-8");
        }

        @Override
        public Task<List<String>> listFiles() {
            return Tasks.call(mExecutor, () -> {
                JSONArray files = new JSONObject(read(open(FILES + "?spaces=appDataFolder&fields=files(id)", "GET")))
                        .getJSONArray("files");
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < files.length(); i++) {
                    ids.add(files.getJSONObject(i).getString("id"));
                }
                return ids;
            });
        }

        @Override
        public Task<String> readFile(String fileId) {
            return Tasks.call(mExecutor, () -> read(open(FILES + "/" + fileId + "?alt=media", "GET")));
        }

        @Override
        public Task<String> createFile(String name, String content) {
            return Tasks.call(mExecutor, () -> {
                JSONObject metadata = new JSONObject().put("name", name)
                        .put("parents", new JSONArray().put("appDataFolder"));
                // One request holds the file's metadata and its content, as two parts
                String body = "--" + BOUNDARY + "\r\nContent-Type: application/json; charset=UTF-8\r\n\r\n"
                        + metadata + "\r\n--" + BOUNDARY + "\r\nContent-Type: application/json\r\n\r\n"
                        + content + "\r\n--" + BOUNDARY + "--";
                HttpURLConnection connection = open(UPLOAD, "POST");
                connection.setRequestProperty("Content-Type", "multipart/related; boundary=" + BOUNDARY);
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                return new JSONObject(read(connection)).getString("id");
            });
        }

        @Override
        public Task<Void> deleteFile(String fileId) {
            return Tasks.call(mExecutor, () -> {
                read(open(FILES + "/" + fileId, "DELETE"));
                return null;
            });
        }
    }
}
