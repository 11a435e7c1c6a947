package com.solvobex.alarmclock.ui;

import com.solvobex.alarmclock.Utils;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Resolves a pasted stream URL off the UI thread and hands the stream, or none, to the callback
 * on the UI thread. classId 0, the picker's stream URL tab, is the only one built.
 */
public final class StreamUrlResolver implements Runnable {
    public final BrowseActivity activity;
    public final int classId;
    public final String url;
    public final Consumer<ArrayList<BrowseActivity$QueryItem>> callback;

    public StreamUrlResolver(BrowseActivity activity, int classId, String url,
            Consumer<ArrayList<BrowseActivity$QueryItem>> callback) {
        this.activity = activity;
        this.classId = classId;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        activity.mHandler.post(activity::startProgress);
        ArrayList<BrowseActivity$QueryItem> streams = new ArrayList<>();
        BrowseActivity$QueryItem stream = Utils.resolveStreamUrl(url);
        if (stream != null) {
            streams.add(stream);
        }
        activity.mHandler.post(() -> callback.accept(streams));
    }
}
