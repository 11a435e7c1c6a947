package com.solvobex.alarmclock.ui;

import com.solvobex.alarmclock.Utils;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Downloads a pasted pls or m3u playlist off the UI thread, adds its streams to the list and hands
 * the list to the callback on the UI thread. classId 0, the picker's stream URL tab, is the only
 * one built.
 */
public final class StreamPlaylistLoader implements Runnable {
    public final BrowseActivity activity;
    public final String url;
    public final ArrayList<BrowseActivity$QueryItem> list;
    public final Consumer<ArrayList<BrowseActivity$QueryItem>> callback;
    public final int classId;

    public StreamPlaylistLoader(BrowseActivity activity, String url,
            ArrayList<BrowseActivity$QueryItem> list, Consumer<ArrayList<BrowseActivity$QueryItem>> callback, int classId) {
        this.activity = activity;
        this.url = url;
        this.list = list;
        this.callback = callback;
        this.classId = classId;
    }

    @Override
    public final void run() {
        activity.mHandler.post(activity::startProgress);
        // the caller sends only URLs ending in "pls" or "m3u" here
        list.addAll(Utils.readStreamPlaylist(url, url.endsWith("pls")));
        activity.mHandler.post(() -> callback.accept(list));
    }
}
