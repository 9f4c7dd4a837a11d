/*
 * Streams 16-bit PCM through an AudioTrack and keeps a speed-scaled clock. play resets the clock
 * and starts the track. writeSamples only pushes data while playing. applyPlayType sets speed and
 * pitch together and folds the elapsed time into playedFrames. stop resets the speed to 1.
 */
package app.audio.playback;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.PlaybackParams;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;


import kotlin.math.MathKt;
import luma.media.PlaybackSpeed;

public final class AudioTrackPlayer {
    public final int bufferSize;
    public final int channelCount;
    public final AudioTrack track;
    public float playbackSpeed;
    public boolean playing;
    public long startTimeMs;
    public long playedFrames;
    public final int sampleRate;

    public AudioTrackPlayer(int sampleRate, int channelCount) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        // One channel maps to the mono output mask (4) and two to stereo (12). Any other count
        // gets mask 0.
        int channelMask = channelCount != 1 ? channelCount != 2 ? 0 : 12 : 4;
        // Uses twice the platform minimum for 16-bit encoding (2) as the buffer size. The track is
        // built for media usage, movie content and stream transfer mode.
        int minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, 2) * 2;
        this.bufferSize = minBufferSize;
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(3).build();
        AudioFormat format = new AudioFormat.Builder().setChannelMask(channelMask).setEncoding(2).setSampleRate(sampleRate).build();
        this.playbackSpeed = 1.0f;
        this.track = new AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(format).setTransferMode(1).setBufferSizeInBytes(minBufferSize).build();
    }

    public final void applyPlayType(PlaybackSpeed playType) {
        Intrinsics.checkNotNullParameter(playType, "playType");
        if (this.track != null) {
            PlaybackParams playbackParams = new PlaybackParams();
            float speedFactor = playType.getSpeedFactor();
            playbackParams.setSpeed(speedFactor);
            playbackParams.setPitch(speedFactor);
            this.track.setPlaybackParams(playbackParams);
            // Adds elapsed milliseconds times the old speed before that speed is replaced, so the
            // value is scaled milliseconds rather than frames. For example, 2000 ms at speed 1.5
            // adds 3000.
            this.playedFrames += MathKt.roundToLong((System.currentTimeMillis() - this.startTimeMs) * this.playbackSpeed);
            this.playbackSpeed = playType.getSpeedFactor();
            this.startTimeMs = System.currentTimeMillis();
        }
    }

    public final void play() {
        AudioTrack audioTrack = this.track;
        if (audioTrack != null) {
            // Restarting clears the clock and reuses the last speed, which is 1 after stop.
            this.playedFrames = 0;
            this.startTimeMs = System.currentTimeMillis();
            this.playing = true;
            PlaybackParams playbackParams = new PlaybackParams();
            float speed = this.playbackSpeed;
            playbackParams.setSpeed(speed);
            playbackParams.setPitch(speed);
            audioTrack.setPlaybackParams(playbackParams);
            audioTrack.play();
        }
    }

    public final void stop() {
        this.playbackSpeed = 1.0f;
        AudioTrack audioTrack = this.track;
        if (audioTrack != null) {
            audioTrack.stop();
        }
        this.playing = false;
    }

    public final void writeSamples(short[] samples) {
        // Samples written while stopped are dropped without an error.
        if (!this.playing || this.track == null) {
            return;
        }

        try {
            // A stream-mode short-array write blocks until the data is queued. Failures are logged
            // and not rethrown.
            this.track.write(samples, 0, samples.length);
        } catch (Exception exception) {
            Log.e("ye.a", "AudioTrackPlayer write error: " + exception.getMessage());
        }
    }
}
