/*
 * Keeps a fixed-size first-in, first-out queue of float samples. enqueue appends after the queued
 * count, and dequeue hands out one frame from the front and then shifts the rest of the buffer
 * left by a frame.
 */
package app.audio.playback;

import android.util.Log;

public final class AudioSamplePool {
    public int queued;
    public final float[] buffer;
    public final int frameSize;
    public final int capacity;

    /**
     * capacity counts floats. frameSize must not exceed it, or the shift in dequeue gets a
     * negative length and throws.
     */
    public AudioSamplePool(int frameSize, int capacity) {
        this.frameSize = frameSize;
        this.capacity = capacity;
        float[] initialBuffer = new float[capacity];
        for (int index = 0; index < capacity; index++) {
            initialBuffer[index] = 0.0f;
        }
        this.buffer = initialBuffer;
    }

    public final float[] dequeue() {
        float[] frame = new float[this.frameSize];
        for (int index = 0; index < this.frameSize; index++) {
            frame[index] = 0.0f;
        }
        // Copies at most the queued values; positions beyond them stay silent.
        System.arraycopy(this.buffer, 0, frame, 0, Math.min(this.queued, this.frameSize));
        float[] sourceArray = this.buffer;
        // Shifts the whole buffer, not just the queued part. With capacity 8 and frameSize 2,
        // slots 2 to 7 move to 0 to 5, and slots 6 and 7 keep their old values beyond the queued
        // count.
        System.arraycopy(sourceArray, this.frameSize, sourceArray, 0, this.capacity - this.frameSize);
        int previousQueued = this.queued;
        // On underflow the frame has already been zero-padded above, and the count drops to 0
        // instead of going negative.
        if (previousQueued - this.frameSize < 0) {
            Log.w("ye.b", "audioSamples dropped, should check if pool ready before dequeue");
            this.queued = 0;
        } else {
            this.queued = previousQueued - this.frameSize;
        }
        return frame;
    }

    public final void enqueue(float[] input) {
        int offset = this.queued;
        int newQueued = offset + input.length;
        // Example: capacity 8, 6 queued and an input of 3 gives 9, which throws before anything is
        // copied.
        if (newQueued > this.capacity) {
            throw new IllegalStateException("AudioTrackPool overflow");
        }
        System.arraycopy(input, 0, this.buffer, offset, input.length);
        this.queued += input.length;
    }
}
