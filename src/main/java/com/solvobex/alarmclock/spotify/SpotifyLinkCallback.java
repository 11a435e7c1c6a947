package com.solvobex.alarmclock.spotify;

import com.drivemode.spotify.SpotifyApi;
import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.R;

/**
 * The Web API's answer for a pasted link of kind 0 playlist, 1 track, 2 album or 3 artist: the
 * sound becomes the tab's list, then done runs; a failure runs error.
 */
public final class SpotifyLinkCallback implements SpotifyApi.Callback<SpotifyApi.Item> {
    private static final int[] KIND_ICONS = {R.drawable.ic_playlist, R.drawable.ic_track, R.drawable.ic_album,
            R.drawable.ic_artist};
    private final SpotifyBrowseFragment mFragment;
    private final Runnable mDone;
    private final Runnable mError;
    private final int mKind;

    public SpotifyLinkCallback(SpotifyBrowseFragment fragment, Runnable done, Runnable error, int kind) {
        mFragment = fragment;
        mDone = done;
        mError = error;
        mKind = kind;
    }

    @Override
    public void success(SpotifyApi.Item item) {
        mFragment.mQueryResultList.clear();
        mFragment.mQueryResultList.add(new SpotifyBrowseFragment$QueryItem(item.uri, item.name, item.subtitle,
                KIND_ICONS[mKind], item.imageUrl));
        mDone.run();
    }

    @Override
    public void failure(Exception error) {
        LogUtils.e("Spotify link", error);
        mError.run();
    }
}
