/*
 * Looks up the six child views of one picker row once, when the holder is built, so the adapter
 * can bind a row without searching its view tree again. Every field is final and set only here.
 */
package com.solvobex.alarmclock.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;

/**
 * A row of the sound picker (browse_item, adapter kind 0).
 */
public class BrowseActivity$QueryItemListAdaper$ViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final TextView subTitle;
    public final ImageView icon;
    public final ImageView image;
    /**
     * playIcon and deleteIcon are typed as plain View, so any kind of view in the row layout can
     * act as these buttons.
     */
    public final View playIcon;
    public final View deleteIcon;

    public BrowseActivity$QueryItemListAdaper$ViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.title);
        subTitle = view.findViewById(R.id.sub_title);
        icon = view.findViewById(R.id.icon);
        image = view.findViewById(R.id.image);
        playIcon = view.findViewById(R.id.play_icon);
        deleteIcon = view.findViewById(R.id.delete_icon);
    }
}
