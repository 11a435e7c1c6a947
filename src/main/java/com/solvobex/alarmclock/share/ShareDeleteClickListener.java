package com.solvobex.alarmclock.share;

import android.view.View;

import com.solvobex.alarmclock.ui.BrowseActivity$QueryItemListAdaper;

import org.json.JSONObject;

/**
 * The delete button of a share row: deletes the row's item from the cloud and, once that is
 * done, from the list.
 */
public final class ShareDeleteClickListener implements View.OnClickListener {
    public final BrowseActivity$QueryItemListAdaper this$0;
    public final JSONObject mItem;

    public ShareDeleteClickListener(BrowseActivity$QueryItemListAdaper adapter, JSONObject item) {
        this.this$0 = adapter;
        this.mItem = item;
    }

    @Override
    public final void onClick(View view) {
        ((ShareFragment) this$0.this$0).deleteItem(mItem);
    }
}
