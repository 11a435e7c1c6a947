package com.solvobex.alarmclock.spotify;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;

/**
 * A row of the Spotify tab (browse_item, adapter kind 5).
 */
public final class SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subTitle;
    public final ImageView icon;
    public final View seperatorView;
    public final ImageView image;
    public final View playIcon;

    public SpotifyBrowseFragment$QueryItemListAdaper$ViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        subTitle = view.findViewById(R.id.sub_title);
        icon = view.findViewById(R.id.icon);
        seperatorView = view.findViewById(R.id.seperator_view);
        image = view.findViewById(R.id.image);
        playIcon = view.findViewById(R.id.play_icon);
    }
}
