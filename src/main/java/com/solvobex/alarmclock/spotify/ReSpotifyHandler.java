package com.solvobex.alarmclock.spotify;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import com.solvobex.alarmclock.LogUtils;
import com.solvobex.alarmclock.spotify.standin.SpotifyStandIn;
import com.spotify.context.ContextTrackOuterClass;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okhttp3.Response;
import xyz.gianlu.librespot.audio.MetadataWrapper;
import xyz.gianlu.librespot.audio.PlayableContentFeeder;
import xyz.gianlu.librespot.audio.cdn.CdnManager;
import xyz.gianlu.librespot.audio.decoders.AudioQuality;
import xyz.gianlu.librespot.audio.decoders.Decoders;
import xyz.gianlu.librespot.audio.decoders.VorbisOnlyAudioQuality;
import xyz.gianlu.librespot.common.ProtoUtils;
import xyz.gianlu.librespot.core.Session;
import xyz.gianlu.librespot.mercury.MercuryClient;
import xyz.gianlu.librespot.mercury.MercuryRequests;
import xyz.gianlu.librespot.metadata.PlayableId;
import xyz.gianlu.librespot.player.decoders.Decoder;

/**
 * The app's one Spotify connection: a librespot Session opened with the stored credentials and the
 * ReSpotifyPlayer on it, shared by the klaxons, the test sheet and the credentials screen. The
 * credentials are stored encrypted in their own preferences file.
 */
public final class ReSpotifyHandler {
    /**
     * Set to the account "user:password" of the stand-in service in stubs/, the app talks to that
     * stand-in instead of Spotify; unset, it talks to Spotify.
     */
    public static final String STAND_IN_PROPERTY = "spotify.standin";

    /**
     * One thread, so connects, stops and skips run in the order they were asked for.
     */
    public static final ExecutorService sExecutorService = Executors.newSingleThreadExecutor();
    public static volatile ReSpotifyPlayer sPlayer;

    private static final String CREDENTIALS_PREFS = "spotify_credentials";
    private static volatile boolean sCanceled;
    private static Service sService;
    // the credentials sService was opened with
    private static String sServiceAccount;

    private ReSpotifyHandler() {
    }

    /**
     * What the player needs of the Spotify service.
     */
    public interface Service extends Closeable {
        /**
         * The track URIs of a track, playlist, album or artist URI.
         */
        List<String> resolveTracks(String uri) throws IOException;

        Stream load(String trackUri) throws IOException;

        byte[] image(String url) throws IOException;
    }

    /**
     * A loaded track: its metadata and the decoder of its sound.
     */
    public static final class Stream {
        public final MetadataWrapper metadata;
        public final Decoder decoder;

        public Stream(MetadataWrapper metadata, Decoder decoder) {
            this.metadata = metadata;
            this.decoder = decoder;
        }
    }

    /**
     * The service refused the credentials.
     */
    public static final class LoginException extends Exception {
        public LoginException(String message) {
            super(message);
        }
    }

    public static final class Credentials {
        public final String username;
        public final String password;

        public Credentials(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }

    /**
     * Connects with the stored credentials, unless a player is open on them, and then runs one of
     * the three callbacks on the executor's thread; none after setCanceled(true).
     */
    public static void connect(Context context, Runnable onConnected, Runnable onLoginError, Runnable onConnectError) {
        Context appContext = context.getApplicationContext();
        sCanceled = false;
        sExecutorService.submit(() -> {
            Runnable result;
            try {
                Credentials credentials = getCredentials(appContext);
                if (credentials == null) {
                    throw new LoginException("No credentials stored");
                }
                String account = credentials.username + "\n" + credentials.password;
                if (sPlayer == null || !account.equals(sServiceAccount)) {
                    clearPlayer();
                    Service service = openService(credentials);
                    if (sCanceled) {
                        // the caller gave up while the session opened: nothing stays open
                        service.close();
                        return;
                    }
                    sService = service;
                    sServiceAccount = account;
                    sPlayer = new ReSpotifyPlayer(sService);
                }
                result = onConnected;
            } catch (LoginException | GeneralSecurityException e) {
                LogUtils.e("Spotify login failed", e);
                result = onLoginError;
            } catch (Exception e) {
                LogUtils.e("Spotify connect failed", e);
                result = onConnectError;
            }
            if (!sCanceled) {
                result.run();
            }
        });
    }

    /**
     * Cancels the answer of a connect still running, so that it does not start playback after its
     * caller gave up.
     */
    public static void setCanceled(boolean canceled) {
        sCanceled = canceled;
    }

    /**
     * Stops the player and closes the session; the next connect opens them anew.
     */
    public static synchronized void clearPlayer() {
        if (sPlayer != null) {
            sPlayer.pause();
            sPlayer = null;
        }
        if (sService != null) {
            try {
                sService.close();
            } catch (IOException e) {
                LogUtils.e("Spotify session close", e);
            }
            sService = null;
        }
        sServiceAccount = null;
    }

    /**
     * An image of the service, such as a cover from SpotifyAbstractKlaxon3.getAlbumArtUrl.
     */
    public static byte[] fetchImage(String url) throws IOException {
        Service service = sService;
        if (service == null || url == null) {
            throw new IOException(service == null ? "Not connected" : "No image");
        }
        return service.image(url);
    }

    private static Service openService(Credentials credentials) throws LoginException, IOException {
        String standIn = System.getProperty(STAND_IN_PROPERTY);
        if (standIn != null && !standIn.isEmpty()) {
            return SpotifyStandIn.connect(standIn, credentials.username, credentials.password);
        }
        return new SessionService(credentials);
    }

    /**
     * The stored credentials, or null when none are stored.
     */
    public static Credentials getCredentials(Context context) throws GeneralSecurityException, IOException {
        SharedPreferences prefs = context.getSharedPreferences(CREDENTIALS_PREFS, Context.MODE_PRIVATE);
        String username = prefs.getString("username", null);
        String password = prefs.getString("password", null);
        if (username == null || password == null) {
            return null;
        }
        SecretKey key = credentialsKey(context, prefs);
        return new Credentials(decrypt(key, username), decrypt(key, password));
    }

    public static void setCredentials(Context context, String username, String password)
            throws GeneralSecurityException, IOException {
        SharedPreferences prefs = context.getSharedPreferences(CREDENTIALS_PREFS, Context.MODE_PRIVATE);
        SecretKey key = credentialsKey(context, prefs);
        if (!prefs.edit().putString("username", encrypt(key, username))
                .putString("password", encrypt(key, password)).commit()) {
            throw new IOException("The credentials could not be written");
        }
    }

    public static void resetCredentialsPreferences(Context context) throws GeneralSecurityException, IOException {
        if (!context.getSharedPreferences(CREDENTIALS_PREFS, Context.MODE_PRIVATE).edit().clear().commit()) {
            throw new IOException("The credentials could not be removed");
        }
    }

    /**
     * An AES key derived from this device's app id and a salt made at the first save, so that a
     * copy of the preferences, as a backup, does not give the credentials away on another device.
     * The platform key store would serve too, but it does not exist where the tests run.
     */
    private static SecretKey credentialsKey(Context context, SharedPreferences prefs)
            throws GeneralSecurityException, IOException {
        String salt = prefs.getString("salt", null);
        if (salt == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP);
            if (!prefs.edit().putString("salt", salt).commit()) {
                throw new IOException("The credentials key could not be written");
            }
        }
        String secret = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + context.getPackageName();
        PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), 10000, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return new SecretKeySpec(key, "AES");
    }

    // the 12-byte nonce, then the AES-GCM cipher text
    private static String encrypt(SecretKey key, String text) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[nonce.length + sealed.length];
        System.arraycopy(nonce, 0, out, 0, nonce.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private static String decrypt(SecretKey key, String stored) throws GeneralSecurityException {
        byte[] in = Base64.decode(stored, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, in, 0, 12));
        return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
    }

    /**
     * Spotify through librespot: a session logged in with user name and password, its context
     * resolver for the tracks of a URI, its content feeder and Vorbis decoder for the sound.
     */
    private static final class SessionService implements Service {
        private final Session mSession;

        SessionService(Credentials credentials) throws LoginException, IOException {
            Session.Configuration configuration = new Session.Configuration.Builder()
                    .setCacheEnabled(false)
                    .setStoreCredentials(false)
                    .build();
            try {
                mSession = new Session.Builder(configuration)
                        .userPass(credentials.username, credentials.password)
                        .create();
            } catch (Session.SpotifyAuthenticationException e) {
                throw new LoginException(e.getMessage());
            } catch (GeneralSecurityException | MercuryClient.MercuryException e) {
                throw new IOException(e);
            }
        }

        @Override
        public List<String> resolveTracks(String uri) throws IOException {
            if (uri.startsWith("spotify:track:")) {
                return Collections.singletonList(uri);
            }
            try {
                List<String> tracks = new ArrayList<>();
                for (ContextTrackOuterClass.ContextTrack track
                        : ProtoUtils.join(mSession.mercury().sendSync(MercuryRequests.resolveContext(uri)).pages())) {
                    if (track.getUri().startsWith("spotify:track:")) {
                        tracks.add(track.getUri());
                    }
                }
                return tracks;
            } catch (MercuryClient.MercuryException e) {
                throw new IOException(e);
            }
        }

        @Override
        public Stream load(String trackUri) throws IOException {
            try {
                PlayableContentFeeder.LoadedStream stream = mSession.contentFeeder().load(PlayableId.fromUri(trackUri),
                        new VorbisOnlyAudioQuality(AudioQuality.HIGH), false, null);
                float factor = stream.normalizationData != null ? stream.normalizationData.getFactor(0) : 1;
                Iterator<Decoder> decoders = Decoders.initDecoder(stream.in.codec(), stream.in.stream(), factor,
                        stream.metadata.duration());
                while (decoders.hasNext()) {
                    Decoder decoder = decoders.next();
                    if (decoder != null) {
                        return new Stream(stream.metadata, decoder);
                    }
                }
                throw new IOException("No decoder for " + trackUri);
            } catch (CdnManager.CdnException | PlayableContentFeeder.ContentRestrictedException
                    | MercuryClient.MercuryException e) {
                throw new IOException(e);
            }
        }

        @Override
        public byte[] image(String url) throws IOException {
            try (Response response = mSession.client().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return response.body().bytes();
            }
        }

        @Override
        public void close() throws IOException {
            mSession.close();
        }
    }
}
