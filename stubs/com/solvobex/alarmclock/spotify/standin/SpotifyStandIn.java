/*
 * A plain stand-in for the Spotify service, which cannot be reached from here (no network; the
 * service also refuses librespot's password login and signs its handshake with its own key).
 * ReSpotifyHandler uses it instead of a librespot Session when the system property
 * "spotify.standin" holds the stand-in's account as "user:password", so that the app's player and
 * klaxons above it run unchanged: a connect checks the stored credentials against that account,
 * a Spotify URI of its small catalogue resolves to its tracks, a track loads as librespot's
 * MetadataWrapper and plays as a local tone, and cover images are plain squares in the album's
 * colour. An unknown URI fails to play; "spotify.standin.refuse" = n refuses the next n connects,
 * as a service that cannot be reached would.
 */
package com.solvobex.alarmclock.spotify.standin;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.google.protobuf.ByteString;
import com.solvobex.alarmclock.spotify.ReSpotifyHandler;
import com.spotify.metadata.Metadata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import xyz.gianlu.librespot.audio.MetadataWrapper;
import xyz.gianlu.librespot.metadata.TrackId;
import xyz.gianlu.librespot.player.decoders.Decoder;
import xyz.gianlu.librespot.player.mixing.output.OutputAudioFormat;

public final class SpotifyStandIn implements ReSpotifyHandler.Service {
    public static final String REFUSE_PROPERTY = "spotify.standin.refuse";

    private static final String TRACK_TEST = "spotify:track:3wxTNS3aqb9RbBLZgJdZgH";
    private static final String TRACK_LIGHT = "spotify:track:0StandInTrack000000001";
    private static final String TRACK_DEW = "spotify:track:0StandInTrack000000002";
    private static final String TRACK_TIDE = "spotify:track:0StandInTrack000000003";
    private static final String TRACK_LAMP = "spotify:track:0StandInTrack000000004";
    private static final String ALBUM_SUNRISE = "spotify:album:0StandInAlbum000000001";
    private static final String ALBUM_NIGHT = "spotify:album:0StandInAlbum000000002";

    /**
     * uri, name, artist or owner, colour, and the tone of a track in Hz or the tracks of the rest.
     */
    private static final String[][] CATALOGUE = {
            {TRACK_TEST, "Test Tone", "Morning Birds", "#C62828", "440"},
            {TRACK_LIGHT, "First Light", "Morning Birds", "#C62828", "523"},
            {TRACK_DEW, "Dew", "Morning Birds", "#C62828", "587"},
            {TRACK_TIDE, "Low Tide", "Quiet Hours", "#1565C0", "330"},
            {TRACK_LAMP, "Lamplight", "Quiet Hours", "#1565C0", "392"},
            {ALBUM_SUNRISE, "Sunrise", "Morning Birds", "#C62828", TRACK_TEST + " " + TRACK_LIGHT + " " + TRACK_DEW},
            {ALBUM_NIGHT, "Night Shift", "Quiet Hours", "#1565C0", TRACK_TIDE + " " + TRACK_LAMP},
            {"spotify:artist:0StandInArtist00000001", "Morning Birds", "Artist", "#2E7D32",
                    TRACK_LIGHT + " " + TRACK_DEW + " " + TRACK_TEST},
            {"spotify:artist:0StandInArtist00000002", "Quiet Hours", "Artist", "#6A1B9A", TRACK_LAMP + " " + TRACK_TIDE},
            {"spotify:playlist:0StandInPlaylist000001", "Wake Up Mix", "Stand-in", "#EF6C00",
                    TRACK_LIGHT + " " + TRACK_TIDE + " " + TRACK_LAMP},
    };
    private static final int TRACK_SECONDS = 60;
    private static final int COVER_IMAGES = 2;

    private volatile boolean mClosed;

    private SpotifyStandIn() {
    }

    /**
     * Opens a session of the account "user:password" for the given credentials.
     */
    public static SpotifyStandIn connect(String account, String username, String password)
            throws ReSpotifyHandler.LoginException, IOException {
        int refuse = Integer.getInteger(REFUSE_PROPERTY, 0);
        if (refuse > 0) {
            System.setProperty(REFUSE_PROPERTY, String.valueOf(refuse - 1));
            throw new IOException("Connection refused");
        }
        if (!account.equals(username + ":" + password)) {
            throw new ReSpotifyHandler.LoginException("Bad credentials");
        }
        return new SpotifyStandIn();
    }

    /**
     * The catalogue entry of a URI: uri, name, artist or owner, colour; null if unknown.
     */
    public static String[] find(String uri) {
        for (String[] entry : CATALOGUE) {
            if (entry[0].equals(uri)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * The entries whose name holds the query, in catalogue order.
     */
    public static List<String[]> search(String query) {
        List<String[]> found = new ArrayList<>();
        String lower = query.toLowerCase(Locale.ROOT);
        for (String[] entry : CATALOGUE) {
            if (!lower.isEmpty() && entry[1].toLowerCase(Locale.ROOT).contains(lower)) {
                found.add(entry);
            }
        }
        return found;
    }

    /**
     * The cover of an entry as a data URL, which image loaders read without a network.
     */
    public static String coverDataUrl(String[] entry) {
        return "data:image/png;base64," + Base64.encodeToString(cover(entry[3]), Base64.NO_WRAP);
    }

    @Override
    public List<String> resolveTracks(String uri) throws IOException {
        String[] entry = entry(uri);
        return uri.startsWith("spotify:track:") ? Collections.singletonList(uri) : Arrays.asList(entry[4].split(" "));
    }

    @Override
    public ReSpotifyHandler.Stream load(String trackUri) throws IOException {
        String[] track = entry(trackUri);
        Metadata.Album.Builder album = Metadata.Album.newBuilder();
        for (String[] entry : CATALOGUE) {
            if (entry[0].startsWith("spotify:album:") && entry[4].contains(trackUri)) {
                Metadata.ImageGroup.Builder covers = Metadata.ImageGroup.newBuilder();
                for (int i = 0; i < COVER_IMAGES; i++) {
                    covers.addImage(Metadata.Image.newBuilder().setFileId(ByteString.copyFrom(coverId(entry[0], i)))
                            .setSize(i == 0 ? Metadata.Image.Size.DEFAULT : Metadata.Image.Size.LARGE));
                }
                album.setName(entry[1]).setCoverGroup(covers);
            }
        }
        Metadata.Track metadata = Metadata.Track.newBuilder()
                .setGid(ByteString.copyFrom(TrackId.fromUri(trackUri).getGid()))
                .setName(track[1])
                .setDuration(TRACK_SECONDS * 1000)
                .setAlbum(album)
                .addArtist(Metadata.Artist.newBuilder().setName(track[2]))
                .build();
        return new ReSpotifyHandler.Stream(new MetadataWrapper(metadata, null, null),
                new ToneDecoder(Integer.parseInt(track[4]), TRACK_SECONDS));
    }

    /**
     * Answers the album covers' URLs, which end in the image's file id.
     */
    @Override
    public byte[] image(String url) throws IOException {
        for (String[] entry : CATALOGUE) {
            for (int i = 0; entry[0].startsWith("spotify:album:") && i < COVER_IMAGES; i++) {
                if (url.endsWith(xyz.gianlu.librespot.common.Utils.bytesToHex(coverId(entry[0], i)).toLowerCase(Locale.ROOT))) {
                    return cover(entry[3]);
                }
            }
        }
        throw new IOException("404 " + url);
    }

    @Override
    public void close() {
        mClosed = true;
    }

    private String[] entry(String uri) throws IOException {
        String[] entry = find(uri);
        if (mClosed || entry == null) {
            throw new IOException(mClosed ? "Session closed" : "Not found: " + uri);
        }
        return entry;
    }

    // A file id like the service's: 20 bytes, here the SHA-1 of the album and the image's index.
    private static byte[] coverId(String albumUri, int index) {
        try {
            return MessageDigest.getInstance("SHA-1").digest((albumUri + index).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] cover(String colour) {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(colour));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A track's sound: a sine tone, 16-bit mono, handed out no faster than a stream would arrive.
     */
    private static final class ToneDecoder extends Decoder {
        private static final int RATE = 22050;
        private final double mStep;
        private final long mFrames;
        private final long mStart = System.currentTimeMillis();
        private long mFrame;

        ToneDecoder(int hertz, int seconds) {
            super(null, 1f, seconds * 1000);
            mStep = 2 * Math.PI * hertz / RATE;
            mFrames = (long) RATE * seconds;
            setAudioFormat(new OutputAudioFormat(RATE, 16, 1, true, false));
        }

        @Override
        protected int readInternal(OutputStream out) throws IOException {
            // keeps at most half a second ahead of the clock
            long ahead = mFrame * 1000 / RATE - (System.currentTimeMillis() - mStart);
            try {
                if (ahead > 500) {
                    Thread.sleep(ahead - 500);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return -1;
            }
            if (closed || mFrame >= mFrames) {
                return -1;
            }
            int frames = (int) Math.min(RATE / 10, mFrames - mFrame);
            byte[] pcm = new byte[frames * 2];
            for (int i = 0; i < frames; i++, mFrame++) {
                short sample = (short) (Math.sin(mStep * mFrame) * 8000);
                pcm[2 * i] = (byte) sample;
                pcm[2 * i + 1] = (byte) (sample >> 8);
            }
            out.write(pcm);
            return pcm.length;
        }

        @Override
        public int time() {
            return (int) (mFrame * 1000 / RATE);
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
