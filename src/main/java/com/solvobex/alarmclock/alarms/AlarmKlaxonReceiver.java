package com.solvobex.alarmclock.alarms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.function.Consumer;

/**
 * Closes an alarm screen when its ringing ends. The alarm screen's receiver also hands on the
 * track information (ALARM_MEDIA) to the screen.
 */
public final class AlarmKlaxonReceiver extends BroadcastReceiver {
    private final Activity mActivity;
    private final Consumer<Intent> mMediaCallback;

    /**
     * Kind 14 is the timer-expired screen: its filter holds TIMER_ALARM_DONE only, and every
     * delivery closes it.
     */
    public AlarmKlaxonReceiver(Activity activity, int kind) {
        mActivity = activity;
        mMediaCallback = null;
    }

    /**
     * ALARM_DONE closes the screen; everything else goes to the callback.
     */
    public AlarmKlaxonReceiver(Activity activity, Consumer<Intent> mediaCallback) {
        mActivity = activity;
        mMediaCallback = mediaCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mMediaCallback == null || AlarmStateManager.ACTION_ALARM_DONE.equals(intent.getAction())) {
            mActivity.finish();
        } else {
            mMediaCallback.accept(intent);
        }
    }
}
