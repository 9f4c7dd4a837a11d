/*
 * Converts interleaved multi-channel float audio between sample rates one buffer at a time,
 * keeping state across calls so that consecutive buffers join without gaps. resample records the
 * channel count and rate ratio and sizes a fresh output array. It then uses linear interpolation
 * when raising the rate and weighted averaging when lowering it; equal rates return the input
 * array itself. Both paths keep one frame in carryBuffer and a position or leftover weight in
 * phase, which the next call picks up, so buffers of one stream must arrive in order. Both paths
 * end in copyOutput, which trims the result to the samples written.
 */
package audio.resample2;

import audio.resample.MultiChannelResampler;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import collections.ListUtils;


import java.util.Collection;

import kotlin.ranges.IntRange;

public final class Resampler implements MultiChannelResampler {
    /**
     * Holds one frame (one value per channel) carried into the next call: the last input frame
     * reached when upsampling, or the partial weighted sum of an unfinished output frame when
     * downsampling.
     */
    public float[] carryBuffer = new float[0];
    /**
     * Set only by the downsampling path, when the input ran out before an output frame had its
     * full weight; the next downsampling call then resumes from carryBuffer instead of starting an
     * empty frame.
     */
    public boolean hasCarry = false;
    /**
     * When upsampling, this is the fractional position of the next output past the carried frame;
     * when downsampling, it is the weight the carried frame still needs. The start value of 1.0
     * makes the first upsampling call skip the carry loop, which needs a position below 1.
     */
    public float phase = 1.0f;
    /**
     * Input frames advanced per output frame (source rate over target rate): below 1 when
     * upsampling and above 1 when downsampling.
     */
    public float ratio;

    public float[] outputBuffer = new float[0];
    /**
     * Capacity of outputBuffer in samples; both paths stop producing output once it is reached.
     */
    public int outputLength;
    public int channelCount;

    @Override
    public float[] resample(float[] buffer, float currentSampleRate, float targetSampleRate, int channelCount) {
        this.channelCount = channelCount;

        // Example: 1024 stereo samples going from 44100 to 48000 Hz give a ratio of 0.91875 and
        // about 1114.8 doubled frames, so outputLength is 1115 * 2 + 2 = 2232 samples.
        final float sampleRateRatio = currentSampleRate / targetSampleRate;
        // Twice the expected output, rounded up to whole frames, plus one spare frame
        outputLength = (int) (Math.ceil(buffer.length * 2 * targetSampleRate / currentSampleRate / channelCount * 1.0000004768371582) * channelCount) + channelCount;
        ratio = sampleRateRatio;

        outputBuffer = new float[outputLength];
        // A changed count replaces the carried frame with zeros.
        if (carryBuffer.length != channelCount) {
            // Channel count has changed, so reallocate
            carryBuffer = new float[channelCount];
        }

        // With equal rates the caller's own array comes back uncopied, and the carry state is left
        // as it was.
        if (currentSampleRate == targetSampleRate) {
            return buffer;
        } else if (currentSampleRate < targetSampleRate) {
            return handleUpSample(buffer);
        } else {
            return handleDownSample(buffer);
        }
    }


    private float[] handleUpSample(final float[] buffer) {
        final int length = buffer.length;
        // Input must hold whole frames; a channel count of zero makes this modulo throw
        // ArithmeticException instead.
        if ((length % channelCount) != 0) {
            throw new IllegalStateException("Buffer was of incorrect sample length");
        }
        float[] output = null;
        if (length > 0) {
            int targetOffset = 0;
            // Positions below 1.0 lie between the carried frame (position 0) and this buffer's
            // first frame (position 1), so those outputs blend carryBuffer with the first frame.
            float srcPos = phase;
            for (; srcPos < 1.0f; srcPos += ratio) {
                final float rightWeight = srcPos % 1;
                final float leftWeight = 1 - rightWeight;
                phase = rightWeight;

                for (int chan = 0; chan < channelCount; ++chan) {
                    outputBuffer[targetOffset++] = leftWeight * carryBuffer[chan] + rightWeight * buffer[chan];
                }
            }
            // Rebases the position onto the new buffer, whose first frame is now position 0. For
            // example, with ratio 0.91875 and phase 0.675, one carry output is made at 0.675, and
            // then srcPos 1.59375 becomes 0.59375, which lies between frames 0 and 1.
            srcPos = srcPos - 1;
            // Interpolation reads the frame after offset, so the loop stops once offset reaches
            // the last frame.
            final int srcLimit = length - channelCount;
            int srcIndex = (int) Math.floor(srcPos);
            int offset = srcIndex * channelCount;
            while (targetOffset < outputLength && offset < srcLimit) {
                final float rightWeight = srcPos % 1;
                final float leftWeight = 1 - rightWeight;

                for (int chan = 0; chan < channelCount; ++chan) {
                    final float arg = leftWeight * buffer[offset + chan];
                    final float arg2 = rightWeight * buffer[offset + channelCount + chan];
                    outputBuffer[targetOffset++] = arg + arg2;
                }

                srcPos += ratio;
                srcIndex = (int) Math.floor(srcPos);
                offset = srcIndex * channelCount;
            }
            // The frame the loop stopped on becomes the left neighbour for the next call, and
            // phase keeps how far past it the next output lies. For mono frames 0 to 3 with ratio
            // 0.91875, outputs land at 0, 0.91875, 1.8375 and 2.75625, the loop stops at 3.675,
            // and frame 3 is carried with phase 0.675.
            for (int i = 0; i < channelCount; ++i) {
                carryBuffer[i] = buffer[offset + i];
            }
            phase = srcPos - srcIndex;
            output = copyOutput(targetOffset);
        }
        // Reached only for an empty input, which returns an empty array and leaves the carry state
        // untouched.
        if (output == null) {
            output = new float[0];
        }
        return output;
    }

    private float[] handleDownSample(final float[] input) {
        final int inputLength = input.length;
        final int channelCount = this.channelCount;
        if ((inputLength % channelCount) != 0) {
            throw new IllegalStateException("Buffer was of incorrect sample length.");
        }
        float[] output = null;
        if (inputLength > 0) {
            // A pending carry means the first output frame resumes a partial sum instead of
            // starting from zero.
            boolean needMoreLeft = !hasCarry;
            hasCarry = false;

            // leftPos and inputIndex count samples, not frames, and leftPos may be fractional;
            // inputIndex + 1 - leftPos is the share of the current frame not yet consumed, which
            // is 1 after a whole frame and less after a partial take.
            float leftPos = 0f;
            int outputIndex = 0;
            int inputIndex = 0;
            float[] mixBuffer = new float[channelCount];
            for (int channel = 0; channel < channelCount; ++channel) {
                mixBuffer[channel] = 0;
            }

            while (inputIndex < inputLength && outputIndex < outputLength) {
                final float weight;

                // A fresh output frame needs ratio worth of input, while a resumed one needs only
                // the weight left in phase.
                if (needMoreLeft) {
                    weight = ratio;
                    for (int channel = 0; channel < channelCount; channel++) {
                        mixBuffer[channel] = 0;
                    }
                } else {
                    weight = phase;
                    for (int channel = 0; channel < channelCount; channel++) {
                        mixBuffer[channel] = carryBuffer[channel];
                    }
                    needMoreLeft = true;
                }

                float remaining = weight;
                // Takes whole frames while they fit in the remaining weight, then a fraction of
                // the next one. For example, with ratio 1.5 and mono input a, b, c, the first
                // output takes a and half of b, giving (a + 0.5b) / 1.5, and the second takes the
                // rest of b and all of c, giving (0.5b + c) / 1.5.
                while (remaining > 0 && inputIndex < inputLength) {
                    final float leftWeight = inputIndex + 1 - leftPos;
                    if (remaining >= leftWeight) {
                        for (int channel = 0; channel < channelCount; channel++) {
                            mixBuffer[channel] += input[inputIndex++] * leftWeight;
                        }
                        leftPos = inputIndex;

                        remaining -= leftWeight;
                    } else {
                        // Only part of the next frame fits into the remaining weight
                        for (int channel = 0; channel < channelCount; ++channel) {
                            mixBuffer[channel] += input[inputIndex + channel] * remaining;
                        }
                        leftPos += remaining;
                        remaining = 0;
                        break;
                    }
                }

                // A full weight produces an output frame averaged by dividing by ratio; otherwise
                // the input ran out mid-frame, so the partial sum and the weight still needed are
                // kept for the next call.
                if (remaining <= 0) {
                    for (int channel = 0; channel < channelCount; ++channel) {
                        outputBuffer[outputIndex++] = mixBuffer[channel] / ratio;
                    }
                } else {
                    phase = remaining;
                    for (int channel = 0; channel < channelCount; channel++) {
                        carryBuffer[channel] = mixBuffer[channel];
                    }
                    hasCarry = true;
                    break;
                }
            }
            output = copyOutput(outputIndex);
        }
        if (output == null) {
            output = new float[0];
        }
        return output;
    }

    /**
     * Returns the first index samples of outputBuffer as a new array sized to what was written; if
     * that copy throws, the fallback builds the array through a list taken from a Kotlin IntRange,
     * which includes both of its ends.
     */
    public float[] copyOutput(int index) {
        float[] output;
        try {
            output = ArraysKt.copyOfRange(outputBuffer, 0, index);
        } catch (final Exception ex) {
            final float[] buffer = outputBuffer;
            final IntRange intRange = new IntRange(0, index);

            Collection list;
            if (intRange.isEmpty()) {
                list = EmptyList.INSTANCE;
            } else {
                final float[] slice = ArraysKt.copyOfRange(buffer, Integer.valueOf(0), Integer.valueOf(intRange.getLast()).intValue() + 1);
                list = kotlin.collections.ArraysKt.asList(slice);
            }
            output = ListUtils.toFloatArray(list);
        }
        return output;
    }
}
