/*
 * Runs Utils' sound-picker helpers against a fake media store and a local HTTP server.
 * MediaProvider is registered under the authority "media" and answers each content URI from an
 * in-memory SQLite table chosen from the URI's path, so the picker's own selections, arguments and
 * sort orders really run. The recents test covers the cap, the move to the front, the JSON round
 * trip and the case-blind filter. serve gives each server path a fixed status, content type and
 * body. The playlist and stream resolvers are checked on both good and failing URLs.
 */
package com.solvobex.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.solvobex.alarmclock.ui.BrowseActivity$QueryItem;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules under the sound picker's lists: the media store queries and the search filter, the
 * recents, and pasted stream and playlist URLs (served from this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseListsTest {

    /** A media store that only answers queries. */
    public abstract static class QueryOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes throw, so any insert, update or delete made by the code under test fails the test
         * loudly.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException();
        }
    }

    /** The media store's tables as the picker reads them, in SQLite so the selection really runs. */
    public static class MediaProvider extends QueryOnlyProvider {
        public SQLiteDatabase mDb;

        @Override
        public boolean onCreate() {
            // A null path gives a database held only in memory; the test closes it at its end.
            mDb = SQLiteDatabase.create(null);
            for (String volume : new String[]{"internal", "external"}) {
                mDb.execSQL("CREATE TABLE " + volume + "_media (_id INTEGER, title TEXT, artist TEXT, album_id INTEGER,"
                        + " is_alarm INTEGER, is_ringtone INTEGER, is_music INTEGER)");
            }
            mDb.execSQL("CREATE TABLE external_albums (_id INTEGER, album TEXT, artist TEXT)");
            mDb.execSQL("CREATE TABLE external_artists (_id INTEGER, artist TEXT)");
            // The flag columns are is_alarm, is_ringtone and is_music. Here row 1 is an alarm, row
            // 2 is a ringtone, and row 3 has no flag. In external_media, rows 10, 11 and 13 are
            // music, row 12 is a ringtone, and album_id 5 or 6 points into external_albums.
            mDb.execSQL("INSERT INTO internal_media VALUES (1, 'Morning Rock', null, 0, 1, 0, 0), (2, 'Bell', null, 0, 0, 1, 0),"
                    + " (3, 'Rock notification', null, 0, 0, 0, 0)");
            mDb.execSQL("INSERT INTO external_media VALUES (10, 'Soft rock', 'Band B', 6, 0, 0, 1), (11, 'Rock Anthem', 'Band A', 5, 0, 0, 1),"
                    + " (12, 'Rock ringtone', 'Band A', 5, 0, 1, 0), (13, 'Jazz', 'Band B', 6, 0, 0, 1)");
            mDb.execSQL("INSERT INTO external_albums VALUES (5, 'Rock Classics', 'Band A'), (6, 'Blue', 'Band B')");
            mDb.execSQL("INSERT INTO external_artists VALUES (7, 'Band A'), (8, 'Band B')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<String> path = uri.getPathSegments();
            return mDb.query(path.get(0) + "_" + path.get(2), projection, selection, args, null, null, sortOrder);
        }
    }

    private static List<String> names(List<BrowseActivity$QueryItem> items) {
        List<String> names = new ArrayList<>();
        for (BrowseActivity$QueryItem item : items) {
            names.add(item.mName);
        }
        return names;
    }

    /**
     * Query type 3 is the type the songs tab gives its items (see the check on songs below).
     */
    private static BrowseActivity$QueryItem item(String uri, String name) {
        BrowseActivity$QueryItem item = new BrowseActivity$QueryItem();
        item.mUri = uri;
        item.mName = name;
        item.mQueryType = 3;
        return item;
    }

    @Test
    public void eachTabListsItsKindOfSoundFilteredByTheSearchText() {
        MediaProvider provider = Robolectric.buildContentProvider(MediaProvider.class).create("media").get();
        Context context = RuntimeEnvironment.getApplication();

        // sounds: alarms and ringtones of both volumes, not other sounds nor music
        List<BrowseActivity$QueryItem> sounds = Utils.queryBrowseItems(context, 0, "rock");
        assertEquals(List.of("Morning Rock", "Rock ringtone"), names(sounds));
        assertEquals("content://media/internal/audio/media/1", sounds.get(0).mUri);
        assertEquals("content://media/external/audio/media/12", sounds.get(1).mUri);
        assertEquals(R.drawable.ic_bell_outline, sounds.get(0).mIconId);
        assertEquals(List.of("Bell", "Morning Rock", "Rock ringtone"), names(Utils.queryBrowseItems(context, 0, "")));

        // songs: music only, with artist and album art, sorted by name, case ignored
        List<BrowseActivity$QueryItem> songs = Utils.queryBrowseItems(context, 3, "ROCK");
        assertEquals(List.of("Rock Anthem", "Soft rock"), names(songs));
        assertEquals("Band A", songs.get(0).mSubText);
        // The art URI is built from the song's album_id, 5.
        assertEquals(Uri.parse("content://media/external/audio/albumart/5"), songs.get(0).mImageUri);
        assertEquals(3, songs.get(0).mQueryType);

        // Album type 4: "blu" matches only "Blue". Its item URI and its art URI both end in the
        // album's _id, 6.
        List<BrowseActivity$QueryItem> albums = Utils.queryBrowseItems(context, 4, "blu");
        assertEquals(List.of("Blue"), names(albums));
        assertEquals("content://media/external/audio/albums/6", albums.get(0).mUri);
        assertEquals(Uri.parse("content://media/external/audio/albumart/6"), albums.get(0).mImageUri);

        // Artist type 5: "band a" matches "Band A" but not "Band B". Artists get no image.
        List<BrowseActivity$QueryItem> artists = Utils.queryBrowseItems(context, 5, "band a");
        assertEquals(List.of("Band A"), names(artists));
        assertEquals("content://media/external/audio/artists/7", artists.get(0).mUri);
        assertNull(artists.get(0).mImageUri);
        provider.mDb.close();
    }

    @Test
    public void recentsKeepTheLatestTwentyOnceEachAndSurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<BrowseActivity$QueryItem> recents = new ArrayList<>();
        // The 22 adds bring Song 0 to Song 21 with the newest in front. The cap of 20 keeps Song
        // 21 down to Song 2 and drops Song 0 and Song 1.
        for (int i = 0; i < 22; i++) {
            Utils.addRecent(recents, item("content://media/external/audio/media/" + i, "Song " + i));
        }
        assertEquals(20, recents.size());
        assertEquals("Song 21", recents.get(0).mName);
        assertEquals("Song 2", recents.get(19).mName);

        // picked again: moves to the front, not added twice
        Utils.addRecent(recents, item("content://media/external/audio/media/10", "Song 10"));
        assertEquals(20, recents.size());
        assertEquals("Song 10", recents.get(0).mName);
        assertEquals("Song 21", recents.get(1).mName);

        // Only the first item gets a sub text and an image, so the round trip is checked both for
        // values that are present and for an absent sub text that stays null.
        recents.get(0).mSubText = "Band";
        recents.get(0).mImageUri = Uri.parse("content://media/external/audio/albumart/3");
        Utils.saveQueryItems(context, "browse_recents.json", recents);
        ArrayList<BrowseActivity$QueryItem> loaded = Utils.loadQueryItems(context, "browse_recents.json");
        assertEquals(names(recents), names(loaded));
        assertEquals("content://media/external/audio/media/10", loaded.get(0).mUri);
        assertEquals("Band", loaded.get(0).mSubText);
        assertNull(loaded.get(1).mSubText);
        assertEquals(recents.get(0).mImageUri, loaded.get(0).mImageUri);
        assertEquals(3, loaded.get(0).mQueryType);
        // item() set no icon, yet the loaded item carries the track icon.
        assertEquals(R.drawable.ic_track, loaded.get(0).mIconId);

        // the recents tab's search, like the media store's, ignores case
        assertEquals(List.of("Song 21", "Song 20", "Song 2"), names(Utils.filterQueryItems(loaded, "SONG 2")));
        assertTrue(Utils.filterQueryItems(loaded, "jazz").isEmpty());
        // A file that was never saved loads as an empty list.
        assertTrue(Utils.loadQueryItems(context, "missing.json").isEmpty());
    }

    @Test
    public void pastedUrlsResolveToTheirStreams() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Entry 1 has a title. Entry 2 has none, so its URL becomes its name. Entry 3 is a
        // relative path and is absent from the result.
        String pls = "[playlist]\nNumberOfEntries=3\nFile1=" + base + "/stream\nTitle1=Radio One\nLength1=-1\n"
                + "File2=" + base + "/other\nFile3=music/local.mp3\nTitle3=Local\nVersion=2\n";
        // CRLF line ends, an #EXTINF title for the first stream, and a blank line and a comment
        // that must be skipped before the untitled second stream.
        String m3u = "#EXTM3U\r\n#EXTINF:-1,Radio Two\r\n" + base + "/stream\r\n\r\n# a comment\r\n" + base + "/other\r\n";
        serve(server, "/radio.pls", 200, "audio/x-scpls", null, pls);
        serve(server, "/radio.m3u", 200, "audio/x-mpegurl", null, m3u);
        serve(server, "/stream", 200, "audio/mpeg", "Test Radio", "ID3 not really mp3");
        serve(server, "/other", 200, "application/ogg", null, "OggS");
        serve(server, "/page", 200, "text/html", null, "<html></html>");
        serve(server, "/missing", 404, "text/plain", null, "not found");
        server.start();
        try {
            ArrayList<BrowseActivity$QueryItem> plsStreams = Utils.readStreamPlaylist(base + "/radio.pls", true);
            assertEquals(List.of("Radio One", base + "/other"), names(plsStreams));
            assertEquals(base + "/stream", plsStreams.get(0).mUri);
            // Each playlist entry comes back with query type 8.
            assertEquals(8, plsStreams.get(0).mQueryType);

            ArrayList<BrowseActivity$QueryItem> m3uStreams = Utils.readStreamPlaylist(base + "/radio.m3u", false);
            assertEquals(List.of("Radio Two", base + "/other"), names(m3uStreams));
            assertEquals(base + "/stream", m3uStreams.get(0).mUri);
            // A playlist fetch answered with 404 gives an empty list, not an exception.
            assertTrue(Utils.readStreamPlaylist(base + "/missing.pls", true).isEmpty());

            // The icy-name header names the stream; /other sends none and is named by its URL. An
            // HTML page, a 404 and an ftp URL each give null.
            BrowseActivity$QueryItem stream = Utils.resolveStreamUrl(base + "/stream");
            assertEquals("Test Radio", stream.mName);
            assertEquals(base + "/stream", stream.mUri);
            assertEquals(base + "/other", Utils.resolveStreamUrl(base + "/other").mName);
            assertNull(Utils.resolveStreamUrl(base + "/page"));
            assertNull(Utils.resolveStreamUrl(base + "/missing"));
            assertNull(Utils.resolveStreamUrl("ftp://127.0.0.1/stream"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    /** Answers the path with the code, the content type, a stream name when given and the body. */
    public static void serve(HttpServer server, String path, int code, String type, String icyName, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Headers are added before sendResponseHeaders, which sends them; the length passed
            // there is the UTF-8 byte count of the body.
            exchange.getResponseHeaders().add("Content-Type", type);
            if (icyName != null) {
                exchange.getResponseHeaders().add("icy-name", icyName);
            }
            exchange.sendResponseHeaders(code, bytes.length);
            // Closing the body stream ends the exchange for the client.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }
}
