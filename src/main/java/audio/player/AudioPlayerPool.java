/*
 * Queues audio as per-channel float buffers. enqueue appends a block after the sampleCount samples
 * already held in each buffer, and dequeue takes a fixed share from the front and shifts the
 * remainder down. Each enqueue also advances positionUs by the block length scaled by speed and
 * recomputes presentationTimeUs, even when the block is dropped.
 */
package audio.player;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.audio.AudioPool;
import app.filters.animation.CommonUtils;
import kotlin.math.MathKt;
import luma.media.PlaybackSpeed;

/**
 * Buffers audio samples per channel and tracks the resulting playback position.
 */
public final class AudioPlayerPool {

    public final int channelCount;
    /**
     * Number of buffers allocated, and the divisor dequeue applies to its frameCount.
     */
    public final int sampleFrames;
    public final int chunkSize;
    public final int poolSize;
    public final long baseTimeUs;

    /**
     * Count of valid samples at the front of every buffer; all buffers share this one count.
     */
    public int sampleCount;
    public final float[][] buffers;

    /**
     * Added into presentationTimeUs; nothing in this class writes it.
     */
    public long offsetUs;
    public long positionUs;
    public long presentationTimeUs;

    public static final String TAG = AudioPool.class.getName();

    public AudioPlayerPool(int channelCount, int sampleFrames, int chunkSize, long baseTimeUs, int poolSize) {
        this.channelCount = channelCount;
        this.sampleFrames = sampleFrames;
        this.chunkSize = chunkSize;
        this.poolSize = poolSize;
        this.baseTimeUs = baseTimeUs;
        int frames = this.sampleFrames;
        float[][] audio = new float[frames][];

        for (int channel = 0; channel < frames; ++channel) {
            float[] buffer = new float[this.poolSize];

            for (int frame = 0; frame < this.poolSize; ++frame) {
                buffer[frame] = 0.0F;
            }

            audio[channel] = buffer;
        }

        this.buffers = audio;
    }

    /**
     * frameCount is split evenly across buffers: 2048 with sampleFrames 2 gives 1024 per buffer,
     * and integer division drops any remainder.
     */
    public final float[][] dequeue(int frameCount) {
        int frameSize = frameCount / this.sampleFrames;
        int frames = this.sampleFrames;
        float[][] audio = new float[frames][];

        int channel;
        int frame;
        float[] buffer;
        for (channel = 0; channel < frames; ++channel) {
            buffer = new float[frameSize];

            for (frame = 0; frame < frameSize; ++frame) {
                buffer[frame] = 0.0F;
            }

            audio[channel] = buffer;
        }

        channel = this.sampleFrames;

        // Copies at most the held samples out of the front of each buffer, then shifts the rest
        // left by frameSize; the shortfall stays silent.
        for (frame = 0; frame < channel; ++frame) {
            float[][] pool = this.buffers;
            System.arraycopy(pool[frame], 0, audio[frame], 0, Math.min(this.sampleCount, frameSize));
            float[] channelBuffer = pool[frame];
            // Needs frameSize no larger than poolSize, or the copy length turns negative and
            // arraycopy throws.
            System.arraycopy(channelBuffer, frameSize, channelBuffer, 0, this.poolSize - frameSize);
        }

        // Underflow returns zeros for the shortfall and clamps sampleCount at 0.
        if (this.sampleCount - frameSize < 0) {
            Log.w(TAG, "audioSamples dropped, should check if pool ready before dequeue");
        }

        this.sampleCount = this.sampleCount - frameSize >= 0 ? this.sampleCount - frameSize : 0;
        return audio;
    }

    public final void enqueue(float[][] audio, float allTrackVolumeFactor, PlaybackSpeed playType) {
        Intrinsics.checkNotNullParameter(playType, "playType");
        float speed = allTrackVolumeFactor * playType.getSpeedFactor();
        // Below speed 1, a backlog above 2*chunkSize/speed is cut to whole chunks. With chunkSize
        // 1024 and speed 0.75 the threshold is about 2730, and sampleCount becomes
        // (int)(1365.3)*2/1024*1024 = 2048.
        if (speed < 1.0F && (float) this.sampleCount > (float) (this.chunkSize * 2) / speed) {
            this.sampleCount = (int) ((float) this.chunkSize / speed) * 2 / this.chunkSize * this.chunkSize;
            Log.w(TAG, "AudioPlayerPool overflow, downshift workaround");
        }

        // A block that would not fit is discarded entirely, yet the position still advances so
        // time keeps moving.
        if (this.sampleCount + audio[0].length > this.poolSize) {
            StringBuilder message = CommonUtils.newBuilderWithInts("AudioPlayerPool overflow position=", this.sampleCount + audio[0].length, " poolSize=", this.poolSize, " chunkSize=");
            message.append(this.chunkSize);
            Log.w(TAG, message.toString());
            this.positionUs += MathKt.roundToInt((float) audio[0].length * speed);
            // Computed in double, then truncated toward zero by the long cast.
            this.presentationTimeUs = this.baseTimeUs + this.offsetUs + (long) (this.positionUs * 1.0E6 / (float) this.channelCount);
        } else {
            int channels = this.sampleFrames;

            for (int channel = 0; channel < channels; ++channel) {
                if (channel < audio.length) {
                    // Buffers past the input's channel count reuse its last channel, so a
                    // one-channel block fills every buffer.
                    System.arraycopy(audio[channel], 0, this.buffers[channel], this.sampleCount, audio[channel].length);
                } else {
                    System.arraycopy(audio[audio.length - 1], 0, this.buffers[channel], this.sampleCount, audio[audio.length - 1].length);
                }
            }

            // The count uses the first channel's length for all buffers.
            this.sampleCount += audio[0].length;
            this.positionUs += MathKt.roundToInt((float) audio[0].length * speed);
            this.presentationTimeUs = this.baseTimeUs + this.offsetUs + (long) (this.positionUs * 1.0E6 / (float) this.channelCount);
        }

    }

}
