/*
 * Reacts to typing in one of two BrowseActivity fields, chosen by classId. Id 0 stores the query
 * text and refreshes the result list unless the query type is 8. Any other id clears the error on
 * the paste-URL field.
 */
package com.solvobex.alarmclock.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class BrowseTextWatcher implements TextWatcher {
    public final int classId;
    public final BrowseActivity activity;

    public BrowseTextWatcher(BrowseActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        switch (this.classId) {
            case 0:
                this.activity.mCurrentQueryText = sequence.toString();
                // For query type 8 the text is only recorded. The list is not rebuilt on each
                // keystroke.
                if (this.activity.mQueryType == 8) {
                    return;
                }
                this.activity.updateQueryList(true);
                return;
            default:
                this.activity.mPasteUrlViewLayout.setError(null);
                return;
        }
    }
}
