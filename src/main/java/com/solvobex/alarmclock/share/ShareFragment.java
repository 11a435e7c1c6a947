package com.solvobex.alarmclock.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.ClockContract.AlarmsColumns;
import com.solvobex.alarmclock.sleep.SleepKlaxon;
import com.solvobex.alarmclock.timer.TimerSetupCallbacks;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;
import com.solvobex.alarmclock.ui.DeskClockCallback;

import java.text.DateFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The share screen: signs in to the cloud backend, saves the item it was opened for (the app's
 * settings, one alarm or one sleep timer, from the arguments "state_share_settings",
 * "state_share_alarmid" or "state_share_sleep_timer"), and lists the saved items, which the rows
 * import or delete. mPending counts the requests under way; when the last one ends, the list
 * they built in mListItemsCopy is shown.
 */
public class ShareFragment extends Fragment {
    // The date and time an item was saved, on its row
    public static final DateFormat formatTime = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);

    public final ArrayList<JSONObject> mListItemsCopy = new ArrayList<>();
    public View mProgress;
    public RecyclerView.Adapter mAdapter;
    private final SleepKlaxon mPending = new SleepKlaxon(this);
    private final ShareGoogleDriveBackend mBackend = ShareGoogleDriveBackend.getInstance();
    private final OnSuccessListener<GoogleSignInAccount> mSignedIn = account -> saveAndLoadItems();
    private ActivityResultLauncher<Intent> mSignInLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sign-in screen, when the account cannot be had without asking
        mSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> GoogleSignIn.getSignedInAccountFromIntent(result.getData())
                        .addOnSuccessListener(new TimerSetupCallbacks(mBackend, requireContext(), mSignedIn))
                        .addOnFailureListener(e -> LogUtils.e("signIn", e))
                        .addOnCompleteListener(task -> mPending.pop()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_fragment, container, false);
        mProgress = view.findViewById(R.id.share_progress);
        RecyclerView list = view.findViewById(R.id.share_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BrowseActivity$QueryItemListAdaper(this, 3);
        list.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        // The sign-in stays pending until it succeeds or the sign-in screen has answered
        mPending.push();
        mBackend.silentSignIn(context)
                .addOnSuccessListener(new TimerSetupCallbacks(mBackend, context, mSignedIn))
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        mPending.pop();
                    } else {
                        mSignInLauncher.launch(mBackend.getSignInIntent(context));
                    }
                });
    }

    // Saves the item first, so that the list read afterwards holds it
    private void saveAndLoadItems() {
        JSONObject item = null;
        try {
            item = createItem();
        } catch (JSONException e) {
            LogUtils.e("createItem", e);
        }
        if (item == null) {
            loadItems();
            return;
        }
        // Saved once: restored from this state, as when the screen turns, it finds no item to save
        getArguments().clear();
        mPending.push();
        mBackend.saveItem(item)
                .addOnFailureListener(new DeskClockCallback(12))
                .addOnCompleteListener(task -> {
                    loadItems();
                    mPending.pop();
                });
    }

    /**
     * The item the arguments ask to save, or null for none: the default preferences under
     * "settings", the alarm's settings, or the sleep timer's JSON.
     */
    private JSONObject createItem() throws JSONException {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        Context context = requireContext();
        if (args.getBoolean("state_share_settings")) {
            JSONObject settings = new JSONObject(PreferenceManager.getDefaultSharedPreferences(context).getAll());
            return ShareGoogleDriveBackend.createItem(0, new JSONObject().put("settings", settings));
        }
        if (args.containsKey("state_share_alarmid")) {
            Alarm alarm = Alarm.getAlarm(context.getContentResolver(), args.getLong("state_share_alarmid"));
            if (alarm == null) {
                return null;
            }
            // A null sound or label leaves its key out
            JSONObject content = new JSONObject()
                    .put(AlarmsColumns.HOUR, alarm.mHour)
                    .put(AlarmsColumns.MINUTES, alarm.mMinutes)
                    .put(AlarmsColumns.DAYS_OF_WEEK, alarm.mDaysOfWeek)
                    .put(AlarmsColumns.ENABLED, alarm.mEnabled)
                    .put(AlarmsColumns.DELETE_AFTER_USE, alarm.mDeleteAfterUse)
                    .put(AlarmsColumns.LABEL, alarm.mLabel)
                    .put(AlarmsColumns.VIBRATE, alarm.mVibrate)
                    .put(AlarmsColumns.RINGTONE, alarm.mRingtone)
                    .put(AlarmsColumns.RINGTONE_NAME, alarm.mRingtoneName)
                    .put(AlarmsColumns.VOLUME, alarm.mVolume)
                    .put(AlarmsColumns.INCREASING_VOLUME, alarm.mIncreasingVolume)
                    .put(AlarmsColumns.RANDOM, alarm.mRandom);
            return ShareGoogleDriveBackend.createItem(1, content);
        }
        String sleepTimer = args.getString("state_share_sleep_timer");
        if (sleepTimer != null) {
            return ShareGoogleDriveBackend.createItem(2, new JSONObject(sleepTimer));
        }
        return null;
    }

    /**
     * Reads every saved item into mListItemsCopy, newest first; the list shows them once the last
     * read has ended.
     */
    private void loadItems() {
        mPending.push();
        mListItemsCopy.clear();
        mBackend.listItems()
                .addOnSuccessListener(fileIds -> {
                    for (String fileId : fileIds) {
                        mPending.push();
                        mBackend.readItem(fileId)
                                .addOnSuccessListener(item -> {
                                    mListItemsCopy.add(item);
                                    mListItemsCopy.sort((a, b) -> Long.compare(b.optLong("timestamp"), a.optLong("timestamp")));
                                })
                                .addOnFailureListener(new DeskClockCallback(18))
                                .addOnCompleteListener(task -> mPending.pop());
                    }
                })
                .addOnFailureListener(new DeskClockCallback(18))
                .addOnCompleteListener(task -> mPending.pop());
    }

    // Called by the rows' delete buttons
    public final void deleteItem(JSONObject item) {
        mPending.push();
        mBackend.deleteItem(item)
                .addOnSuccessListener(result -> mListItemsCopy.remove(item))
                .addOnFailureListener(new DeskClockCallback(15))
                .addOnCompleteListener(task -> mPending.pop());
    }
}
