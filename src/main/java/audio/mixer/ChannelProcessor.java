/*
 * Overlap-based block processing per channel. Each block is prefixed with the tail kept from the
 * previous block, run through a SampleProcessor, and trimmed by half an overlap at each end so
 * consecutive outputs join up. Per-channel tails and overlap lengths persist between calls.
 * configure sizes them to the channel count and reset empties them, after which configure must run
 * again before process.
 */
package audio.mixer;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import processing.SampleProcessor;

import kotlin.ranges.IntRange;

public abstract class ChannelProcessor {
    public float gain;
    // The sample rate the state was built for (AudioEffectChain compares it with each block's).
    public float sampleRate;
    public int channelCount;
    public float[][] overlapTails;
    public Integer[] overlapLengths;

    public ChannelProcessor() {
        overlapTails = new float[0][];
        overlapLengths = new Integer[0];
    }

    public final float[][] process(float[][] channels, SampleProcessor sampleProcessor) {
        Intrinsics.checkNotNullParameter(channels, "channels");
        float[][] overlappedOutPlanar = new float[channelCount][];
        for (int i = 0; i < channelCount; i++) {
            overlappedOutPlanar[i] = new float[0];
        }
        for (int i = 0; i < channelCount; i++) {
            float[] mixedSamples = ArraysKt.plus(overlapTails[i], channels[i]);
            // Half the block, rounded down to an even count: 1000 gives 500, and 1002 or 1003 also
            // give 500.
            int overlapLength = channels[i].length / 4 * 2;
            overlapTails[i] = new float[overlapLength];

            for (int j = 0; j < overlapLength; j++) {
                overlapTails[i][j] = channels[i][channels[i].length - overlapLength + j];
            }
            sampleProcessor.process(mixedSamples);

            // Example: a first 1000-sample block keeps indices 0..749 (750 samples). The next
            // 1000-sample block, prefixed by the 500-sample tail, keeps 250..1249 (1000 samples).
            overlappedOutPlanar[i] = ArraysKt.sliceArray(mixedSamples,
                    new IntRange(overlapLengths[i] / 2, mixedSamples.length - overlapLength / 2 - 1));
            overlapLengths[i] = overlapLength;
        }
        return overlappedOutPlanar;
    }

    public final void reset() {
        overlapTails = new float[0][];
        overlapLengths = new Integer[0];
    }

    public final void configure(int channelCount, float gain) {
        this.gain = gain;
        this.channelCount = channelCount;
        // Existing tails survive when the count is unchanged, so changing only the gain keeps
        // overlap continuity.
        if (overlapTails.length != channelCount) {
            float[][] tails = new float[channelCount][];
            for (int i = 0; i < channelCount; i++) {
                tails[i] = new float[0];
            }
            this.overlapTails = tails;
            Integer[] lengths = new Integer[channelCount];
            for (int i = 0; i < channelCount; i++) {
                lengths[i] = 0;
            }
            this.overlapLengths = lengths;
        }
    }
}
