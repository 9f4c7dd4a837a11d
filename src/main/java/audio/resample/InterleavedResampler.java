/*
 * Resamples interleaved multi-channel float audio by splitting it into one array per channel,
 * running each array through its own SincResampler, cutting every channel's output to the shortest
 * one and interleaving the results. The resamplers array persists between calls, so each channel's
 * buffered input, pending output and time offset carry over from one call to the next on the same
 * instance. Passing a channelCount that differs from the array length rebuilds the resamplers and
 * discards that carried state.
 */
package audio.resample;

import kotlin.collections.ArraysKt;

import kotlin.ranges.RangesKt;
import org.jetbrains.annotations.NotNull;


import kotlin.ranges.IntProgression;

public final class InterleavedResampler implements MultiChannelResampler {

    public final int channelCount;
    /**
     * One resampler per channel, indexed by the channel's slot within an interleaved frame;
     * initResamplers replaces the whole array.
     */
    public SincResampler[] resamplers;

    public InterleavedResampler(int channelCount) {
        this.channelCount = channelCount;
        initResamplers();
    }

    @NotNull
    @Override
    public final float[] resample(@NotNull float[] inputInterleaved__, float inputRate, float outputRate, int channelCount) {

        // Zero channels returns an empty array before the resamplers are touched.
        if (channelCount == 0) return new float[0];
        // A count different from the current number of resamplers rebuilds them, sized by the
        // argument, so the loops below can index every channel.
        if (channelCount != resamplers.length) {
            initResamplers(channelCount);
        }
        float[] inputInterleaved = inputInterleaved__;

        // Ratio of output to input rate, e.g. 44100 to 48000 gives about 1.088; processFloats
        // throws for ratios outside 0.1 to 4.0.
        double realFactor = (double) outputRate / inputRate;
        int n = channelCount;
        int n2 = inputInterleaved.length;

        // output capacity per channel, rounded up with a small margin
        int outSamples2 = (int) (Math.ceil(n2 * outputRate / inputRate / n * 1.0000004768371582d) * n) + n;

        // prepare output arrays
        float[][] outputArrays = new float[n][];

        for (int i3 = 0; i3 < n; i3++) {
            outputArrays[i3] = new float[outSamples2];

        }

        int channelCount2 = channelCount;

        float[][] res;

        // deinterleave
        if (channelCount2 == 0) {
            throw new IllegalStateException("Split channel error, channelCount can't be 0");
        }

        // Mono reuses the input array itself as the single channel.
        if (channelCount2 == 1) {
            res = new float[][]{inputInterleaved};
        } else {
            // Integer division drops a trailing partial frame, e.g. 7 floats in stereo give 3
            // frames and the last float is ignored.
            int samples = inputInterleaved.length / channelCount2;
            res = new float[channelCount2][];
            for (int i22 = 0; i22 < channelCount2; i22++) {
                float[] one = new float[samples];
                res[i22] = one;
            }

            for (int i3 = 0; i3 < channelCount2; i3++) {
                for (int i4 = 0; i4 < samples; i4++) {
                    // Frame i4 of channel i3 sits at channelCount*i4 + i3.
                    float s = inputInterleaved[channelCount2 * i4 + i3];
                    res[i3][i4] = s;
                }
            }
        }

        // Tracks the smallest number of samples any channel wrote, so the interleaved result has
        // only complete frames.
        int inSamples = Integer.MAX_VALUE;
        for (int i5 = 0; i5 < channelCount; i5++) {
            SincResampler resampler = resamplers[i5];
            float[] in = res[i5];
            float[] out = outputArrays[i5];
            // The buffer's position after the call is the count written, which can be less than
            // the input implies because the resampler keeps history and pending output back.
            ResampleOutput output = resampler.processFloats(realFactor, in, out);
            if (output.buffer.position() < inSamples) {
                inSamples = output.buffer.position();
            }
        }

        // cut output arrays to the shortest channel output
        float[][] outputsCut = new float[channelCount][];
        for (int i6 = 0; i6 < channelCount; i6++) {
            outputsCut[i6] = new float[inSamples];
        }

        int n3 = res.length;
        for (int i7 = 0; i7 < n3; i7++) {
            float[] copyOfRange = outputArrays[i7];
            float[] copyOf = ArraysKt.copyOfRange(copyOfRange, 0, inSamples);
            outputsCut[i7] = copyOf;
        }

        // interleave
        int n4 = outputsCut[0].length;
        int size = n4 * channelCount;
        float[] outInterleave = new float[size];
        for (int i8 = 0; i8 < size; i8++) {
            outInterleave[i8] = 0.0F;
        }

        float[][] arr = outputsCut;
        int i10 = channelCount;

        // Steps through the start index of each output frame: 0, channelCount, 2*channelCount, and
        // so on below size; an empty range skips the loop.
        IntProgression intProgression = RangesKt.step(RangesKt.until(0, size), i10);
        int progressionFirst = intProgression.getFirst();
        int progressionLast = intProgression.getLast();
        int progressionStep = intProgression.getStep();

        if ((progressionStep > 0 && progressionFirst <= progressionLast) || (progressionStep < 0 && progressionLast <= progressionFirst)) {
            while (true) {
                // Example: 2 channels at progressionFirst 6 is frame 3, writing out[6] from
                // channel 0 and out[7] from channel 1.
                int n7 = progressionFirst / channelCount;
                for (int channel = 0; channel < i10; channel++) {
                    outInterleave[progressionFirst + channel] = arr[channel][n7];
                }
                if (progressionFirst == progressionLast) break;
                progressionFirst += progressionStep;
            }
        }

        float[] resampledInterleaved = outInterleave;
        return resampledInterleaved;
    }

    /**
     * Rebuilds with the constructor's channel count, dropping all stream state.
     */
    public final void initResamplers() {
        initResamplers(channelCount);
    }

    /**
     * Only the first resampler computes the filter table; the others copy it through the copy
     * constructor, whose array clones give every channel its own buffers. A count of 0 yields an
     * empty array.
     */
    private void initResamplers(int count) {
        SincResampler resampler = new SincResampler();
        SincResampler[] sincResamplers = new SincResampler[count];

        for (int i = 0; i < count; i++) {
            if (i == 0) {
                sincResamplers[i] = resampler;
            } else {
                sincResamplers[i] = new SincResampler(resampler);
            }
        }

        resamplers = sincResamplers;
    }

}
