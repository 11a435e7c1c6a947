package com.solvobex.alarmclock.spotify;

import android.view.View;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper$ViewHolder;

/**
 * A row of the Spotify tab (browse_item, adapter kind 5): the picker's row with the separator.
 */
public final class SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder extends BrowseActivity$QueryItemListAdaper$ViewHolder {
    public final View seperatorView;

    public SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder(View view) {
        super(view);
        seperatorView = view.findViewById(R.id.seperator_view);
    }
}
