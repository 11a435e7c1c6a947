package com.solvobex.alarmclock.spotify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvobex.alarmclock.Utils;
import com.solvobex.alarmclock.ui.BrowseActivity;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;

/**
 * A Spotify row's play button: previews the row in the Spotify test sheet, at the volume and with
 * the shuffle of the picker's caller.
 */
public final class SpotifyBrowseFragment$QueryItemListAdaper$1 implements View.OnClickListener {
    private final BrowseActivity$QueryItemListAdaper mAdapter;
    private final SpotifyBrowseFragment$QueryItem mItem;

    public SpotifyBrowseFragment$QueryItemListAdaper$1(BrowseActivity$QueryItemListAdaper adapter, SpotifyBrowseFragment$QueryItem item) {
        mAdapter = adapter;
        mItem = item;
    }

    @Override
    public void onClick(View view) {
        SpotifyBrowseFragment fragment = (SpotifyBrowseFragment) mAdapter.this$0;
        BrowseActivity picker = (BrowseActivity) fragment.requireActivity();
        // the preview and a running sleep timer would share the one Spotify player
        Utils.stopRunningSleepService(fragment.requireContext());
        Intent preview = new Intent();
        preview.putExtra("alarm_uri", mItem.mUri);
        preview.putExtra("alarm_volume", picker.mVolume);
        preview.putExtra("alarm_random", picker.mRandom);
        Bundle arguments = new Bundle();
        arguments.putParcelable("intent", preview);
        SpotifyTestBottomSheet3 sheet = new SpotifyTestBottomSheet3();
        sheet.setArguments(arguments);
        sheet.show(fragment.getChildFragmentManager(), "spotify_test");
    }
}
