/*
 * Checks under Robolectric how an AbstractKlaxon changes the music stream's volume and audio
 * focus. Each test builds its own klaxon with musicKlaxon, then reads volumes and focus requests
 * through the AudioManager that Robolectric's ShadowAudioManager backs. Playing with a maximum of
 * 9 raises the volume and requests focus for media. A delayed restore later brings back the user's
 * volume. A klaxon whose maximum was never set leaves the volume alone, and a second restore must
 * not undo a change the user made after the first.
 */
package com.solvobex.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioManager;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AbstractKlaxonTest {

    private final Context mContext = RuntimeEnvironment.getApplication();
    private final AudioManager mAudio = mContext.getSystemService(AudioManager.class);

    /**
     * Fixed to STREAM_MUSIC with media usage, so the tests can set and read that stream and match
     * the usage in the focus request.
     */
    private static AbstractKlaxon musicKlaxon() {
        return new AbstractKlaxon() {
            @Override
            public int getAudioStream(Context context) {
                return AudioManager.STREAM_MUSIC;
            }

            @Override
            public int getAudioStreamUsage(Context context) {
                return AudioAttributes.USAGE_MEDIA;
            }
        };
    }

    @Test
    public void playingTakesFocusAndSetsTheVolumeAndStoppingGivesTheUsersVolumeBack() {
        mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        AbstractKlaxon klaxon = musicKlaxon();
        // Set by hand so the test can check that reset() clears it.
        klaxon.mStarted = true;
        klaxon.setMaxVolume(9);
        klaxon.preparePlay(mContext);

        assertEquals(9, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ShadowAudioManager.AudioFocusRequest focus = Shadows.shadowOf(mAudio).getLastAudioFocusRequest();
        assertNotNull(focus);
        assertEquals(AudioAttributes.USAGE_MEDIA, focus.audioFocusRequest.getAudioAttributes().getUsage());

        // a second prepare (a reconnect) must not take the klaxon's own volume for the user's
        klaxon.preparePlay(mContext);
        klaxon.abandonAudioFocusRequest(mContext);
        assertNotNull(Shadows.shadowOf(mAudio).getLastAbandonedAudioFocusRequest());
        // The restore goes through the main looper: right after reset the volume is still 9, and
        // it only returns to 4 once the looper has idled for a second.
        klaxon.restoreVolumeDelayed(mContext, new Handler(Looper.getMainLooper()));
        klaxon.reset();
        assertFalse(klaxon.mStarted);
        assertEquals(9, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void minusOneKeepsTheVolumeAndTheVolumeIsRestoredOnlyOnce() {
        mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AbstractKlaxon klaxon = musicKlaxon();
        klaxon.preparePlay(mContext);
        assertEquals(5, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The first restore runs with nothing changed. The user then sets 2, and the second
        // restore must leave that 2 in place.
        klaxon.restoreVolume(mContext);
        mAudio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        klaxon.restoreVolume(mContext);
        assertEquals(2, mAudio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
