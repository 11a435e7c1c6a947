package com.solvobex.alarmclock.spotify;

import android.view.View;

import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.ui.BrowseActivity;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;

/**
 * A Spotify row's play button: previews the row in the Spotify test sheet, at the volume and with
 * the shuffle of the picker's caller.
 */
public final class SpotifyPreviewClickListener implements View.OnClickListener {
    private final BrowseActivity$QueryItemListAdaper mAdapter;
    private final SpotifyBrowseFragment$QueryItem mItem;

    public SpotifyPreviewClickListener(BrowseActivity$QueryItemListAdaper adapter, SpotifyBrowseFragment$QueryItem item) {
        mAdapter = adapter;
        mItem = item;
    }

    @Override
    public void onClick(View view) {
        SpotifyBrowseFragment fragment = (SpotifyBrowseFragment) mAdapter.host;
        BrowseActivity picker = (BrowseActivity) fragment.requireActivity();
        // the preview and a running sleep timer would share the one Spotify player
        Utils.stopRunningSleepService(fragment.requireContext());
        SpotifyTestBottomSheet3.newInstance(mItem.mUri, picker.mVolume, picker.mRandom)
                .show(fragment.getChildFragmentManager(), "spotify_test");
    }
}
