/*
 * Handles a long press on a recent entry. It removes the entry from the host's recents, saves the
 * shortened list and shows the recents as the current results. Id 0 works on BrowseActivity items;
 * any other id works on SpotifyBrowseFragment items. Either way the host comes from an adapter
 * cast to BrowseActivity$QueryItemListAdaper.
 */
package com.solvobex.alarmclock.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.alarmclock.spotify.SpotifyBrowseFragment;
import com.solvobex.alarmclock.spotify.SpotifyBrowseFragment$QueryItem;

import java.util.ArrayList;

public final class RecentLongClickListener implements View.OnLongClickListener {
    public final int classId;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public RecentLongClickListener(RecyclerView.Adapter adapter, Object item, int classId) {
        this.classId = classId;
        this.adapter = adapter;
        this.item = item;
    }

    public final boolean onLongClick(View view) {
        switch (this.classId) {
            case 0: {
                BrowseActivity$QueryItem queryItem = (BrowseActivity$QueryItem) this.item;
                BrowseActivity$QueryItemListAdaper listAdapter = (BrowseActivity$QueryItemListAdaper) this.adapter;
                BrowseActivity activity = (BrowseActivity) listAdapter.host;
                ArrayList recentsList = activity.mRecentsList;
                // remove relies on the item's equals, so only the first entry with the same URI is
                // dropped. If none matches, the unchanged list is still saved and shown.
                recentsList.remove(queryItem);
                activity.saveRecents(recentsList);
                activity.mQueryResultList.clear();
                activity.mQueryResultList.addAll(recentsList);
                activity.mAdapter.notifyDataSetChanged();
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // may still act on it.
                return false;
            }
            default: {
                SpotifyBrowseFragment$QueryItem queryItem = (SpotifyBrowseFragment$QueryItem) this.item;
                BrowseActivity$QueryItemListAdaper listAdapter = (BrowseActivity$QueryItemListAdaper) this.adapter;
                SpotifyBrowseFragment fragment = (SpotifyBrowseFragment) listAdapter.host;
                ArrayList recentsList = fragment.mRecentsList;
                recentsList.remove(queryItem);
                fragment.saveRecents(recentsList);
                fragment.mQueryResultList.clear();
                fragment.mQueryResultList.addAll(recentsList);
                fragment.mAdapter.notifyDataSetChanged();
                return false;
            }
        }
    }
}
