/*
 * Finishes a city search on the main thread: it hides the browse screen's progress view and tells
 * its adapter that the result list changed. mActivity must have run onCreate first, because
 * mBinding and mAdapter are read without checks.
 */
package com.solvobex.alarmclock.clock;

import android.view.View;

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
        // All three branches do the same work, so the id passed in does not change the result.
        switch (mId) {
            case 0:
                mActivity.mBinding.clockSettingsStacked.setVisibility(View.GONE);
                mActivity.mAdapter.notifyDataSetChanged();
                return;
            case 1:
                mActivity.mBinding.clockSettingsStacked.setVisibility(View.GONE);
                mActivity.mAdapter.notifyDataSetChanged();
                return;
            default:
                mActivity.mBinding.clockSettingsStacked.setVisibility(View.GONE);
                mActivity.mAdapter.notifyDataSetChanged();
                return;
        }
    }
}
