/*
 * A plain stand-in for Spotify's sign-in (the web authorization page behind spotify.LoginActivity),
 * which cannot be reached from here: it hands out an access token at once, without a network. The
 * replacement of the Web API client (com.drivemode.spotify.SpotifyApi) accepts only tokens issued
 * here.
 */
package com.solvobex.alarmclock.spotify.standin;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SpotifySignIn {
    private static final Set<String> sTokens = ConcurrentHashMap.newKeySet();

    private SpotifySignIn() {
    }

    public static String authorize() {
        String token = UUID.randomUUID().toString();
        sTokens.add(token);
        return token;
    }

    public static boolean isValid(String token) {
        return token != null && sTokens.contains(token);
    }
}
