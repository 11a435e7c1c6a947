/*
 * One callback class that serves two unrelated interfaces, with the meaning of its three fields
 * depending on which method is called. setTime expects a CountdownTimerFragment, a
 * CountdownTimerConfig and SharedPreferences. onSuccess expects a ShareGoogleDriveBackend, a
 * Context and an OnSuccessListener. Any other combination fails with a ClassCastException.
 */
package com.solvobex.alarmclock.timer;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solvobex.alarmclock.share.ShareGoogleDriveBackend;
import com.solvobex.alarmclock.widgets.TimerSetupView$AfterSetTimeHook;

import java.util.ArrayList;
import java.util.Collections;

public final class TimerSetupCallbacks
        implements OnSuccessListener,
        TimerSetupView$AfterSetTimeHook {
    public final Object first;        /* fragment or Drive backend */
    public final Object second;       /* timer config or context */
    public final Object third;        /* preferences or success listener */

    public TimerSetupCallbacks(final Object first, final Object second, final Object third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void setTime(final int seconds) {
        CountdownTimerFragment fragment = (CountdownTimerFragment) this.first;
        CountdownTimerConfig config = (CountdownTimerConfig) this.second;
        SharedPreferences prefs = (SharedPreferences) this.third;

        // The new timer goes into the list only now, on OK, and is sorted into place, saved and
        // scrolled to.
        config.mTime = seconds;
        CountdownTimerManager instance = CountdownTimerManager.getInstance();
        Context context = fragment.getContext();
        ArrayList<CountdownTimerConfig> timerList = instance.mTimerList;
        timerList.add(config);
        Collections.sort(timerList);
        instance.saveTimerList(context);
        fragment.mAdapter.notifyDataSetChanged();
        fragment.mTimersList.scrollToPosition(CountdownTimerManager.getInstance().mTimerList.indexOf(config));
        // Stored as "timer_default", which startCreatingTimer(true) uses as the next starting
        // time.
        prefs.edit().putInt("timer_default", seconds).apply();
    }

    @Override
    public void onSuccess(Object googleSignInAccount) {
        ShareGoogleDriveBackend backend = (ShareGoogleDriveBackend) this.first;
        Context context = (Context) this.second;
        OnSuccessListener listener = (OnSuccessListener) this.third;

        // Passes the signed-in account on to the backend together with the stored context and
        // listener.
        backend.doAfterSignIn(context, (GoogleSignInAccount) googleSignInAccount, listener);
    }
}
