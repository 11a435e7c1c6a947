/*
 * A replacement for the Spotify Web API client com.drivemode.spotify.SpotifyApi, which no registry
 * here serves, with only the members this app calls (DeskClockClickListener's pasted links, the
 * Spotify browse tab, LoginActivity). It answers from the catalogue of the Spotify stand-in
 * (spotify.standin.SpotifyStandIn), like the service only for an access token that the sign-in
 * stand-in issued, and calls back on the main thread.
 */
package com.drivemode.spotify;

import android.os.Handler;
import android.os.Looper;

import com.solvobex.alarmclock.spotify.standin.SpotifySignIn;
import com.solvobex.alarmclock.spotify.standin.SpotifyStandIn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SpotifyApi {
    public interface Callback<T> {
        void success(T result);

        void failure(Exception error);
    }

    /**
     * A playlist, track, album or artist: its URI, name, the artist or owner, and its image's URL.
     */
    public static final class Item {
        public final String uri;
        public final String name;
        public final String subtitle;
        public final String imageUrl;

        Item(String[] entry) {
            uri = entry[0];
            name = entry[1];
            subtitle = entry[2];
            imageUrl = SpotifyStandIn.coverDataUrl(entry);
        }
    }

    public final class ApiService {
        public void getPlaylist(String userId, String playlistId, Callback<Item> callback) {
            get("spotify:playlist:" + playlistId, callback);
        }

        public void getTrack(String trackId, Callback<Item> callback) {
            get("spotify:track:" + trackId, callback);
        }

        public void getAlbum(String albumId, Callback<Item> callback) {
            get("spotify:album:" + albumId, callback);
        }

        public void getArtist(String artistId, Callback<Item> callback) {
            get("spotify:artist:" + artistId, callback);
        }

        /**
         * Tracks, albums, artists and playlists whose name holds the query.
         */
        public void search(String query, Callback<List<Item>> callback) {
            String token = mAccessToken;
            mHandler.post(() -> {
                if (!SpotifySignIn.isValid(token)) {
                    callback.failure(new IOException("401 Unauthorized"));
                    return;
                }
                List<Item> items = new ArrayList<>();
                for (String[] entry : SpotifyStandIn.search(query)) {
                    items.add(new Item(entry));
                }
                callback.success(items);
            });
        }

        private void get(String uri, Callback<Item> callback) {
            String token = mAccessToken;
            mHandler.post(() -> {
                String[] entry = SpotifyStandIn.find(uri);
                if (!SpotifySignIn.isValid(token) || entry == null) {
                    callback.failure(new IOException(entry == null ? "404 Not found" : "401 Unauthorized"));
                } else {
                    callback.success(new Item(entry));
                }
            });
        }
    }

    private static SpotifyApi sInstance;
    private final ApiService mApiService = new ApiService();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile String mAccessToken;

    private SpotifyApi() {
    }

    public static synchronized SpotifyApi getInstance() {
        if (sInstance == null) {
            sInstance = new SpotifyApi();
        }
        return sInstance;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public ApiService getApiService() {
        return mApiService;
    }
}
