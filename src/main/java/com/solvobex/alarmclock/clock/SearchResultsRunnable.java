package com.solvobex.alarmclock.clock;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Hides the progress overlay (clockSettingsStacked) and refreshes the result list. Every mId value
 * takes the same path.
 */
public final class SearchResultsRunnable implements Runnable {
    public final int mId;
    public final WorldClockBrowseActivity mActivity;

    public SearchResultsRunnable(WorldClockBrowseActivity activity, int id) {
        mId = id;
        mActivity = activity;
    }

    // Hides the progress overlay and refreshes the result list.
    @Override
    public final void run() {
        int id = mId;
        WorldClockBrowseActivity activity = mActivity;
        switch (id) {
            case 0:
                ((FrameLayout) activity.mBinding.clockSettingsStacked).setVisibility(View.GONE);
                activity.mAdapter.notifyDataSetChanged();
                return;
            case 1:
                ((FrameLayout) activity.mBinding.clockSettingsStacked).setVisibility(View.GONE);
                activity.mAdapter.notifyDataSetChanged();
                return;
            default:
                ((FrameLayout) activity.mBinding.clockSettingsStacked).setVisibility(View.GONE);
                activity.mAdapter.notifyDataSetChanged();
                return;
        }
    }
}
