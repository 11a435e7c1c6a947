package com.solvobex.alarmclock.spotify;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.solvobex.alarmclock.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.gianlu.librespot.audio.MetadataWrapper;
import xyz.gianlu.librespot.player.decoders.Decoder;
import xyz.gianlu.librespot.player.mixing.output.OutputAudioFormat;

/**
 * Plays the tracks of a Spotify URI (a track, or the tracks of a playlist, album or artist) one
 * after the other on an AudioTrack of the klaxon's audio attributes, shuffled and repeated if asked,
 * on a thread of its own. Its listener hears of each track's metadata and of a failure.
 */
public final class ReSpotifyPlayer {
    public interface EventsListener {
        void onMetadataAvailable(MetadataWrapper metadata);

        /**
         * The URI or one of its tracks could not be loaded; playback has ended.
         */
        void onPlaybackFailed(Exception e);

        /**
         * The sound cannot be played on this device; playback has ended.
         */
        void onPanicState();
    }

    private final ReSpotifyHandler.Service mService;
    private volatile EventsListener mListener;
    private volatile AudioAttributes mAudioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA).build();
    private volatile boolean mRepeat;
    private volatile boolean mSkip;
    private volatile List<String> mTracks = Collections.emptyList();
    private volatile MetadataWrapper mCurrentMetadata;
    private volatile AudioTrack mAudioTrack;
    private Thread mThread;

    ReSpotifyPlayer(ReSpotifyHandler.Service service) {
        mService = service;
    }

    public void setEventsListener(EventsListener listener) {
        mListener = listener;
    }

    public void setAudioAttributes(AudioAttributes attributes) {
        mAudioAttributes = attributes;
    }

    /**
     * With repeat the tracks start again after the last one; without, playback ends there.
     */
    public void setRepeat(boolean repeat) {
        mRepeat = repeat;
    }

    public synchronized void load(String uri, boolean shuffle) {
        pause();
        mThread = new Thread(() -> play(uri, shuffle), "ReSpotifyPlayer");
        mThread.start();
    }

    public void next() {
        mSkip = true;
    }

    public boolean hasNext() {
        return mTracks.size() > 1;
    }

    public MetadataWrapper currentMetadata() {
        return mCurrentMetadata;
    }

    /**
     * Ends the playback; a later load starts a new one.
     */
    public synchronized void pause() {
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
        // a blocked write returns once the buffer is flushed
        AudioTrack audioTrack = mAudioTrack;
        if (audioTrack != null) {
            try {
                audioTrack.pause();
                audioTrack.flush();
            } catch (IllegalStateException e) {
                // released by the playback thread meanwhile
            }
        }
    }

    private synchronized boolean isPlaying() {
        return mThread == Thread.currentThread();
    }

    private void play(String uri, boolean shuffle) {
        try {
            List<String> tracks = new ArrayList<>(mService.resolveTracks(uri));
            if (tracks.isEmpty()) {
                throw new IOException("No tracks in " + uri);
            }
            if (shuffle) {
                Collections.shuffle(tracks);
            }
            mTracks = tracks;
            for (int index = 0; isPlaying(); ) {
                ReSpotifyHandler.Stream stream = mService.load(tracks.get(index));
                mCurrentMetadata = stream.metadata;
                EventsListener listener = mListener;
                if (listener != null && isPlaying()) {
                    listener.onMetadataAvailable(stream.metadata);
                }
                write(stream.decoder);
                if (++index == tracks.size()) {
                    if (!mRepeat) {
                        break;
                    }
                    index = 0;
                }
            }
        } catch (UnsupportedOperationException | IllegalStateException e) {
            LogUtils.e("Spotify audio output", e);
            EventsListener listener = mListener;
            if (listener != null && isPlaying()) {
                listener.onPanicState();
            }
        } catch (IOException | Decoder.DecoderException e) {
            EventsListener listener = mListener;
            if (listener != null && isPlaying()) {
                listener.onPlaybackFailed(e);
            }
        }
    }

    // Plays one track to its end, or until next() or pause().
    private void write(Decoder decoder) throws IOException, Decoder.DecoderException {
        OutputAudioFormat format = decoder.getAudioFormat();
        int sampleRate = (int) format.getSampleRate();
        int channels = format.getChannels() == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        AudioTrack audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(mAudioAttributes)
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channels)
                        .build())
                .setBufferSizeInBytes(Math.max(AudioTrack.getMinBufferSize(sampleRate, channels,
                        AudioFormat.ENCODING_PCM_16BIT), sampleRate * format.getFrameSize() / 2))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        mAudioTrack = audioTrack;
        try {
            audioTrack.play();
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            while (isPlaying() && !mSkip) {
                pcm.reset();
                if (decoder.writeSomeTo(pcm) == -1) {
                    break;
                }
                audioTrack.write(pcm.toByteArray(), 0, pcm.size());
            }
        } finally {
            // a next() while the following track loads skips that one
            mSkip = false;
            mAudioTrack = null;
            audioTrack.release();
            decoder.close();
        }
    }
}
