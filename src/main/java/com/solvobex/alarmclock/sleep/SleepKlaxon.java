package com.solvobex.alarmclock.sleep;

import android.view.View;

import com.solvobex.alarmclock.share.ShareFragment;
import com.solvobex.alarmclock.share.ShareGoogleDriveBackend;

/**
 * A context and a count: SleepService keeps its playing context and klaxon type in one, and
 * ShareFragment counts its pending requests in another. The type of mContext must match the
 * methods used, or the casts throw ClassCastException.
 */
public final class SleepKlaxon {
    public final Object mContext;
    public int mStartedKlaxon;

    public SleepKlaxon(Object value) {
        mContext = value;
    }

    // When the last pending request finishes, restore the list and hide the progress
    public final void pop() {
        // Every pop needs an earlier push. An extra pop makes the count negative, and the list is
        // then never restored.
        mStartedKlaxon = mStartedKlaxon - 1;
        if (mStartedKlaxon == 0) {
            ShareGoogleDriveBackend.getInstance().mListItems.clear();
            ShareFragment fragment = (ShareFragment) mContext;
            ShareGoogleDriveBackend.getInstance().mListItems.addAll(fragment.mListItemsCopy);
            fragment.mProgress.setVisibility(View.GONE);
            fragment.mAdapter.notifyDataSetChanged();
        }
    }

    // Shows the progress when the first pending request starts
    public final void push() {
        if (mStartedKlaxon == 0) {
            ((ShareFragment) mContext).mProgress.setVisibility(View.VISIBLE);
        }
        mStartedKlaxon++;
    }
}
