package com.solvobex.alarmclock.spotify;

import com.solvobex.alarmclock.R;

/**
 * The end of a pasted link's look-up: id 1 shows the resolved sound, id 2 tells that the link
 * could not be opened.
 */
public final class SpotifyLinkResultAction implements Runnable {
    private final SpotifyBrowseFragment mFragment;
    private final int mId;

    public SpotifyLinkResultAction(SpotifyBrowseFragment fragment, int id) {
        mFragment = fragment;
        mId = id;
    }

    @Override
    public void run() {
        if (mFragment.getView() == null) {
            return;
        }
        mFragment.stopProgress();
        if (mId == 1) {
            mFragment.mPasteUrlLayout.setError(null);
            mFragment.mAdapter.notifyDataSetChanged();
        } else {
            mFragment.mPasteUrlLayout.setError(mFragment.getString(R.string.spotify_url_error));
        }
    }
}
