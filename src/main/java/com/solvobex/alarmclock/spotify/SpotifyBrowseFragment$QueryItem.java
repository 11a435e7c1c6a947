package com.solvobex.alarmclock.spotify;

/**
 * A row of the Spotify tab: a playlist, track, album or artist. Equal by URI, so that a sound is
 * once in the recents.
 */
public final class SpotifyBrowseFragment$QueryItem {
    public final String mUri;
    public final String mName;
    public final String mSubText;
    public final int mIconId;
    public final String mImageUrl;

    public SpotifyBrowseFragment$QueryItem(String uri, String name, String subText, int iconId, String imageUrl) {
        mUri = uri;
        mName = name;
        mSubText = subText;
        mIconId = iconId;
        mImageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpotifyBrowseFragment$QueryItem && mUri.equals(((SpotifyBrowseFragment$QueryItem) other).mUri);
    }

    @Override
    public int hashCode() {
        return mUri.hashCode();
    }
}
