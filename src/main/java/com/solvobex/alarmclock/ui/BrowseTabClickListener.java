package com.solvobex.alarmclock.ui;

import android.view.View;

/**
 * Each classId is one tab. mQueryType is set before updateTabs and updateQueryList so both see the
 * new type.
 */
public final class BrowseTabClickListener implements View.OnClickListener {
    public final int classId;
    public final BrowseActivity activity;

    public BrowseTabClickListener(BrowseActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // Case 1, type 8, shows the paste URL field in place of the search field. Every
                // other tab does the reverse.
                this.activity.mPasteUrlViewLayout.setVisibility(8);
                this.activity.mQueryType = 0;
                this.activity.updateTabs();
                this.activity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(0);
                return;
            case 1:
                this.activity.mPasteUrlViewLayout.setVisibility(0);
                BrowseActivity pasteActivity = this.activity;
                pasteActivity.mQueryType = 8;
                pasteActivity.updateTabs();
                pasteActivity.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(8);
                return;
            case 2:
                this.activity.mPasteUrlViewLayout.setVisibility(8);
                BrowseActivity activity2 = this.activity;
                activity2.mQueryType = 2;
                activity2.updateTabs();
                activity2.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(0);
                return;
            case 3:
                this.activity.mPasteUrlViewLayout.setVisibility(8);
                BrowseActivity activity3 = this.activity;
                activity3.mQueryType = 3;
                activity3.updateTabs();
                activity3.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(0);
                return;
            case 4:
                this.activity.mPasteUrlViewLayout.setVisibility(8);
                BrowseActivity activity4 = this.activity;
                activity4.mQueryType = 4;
                activity4.updateTabs();
                activity4.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(0);
                return;
            case 5:
                this.activity.mPasteUrlViewLayout.setVisibility(8);
                BrowseActivity activity5 = this.activity;
                activity5.mQueryType = 5;
                activity5.updateTabs();
                activity5.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(0);
                return;
            // Any classId above 5 ends here and selects type 7.
            default:
                this.activity.mPasteUrlViewLayout.setVisibility(8);
                BrowseActivity activity7 = this.activity;
                activity7.mQueryType = 7;
                activity7.updateTabs();
                activity7.updateQueryList(false);
                this.activity.mSearchViewLayout.setVisibility(0);
                return;
        }
    }
}
