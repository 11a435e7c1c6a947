package com.solvobex.alarmclock.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.alarms.AlarmStateManager;
import com.solvobex.alarmclock.provider.Alarm;
import com.solvobex.alarmclock.provider.ClockContract.AlarmsColumns;
import com.solvobex.alarmclock.sleep.SleepTimerConfig;
import com.solvobex.alarmclock.sleep.SleepTimerManager;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The import button of a share row: adds the row's item to this device, the settings (type 0) to
 * the preferences, an alarm (1) to the alarms and a sleep timer (2) to the sleep timers. The
 * share list itself does not change, so the adapter is not kept.
 */
public final class ShareImportClickListener implements View.OnClickListener {
    public final int mType;
    public final JSONObject mItem;

    public ShareImportClickListener(RecyclerView.Adapter adapter, int type, JSONObject item) {
        this.mType = type;
        this.mItem = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        try {
            if (mType == 0) {
                importSettings(context);
            } else if (mType == 1) {
                importAlarm(context);
            } else if (mType == 2) {
                importSleepTimer(context);
            } else {
                return;
            }
            Toast.makeText(context, R.string.share_imported, Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            LogUtils.e("importItem", e);
        }
    }

    // JSON numbers come back as Integer, Long or Double, whatever the preference held
    private void importSettings(Context context) throws JSONException {
        JSONObject settings = mItem.getJSONObject("settings");
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        for (Iterator<String> keys = settings.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = settings.get(key);
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                editor.putFloat(key, ((Double) value).floatValue());
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
        }
        editor.apply();
    }

    // A new alarm of the item's settings, scheduled if it is on
    private void importAlarm(Context context) throws JSONException {
        Alarm alarm = new Alarm(mItem.getInt(AlarmsColumns.HOUR), mItem.getInt(AlarmsColumns.MINUTES));
        alarm.mDaysOfWeek = mItem.getInt(AlarmsColumns.DAYS_OF_WEEK);
        alarm.mEnabled = mItem.getBoolean(AlarmsColumns.ENABLED);
        alarm.mDeleteAfterUse = mItem.getBoolean(AlarmsColumns.DELETE_AFTER_USE);
        alarm.mLabel = mItem.optString(AlarmsColumns.LABEL);
        alarm.mVibrate = mItem.getBoolean(AlarmsColumns.VIBRATE);
        // A null sound (the default one) was left out of the item
        alarm.mRingtone = mItem.optString(AlarmsColumns.RINGTONE, null);
        alarm.mRingtoneName = mItem.optString(AlarmsColumns.RINGTONE_NAME, null);
        alarm.mVolume = mItem.getInt(AlarmsColumns.VOLUME);
        alarm.mIncreasingVolume = mItem.getBoolean(AlarmsColumns.INCREASING_VOLUME);
        alarm.mRandom = mItem.getBoolean(AlarmsColumns.RANDOM);
        Alarm.addAlarm(context.getContentResolver(), alarm);
        AlarmStateManager.scheduleAlarm(context, alarm);
    }

    // A new sleep timer, stopped, under the next free id
    private void importSleepTimer(Context context) throws JSONException {
        SleepTimerManager manager = SleepTimerManager.getInstance();
        SleepTimerConfig config = new SleepTimerConfig(mItem);
        config.mRunning = false;
        config.mId = manager.mLastId + 1;
        manager.mLastId = config.mId;
        manager.mSleepTimerList.add(config);
        manager.saveTimerList(context);
    }
}
