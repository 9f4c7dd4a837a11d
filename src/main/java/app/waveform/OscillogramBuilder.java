/*
 * Reduces decoded audio samples to waveform points. Each window of samples is averaged into one
 * value, and the values collect in a buffer. Every full chunk of them becomes a pair of points:
 * the square root of the mean of its non-negative values, then the negated square root of the
 * magnitude of its negative mean. addSamples, or feed, is called repeatedly and stops adding once
 * elapsed passes durationUs, and finalize flushes a partly filled chunk, so points alternates
 * positive and negative values and has an even size.
 */
package app.waveform;

import kotlin.collections.ArraysKt;
import collections.ListUtils;
import kotlin.ranges.IntProgression;

import java.util.ArrayList;
import kotlin.ranges.RangesKt;

public final class OscillogramBuilder {
    public final long durationUs;
    public final int windowSize;
    /**
     * Number of values per point pair, found by integer division of sampleRate by pointsPerSecond:
     * 44100 / 100 gives 441. A pointsPerSecond of zero throws ArithmeticException.
     */
    public final int chunkSize;
    /**
     * One sample period, 1,000,000 / sampleRate, which is about 22.68 at 44,100.
     */
    public final double stepUs;
    /**
     * Sized at twice chunkSize; writeIndex resets on every full chunk, so it never passes
     * chunkSize.
     */
    public final float[] buffer;
    public int writeIndex;
    /**
     * Advanced by stepUs once per window, not once per sample.
     */
    public double elapsed;
    public final ArrayList points;

    public OscillogramBuilder(long durationUs, int sampleRate, int windowSize, int pointsPerSecond) {
        this.durationUs = durationUs;
        this.windowSize = windowSize;
        this.points = new ArrayList();
        int chunkSize = sampleRate / pointsPerSecond;
        this.chunkSize = chunkSize;
        this.buffer = new float[chunkSize * 2];
        this.stepUs = 1000000.0d / sampleRate;
    }

    /** WaveformDecoder's name of {@link #addSamples}. */
    public final void feed(float[] samples) {
        addSamples(samples);
    }

    public final void addSamples(float[] samples) {
        int windowSize = this.windowSize;
        // Window starts run from 0 in steps of windowSize, up to but excluding samples.length -
        // windowSize. For example, 10 samples with windowSize 4 give starts 0 and 4, leaving
        // samples 8 and 9 unused. At most windowSize samples give an empty range and nothing
        // happens, and a windowSize of zero or less makes step throw.
        IntProgression windows = RangesKt.step(RangesKt.until(0, samples.length - windowSize), windowSize);
        int start = windows.getFirst();
        int last = windows.getLast();
        int step = windows.getStep();
        if (step > 0 && start <= last || step < 0 && last <= start) {
            while (true) {
                float sum = 0.0f;
                for (int i = 0; i < windowSize; i++) {
                    sum += samples[start + i];
                }
                this.elapsed += this.stepUs;
                // Once elapsed passes the duration the rest of this batch is dropped, and every
                // later call returns after its first window.
                if (this.elapsed > this.durationUs) {
                    return;
                }
                float[] buffer = this.buffer;
                int index = this.writeIndex;
                buffer[index] = sum / windowSize;
                this.writeIndex = index + 1;
                int chunkSize = this.chunkSize;
                // Each full chunk yields one positive and one negative point.
                if (index + 1 >= chunkSize) {
                    float[] chunk = ArraysKt.copyOfRange(buffer, 0, chunkSize);
                    ArrayList positives = new ArrayList();
                    for (float value : chunk) {
                        if (value >= 0.0f) {
                            positives.add(Float.valueOf(value));
                        }
                    }
                    float positiveMean;
                    if (positives.isEmpty()) {
                        positiveMean = 0.0f;
                    } else {
                        positiveMean = (float) ListUtils.average(positives);
                    }
                    ArrayList negatives = new ArrayList();
                    for (float value : chunk) {
                        if (value < 0.0f) {
                            negatives.add(Float.valueOf(value));
                        }
                    }
                    // A chunk with no negatives uses -1.0E-7, so its lower point is a tiny
                    // negative of about -0.000316 rather than zero.
                    float negativeMean = negatives.isEmpty() ? -1.0E-7f : (float) ListUtils.average(negatives);
                    // For example, the chunk [0.25, 0.25, -0.09, -0.09] adds 0.5 and then -0.3.
                    this.points.add(Float.valueOf((float) Math.sqrt(positiveMean)));
                    this.points.add(Float.valueOf(-((float) Math.sqrt(-negativeMean))));
                    System.arraycopy(buffer, chunkSize, buffer, 0, this.writeIndex - chunkSize);
                    this.writeIndex = 0;
                }
                // start == last ends the loop after the final window that getLast reports.
                if (start == last) {
                    return;
                }
                start += step;
            }
        }
    }

    // Flushes the partially filled chunk into the points.
    @Override
    public final void finalize() {
        // As an override of Object.finalize, this can also be run by the garbage collector. Here a
        // chunk with no negatives falls back to -1.0E-5, giving about -0.00316, which is larger
        // than the value used for full chunks.
        int count = this.writeIndex;
        if (count > 0) {
            float[] chunk = ArraysKt.copyOfRange(this.buffer, 0, count);
            ArrayList positives = new ArrayList();
            for (float value : chunk) {
                if (value >= 0.0f) {
                    positives.add(Float.valueOf(value));
                }
            }
            float positiveMean = positives.isEmpty() ? 0.0f : (float) ListUtils.average(positives);
            ArrayList negatives = new ArrayList();
            for (float value : chunk) {
                if (value < 0.0f) {
                    negatives.add(Float.valueOf(value));
                }
            }
            float negativeMean = negatives.isEmpty() ? -1.0E-5f : (float) ListUtils.average(negatives);
            this.points.add(Float.valueOf((float) Math.sqrt(positiveMean)));
            this.points.add(Float.valueOf(-((float) Math.sqrt(-negativeMean))));
        }
    }
}
