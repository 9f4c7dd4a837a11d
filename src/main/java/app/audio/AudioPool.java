/*
 * Fixed-size planar sample queue: enqueue appends frames per channel at the used mark, and dequeue
 * takes frames from the front and slides the rest down, so the two share used as the count of
 * valid frames. Each enqueue also moves timestamp forward from the total frames written, scaled by
 * speed and offset by baseTimestamp.
 */
package app.audio;

import android.util.Log;

public final class AudioPool {
    public final int sampleRate;
    public final int channelCount;
    public final int targetFill;
    public final int capacity;
    public final float[][] buffers;
    public int used;
    public final long baseTimestamp;
    public long samplesWritten;
    public long timestamp;

    public AudioPool(int sampleRate, int channelCount, int targetFill, long baseTimestamp, int capacity) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.targetFill = targetFill;
        this.capacity = capacity;
        this.baseTimestamp = baseTimestamp;
        // Zero-filled channel arrays of capacity floats each.
        this.buffers = new float[channelCount][];

        for (int channel = 0; channel < channelCount; ++channel) {
            int size = this.capacity;
            float[] samples = new float[size];

            for (int index = 0; index < size; ++index) {
                samples[index] = 0.0F;
            }

            this.buffers[channel] = samples;
        }

    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Frame counts come from the first input array. When the pool has more channels than the
     * input, the extra ones repeat the last input channel, so mono input fills both sides of a
     * stereo pool.
     */
    public final void enqueue(float[][] audioSamples, float speedFactor) {
        // When slowed down, shrink the fill level before it can overflow the pool
        if (speedFactor < 1.0F && (float) this.used > this.targetFill * 2 / speedFactor) {
            // Example: targetFill 1024 and speed 0.5 trigger this when used exceeds 4096, and used
            // becomes 2048 * 2 / 1024 * 1024 = 4096, a multiple of targetFill.
            this.used = (int) (this.targetFill / speedFactor) * 2 / this.targetFill * this.targetFill;
            Log.w("pf.h", "AudioPool overflow, downshift workaround");
        }

        if (this.used + audioSamples[0].length > this.capacity) {
            throw new IllegalStateException("AudioPool overflow");
        } else {
            for (int channel = 0; channel < this.channelCount; ++channel) {
                if (channel < audioSamples.length) {
                    System.arraycopy(audioSamples[channel], 0, this.buffers[channel], this.used, audioSamples[channel].length);
                } else {
                    System.arraycopy(audioSamples[audioSamples.length - 1], 0, this.buffers[channel], this.used, audioSamples[audioSamples.length - 1].length);
                }
            }

            this.used += audioSamples[0].length;
            this.samplesWritten += (long) audioSamples[0].length;
            // Example: 44100 frames written in total at 44100 Hz and speed 1.0 put timestamp
            // 1,000,000 past baseTimestamp.
            long elapsed = (long) (this.samplesWritten * 1.0E6 / (float) this.sampleRate * speedFactor);
            this.timestamp = elapsed + this.baseTimestamp;
        }
    }

    /**
     * The argument counts samples over all channels, so dequeue(2048) on a stereo pool returns
     * 1024 frames per channel, with zeros after whatever was queued.
     */
    public final float[][] dequeue(int audioSamples) {
        audioSamples /= this.channelCount;
        int count = this.channelCount;
        float[][] output = new float[count][];

        for (int channel = 0; channel < count; ++channel) {
            float[] samples = new float[audioSamples];

            for (int index = 0; index < audioSamples; ++index) {
                samples[index] = 0.0F;
            }

            output[channel] = samples;
        }

        for (int channel = 0; channel < count; ++channel) {
            System.arraycopy(this.buffers[channel], 0, output[channel], 0, Math.min(this.used, audioSamples));
            // Shift the remaining samples to the front of the buffer
            System.arraycopy(this.buffers[channel], audioSamples, this.buffers[channel], 0, this.capacity - audioSamples);
        }

        int remaining;
        if (this.used - audioSamples < 0) {
            Log.w("pf.h", "audioSamples dropped, should check if pool ready before dequeue");
            remaining = 0;
        } else {
            remaining = this.used - audioSamples;
        }

        this.used = remaining;
        return output;
    }
}
