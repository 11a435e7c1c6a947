/*
 * Handles a click on one picker row for one fixed item. The adapter, item and kind are bound when
 * the listener is built, and onClick reaches the BrowseActivity through the adapter's host. From
 * there it opens the test sheet, removes the item from the saved streams and re-lists, or passes
 * it to selectItem, which saves the recents and finishes with the result.
 */
package com.solvobex.alarmclock.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.solvobex.alarmclock.Utils;

/**
 * The picker row's buttons: kind 0 plays a preview, 1 deletes a saved stream, 2 picks the row.
 */
public final class BrowseItemClickListener implements View.OnClickListener {
    public final BrowseActivity$QueryItemListAdaper adapter;
    public final BrowseActivity$QueryItem item;
    public final int kind;

    public BrowseItemClickListener(BrowseActivity$QueryItemListAdaper adapter, BrowseActivity$QueryItem item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException if the adapter's host is not a BrowseActivity.
        BrowseActivity activity = (BrowseActivity) adapter.host;
        switch (kind) {
            case 0: {
                // the test sheet plays the sound as the caller will: same stream, volume and
                // shuffle
                AlarmTestBottomSheet sheet = AlarmTestBottomSheet.newInstance(activity, null, false,
                        item.mName, item.mSubText, item.mIconId);
                // The arguments bundle made by newInstance is filled in place before show, so the
                // sheet finds these values when it starts.
                Bundle args = sheet.getArguments();
                args.putParcelable("uri", Uri.parse(item.mUri));
                args.putInt("audio_stream", activity.mAudioStream);
                args.putInt("volume", activity.mVolume);
                args.putBoolean("random", activity.mRandom);
                sheet.show(activity.getSupportFragmentManager(), "alarm_test");
                return;
            }
            case 1: {
                // ArrayList.remove uses the item's equals. The shortened list is saved at once and
                // the current tab is re-queried without the typing delay.
                activity.mStreamsList.remove(item);
                Utils.saveQueryItems(activity, BrowseActivity.STREAMS_FILE, activity.mStreamsList);
                activity.updateQueryList(false);
                return;
            }
            // Any kind other than 0 or 1 picks the row.
            default:
                activity.selectItem(item);
        }
    }
}
