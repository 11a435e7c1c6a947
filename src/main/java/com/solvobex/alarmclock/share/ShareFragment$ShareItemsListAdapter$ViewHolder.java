/*
 * Holds the views of one share-list row, found by id once when the holder is created, so binding a
 * reused row needs no further findViewById. The fields are final and stay with the holder for its
 * whole life; an id missing from the inflated row leaves its field null.
 */
package com.solvobex.alarmclock.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.R;
import com.solvobex.alarmclock.widgets.TextTime;

/**
 * A row of the share list (share_item): an alarm shows its time in titleTime, the other kinds
 * their title in titileText.
 */
public final class ShareFragment$ShareItemsListAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final View deleteButton;
    public final View importButton;
    public final ImageView image;
    public final TextView label3;
    public final TextView subtext3;
    public final TextView titileText;
    public final TextView subtext1;
    public final TextView subtext2;
    public final TextTime titleTime;

    public ShareFragment$ShareItemsListAdapter$ViewHolder(View itemView) {
        super(itemView);
        // RecyclerView hands this holder to other rows as they scroll, so binding a row should
        // only set values on these views and never look them up again.
        deleteButton = itemView.findViewById(R.id.delete_button);
        importButton = itemView.findViewById(R.id.import_button);
        image = itemView.findViewById(R.id.image);
        label3 = itemView.findViewById(R.id.label3);
        subtext3 = itemView.findViewById(R.id.subtext3);
        titileText = itemView.findViewById(R.id.title_text);
        subtext1 = itemView.findViewById(R.id.subtext1);
        subtext2 = itemView.findViewById(R.id.subtext2);
        titleTime = itemView.findViewById(R.id.title_time);
    }
}
