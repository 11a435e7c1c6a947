/*
 * One callback type for activity results and Task success and failure listeners, with mType
 * choosing the branch. Activity results and successes are never acted on. Each failure is logged
 * with a message chosen by mType, and any type not listed logs the sign-out message.
 */
package com.solvobex.alarmclock.ui;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.solvobex.alarmclock.LogUtils;

public final class DeskClockCallback implements OnFailureListener, OnSuccessListener, ActivityResultCallback {
    /**
     * Chooses the branch in each callback; DeskClock passes 0 for the notification permission
     * request and 27 for the exact-alarm settings screen.
     */
    public final int mType;

    public DeskClockCallback(int type) {
        mType = type;
    }

    // the activity results are not evaluated
    @Override
    public final void onActivityResult(Object result) {
        switch (mType) {
            case 0:
                return;
            case 26:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Every branch only logs the exception; the types that share a message differ only in the
        // case number.
        switch (mType) {
            case 12:
                LogUtils.e("Unable to save files.", exc);
                return;
            case 13:
                LogUtils.e("Unable to save files.", exc);
                return;
            case 15:
                LogUtils.e("Unable to delete file.", exc);
                return;
            case 17:
                LogUtils.e("Unable to delete file.", exc);
                return;
            case 18:
                LogUtils.e("Unable to read files.", exc);
                return;
            case 20:
                LogUtils.e("Unable to delete file.", exc);
                return;
            case 22:
                LogUtils.e("addResolveInfo failed to delete file", exc);
                return;
            case 24:
                LogUtils.e("addResolveInfo failed to save file", exc);
                return;
            default:
                LogUtils.e("Unable to sign out.", exc);
                return;
        }
    }

    // successful results need no handling
    @Override
    public final void onSuccess(Object result) {
        switch (mType) {
            case 14:
                return;
            case 16:
                return;
            case 19:
                return;
            case 21:
                return;
            default:
                return;
        }
    }
}
