/*
 * Tests the Utils helpers behind the sleep and alarm sounds: M3U parsing, sorting sound URIs into
 * kinds and icons, media-store queries for album, artist and playlist songs and track details, and
 * stopping the sleep service. The media-store test goes through MediaStoreProvider, registered
 * under the "media" authority. It answers rows only for the exact selection, argument and sort it
 * expects, so a changed query shows up as an empty or wrong list. The static sDenied flag is
 * shared with the provider and reset in a finally block.
 */
package com.solvobex.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SleepMediaUtilsTest {

    private final Application mContext = RuntimeEnvironment.getApplication();

    /**
     * The media store, answering only the queries the app is meant to make.
     */
    public static class MediaStoreProvider extends BrowseListsTest.QueryOnlyProvider {
        /**
         * Static because Robolectric creates the provider instance itself. While it is true, every
         * query throws SecurityException, as when reading audio is not permitted.
         */
        static boolean sDenied;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (sDenied) {
                throw new SecurityException("READ_MEDIA_AUDIO");
            }
            // The cursor takes the caller's projection, so each row fills only its first column: a
            // song id for the lists, or the requested text column for a track.
            MatrixCursor cursor = new MatrixCursor(projection);
            String path = uri.getPath();
            // Playlist members are answered only when sorted by play_order. Rows 12 then 10 are
            // out of numeric order, so the test proves the helper keeps cursor order.
            if (path.equals("/external/audio/playlists/5/members") && "play_order".equals(sort)) {
                cursor.addRow(new Object[]{12});
                cursor.addRow(new Object[]{10});
            } else if (path.equals("/external/audio/media") && "album_id=?".equals(selection)
                    && "7".equals(args[0]) && "track".equals(sort)) {
                // Album songs need the album_id selection with argument 7 and the sort by track,
                // and come back as 3 then 1.
                cursor.addRow(new Object[]{3});
                cursor.addRow(new Object[]{1});
            } else if (path.equals("/external/audio/media") && "artist_id=?".equals(selection) && "2".equals(args[0])) {
                cursor.addRow(new Object[]{4});
            } else if (path.equals("/external/audio/media/3")) {
                List<String> columns = Arrays.asList("title", "album", "artist");
                // The returned value is picked by the column asked for. For example, projection[0]
                // "album" is index 1 in columns, giving "Nature".
                cursor.addRow(new Object[]{new String[]{"Rain", "Nature", "Storm"}[columns.indexOf(projection[0])]});
            }
            return cursor;
        }
    }

    @Test
    public void anM3UGivesItsStreamsAndFilesInOrderWithoutCommentsAndRelativeToItsFolder() throws Exception {
        File dir = new File(mContext.getFilesDir(), "lists");
        dir.mkdirs();
        File m3u = new File(dir, "night.m3u");
        try (FileWriter writer = new FileWriter(m3u)) {
            // The list mixes a header, an EXTINF comment, a blank line, a padded relative name, an
            // absolute path and a file URI. The expected list shows that comment lines and blanks
            // are dropped, whitespace is trimmed, "song.mp3" is resolved against the list's
            // folder, and the stream and file URIs are kept as parsed.
            writer.write("#EXTM3U\n#EXTINF:-1,Radio\nhttp://radio.test/stream\n\n  song.mp3  \n/sdcard/abs.ogg\nfile:///x/y.mp3\n");
        }
        List<Uri> expected = Arrays.asList(Uri.parse("http://radio.test/stream"),
                Uri.fromFile(new File(dir, "song.mp3")), Uri.fromFile(new File("/sdcard/abs.ogg")), Uri.parse("file:///x/y.mp3"));
        // A file URI string and a plain path to the same list must give the same result.
        assertEquals(expected, Utils.parseM3UPlaylist(Uri.fromFile(m3u).toString()));
        assertEquals(expected, Utils.parseM3UPlaylist(m3u.getPath()));
        // A list file that does not exist gives an empty list rather than an exception.
        assertTrue(Utils.parseM3UPlaylist(new File(dir, "missing.m3u").getPath()).isEmpty());
    }

    @Test
    public void uriKindsDecideHowASoundIsPlayed() {
        String folder = mContext.getFilesDir().getPath();
        assertTrue(Utils.isSpotifyUri("spotify:album:1"));
        assertFalse(Utils.isSpotifyUri("content://media/external/audio/media/1"));

        // The extension check ignores case, and ".m3u8" counts as well as ".m3u".
        assertTrue(Utils.isStreamM3UFile("file:///sdcard/Radio.M3U8"));
        assertTrue(Utils.isStreamM3UFile("/sdcard/radio.m3u"));
        assertFalse(Utils.isStreamM3UFile("/sdcard/song.mp3"));

        // a folder or an M3U is a list on storage; a single file and anything else is not
        assertTrue(Utils.isStorageUri(folder));
        assertTrue(Utils.isStorageUri(Uri.fromFile(new File(folder)).toString()));
        assertTrue(Utils.isStorageUri("/sdcard/radio.m3u"));
        // A single audio file inside the folder is not a storage list. An M3U reached over http is
        // not one either, because only local paths count.
        assertFalse(Utils.isStorageUri(folder + "/song.mp3"));
        assertFalse(Utils.isStorageUri("http://radio.test/list.m3u"));
        assertFalse(Utils.isStorageUri("content://settings/system/ringtone"));

        assertTrue(Utils.isLocalPlaylistType("content://media/external/audio/albums/7"));
        assertTrue(Utils.isLocalPlaylistType("content://media/external/audio/artists/2"));
        assertTrue(Utils.isLocalPlaylistType("content://media/external/audio/playlists/5"));
        assertTrue(Utils.isLocalPlaylistType(folder));
        // A single media-store track is one sound, unlike albums, artists, playlists and folders.
        assertFalse(Utils.isLocalPlaylistType("content://media/external/audio/media/3"));

        assertTrue(Utils.isValidAudioFile("Song.FLAC"));
        assertFalse(Utils.isValidAudioFile("cover.jpg"));
        assertFalse(Utils.isValidAudioFile("README"));

        assertEquals(R.drawable.ic_album, Utils.resolveLocalUriImage("content://media/external/audio/albums/7"));
        assertEquals(R.drawable.ic_folder, Utils.resolveLocalUriImage(folder));
        assertEquals(R.drawable.ic_stream, Utils.resolveLocalUriImage("/sdcard/radio.m3u"));
        assertEquals(R.drawable.ic_track, Utils.resolveLocalUriImage("content://media/external/audio/media/3"));
        // A null URI falls back to the bell icon rather than throwing.
        assertEquals(R.drawable.ic_bell_outline, Utils.resolveLocalUriImage(null));
        assertEquals(R.drawable.ic_playlist, Utils.resolveSpotifyUriImage("spotify:playlist:1"));
        assertEquals(R.drawable.ic_track, Utils.resolveSpotifyUriImage("spotify:track:1"));
    }

    @Test
    public void songListsAndTrackInfoComeFromTheMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        assertEquals(Arrays.asList(Uri.parse("content://media/external/audio/media/3"), Uri.parse("content://media/external/audio/media/1")),
                Utils.getAlbumSongs(mContext, Uri.parse("content://media/external/audio/albums/7")));
        assertEquals(Arrays.asList(Uri.parse("content://media/external/audio/media/4")),
                Utils.getArtistSongs(mContext, Uri.parse("content://media/external/audio/artists/2")));
        assertEquals(Arrays.asList(Uri.parse("content://media/external/audio/media/12"), Uri.parse("content://media/external/audio/media/10")),
                Utils.getPlaylistSongs(mContext, Uri.parse("content://media/external/audio/playlists/5")));

        Uri track = Uri.parse("content://media/external/audio/media/3");
        assertEquals("Rain", Utils.resolveTrack(mContext, track));
        assertEquals("Nature", Utils.getTrackAlbum(mContext, track));
        assertEquals("Storm", Utils.getTrackArtist(mContext, track));
        MediaStoreProvider.sDenied = true;
        try {
            // The SecurityException thrown by the query is turned into a null title rather than
            // propagated.
            assertNull(Utils.resolveTrack(mContext, track));
        } finally {
            MediaStoreProvider.sDenied = false;
        }
    }

    @Test
    public void onlyARunningSleepTimerIsStopped() {
        // With the running flag unset, no service start is sent at all.
        Utils.stopRunningSleepService(mContext);
        assertNull(Shadows.shadowOf(mContext).getNextStartedService());
        // commit rather than apply, so the flag is written before stopRunningSleepService reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("sleep_service_running", true).commit();
        Utils.stopRunningSleepService(mContext);
        // Once sleep_service_running is true, the helper asks the service to stop by starting it
        // with the STOP_SLEEP action.
        assertEquals("STOP_SLEEP", Shadows.shadowOf(mContext).getNextStartedService().getAction());
    }
}
