package com.solvobex.alarmclock.share;

import android.view.View;

import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;

import org.json.JSONObject;

/**
 * The delete button of a share row: deletes the row's item from the cloud and, once that is
 * done, from the list.
 */
public final class ShareDeleteClickListener implements View.OnClickListener {
    public final BrowseActivity$QueryItemListAdaper mAdapter;
    public final JSONObject mItem;

    public ShareDeleteClickListener(BrowseActivity$QueryItemListAdaper adapter, JSONObject item) {
        this.mAdapter = adapter;
        this.mItem = item;
    }

    @Override
    public final void onClick(View view) {
        ((ShareFragment) mAdapter.host).deleteItem(mItem);
    }
}
