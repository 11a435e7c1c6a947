/*
 * Switches the sound picker to the tab a click stands for. classId 0 to 5 map to query types 0, 8,
 * 2, 3, 4 and 5, and any higher id maps to 7, in the same order as BrowseActivity's TAB_IDS and
 * TAB_TYPES. Each branch toggles the paste URL and search fields, sets the type, rechecks the
 * chips and lists the new tab at once.
 */
package com.solvobex.alarmclock.ui;

import android.view.View;

/**
 * Each classId is one tab. mQueryType is set before updateTabs and updateQueryList so both see the
 * new type.
 */
public final class BrowseTabClickListener implements View.OnClickListener {
    /**
     * This is an index into the activity's TAB_IDS. The activity builds one listener for each
     * index from 0 to 6, so 6, the Spotify tab, lands in default.
     */
    public final int classId;
    public final BrowseActivity activity;

    public BrowseTabClickListener(BrowseActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    /**
     * The search text is not cleared on a tab change, so the new tab is filtered by whatever was
     * typed before. Type 8 ignores it and lists every saved stream.
     */
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Case 1, type 8, shows the paste URL field in place of the search field. Every
                // other tab does the reverse.
                this.activity.mPasteUrlViewLayout.setVisibility(View.GONE);
                this.activity.mQueryType = 0;
                this.activity.updateTabs();
                // The list is refreshed at once, and a delayed query still pending from typing on
                // the old tab is cancelled first, so it cannot replace the new list.
                this.activity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                this.activity.mPasteUrlViewLayout.setVisibility(View.VISIBLE);
                this.activity.mQueryType = 8;
                this.activity.updateTabs();
                this.activity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(View.GONE);
                return;
            case 2:
                this.activity.mPasteUrlViewLayout.setVisibility(View.GONE);
                this.activity.mQueryType = 2;
                this.activity.updateTabs();
                this.activity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(View.VISIBLE);
                return;
            case 3:
                this.activity.mPasteUrlViewLayout.setVisibility(View.GONE);
                this.activity.mQueryType = 3;
                this.activity.updateTabs();
                this.activity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(View.VISIBLE);
                return;
            case 4:
                this.activity.mPasteUrlViewLayout.setVisibility(View.GONE);
                this.activity.mQueryType = 4;
                this.activity.updateTabs();
                this.activity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(View.VISIBLE);
                return;
            case 5:
                this.activity.mPasteUrlViewLayout.setVisibility(View.GONE);
                this.activity.mQueryType = 5;
                this.activity.updateTabs();
                this.activity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(View.VISIBLE);
                return;
            // Any classId above 5 ends here and selects type 7.
            default:
                this.activity.mPasteUrlViewLayout.setVisibility(View.GONE);
                // With type 7, runQuery hides the result list and shows the Spotify fragment,
                // passing the current search text as its query.
                this.activity.mQueryType = 7;
                this.activity.updateTabs();
                this.activity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
