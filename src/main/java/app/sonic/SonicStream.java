/*
 * Time-stretches and repitches interleaved 16-bit frames: processInput consumes the
 * numInputSamples frames in inputBuffer, appends the results to outputBuffer and raises
 * outputCount. findPitchPeriod, with downsample and searchPeriod, measures a pitch period, and
 * skipPitchPeriods or duplicatePitchPeriod then drops or repeats it. pendingSkip makes later steps
 * copy frames verbatim, even across calls. The output is then resampled by the chosen
 * MultiChannelResampler to shift pitch. sonicType decides whether speed/pitch or 1/pitch drives
 * the stretch, and in the Exoplayer mode the running totalInput and totalOutput steer
 * adaptiveRate.
 */
package app.sonic;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.ArraysKt;

import conversion.LazyKt;

import effects.ApiModule;

import java.util.Arrays;

import audio.resample2.Resampler;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.media2.ListFactory;

import kotlin.ranges.IntRange;

import audio.resample.InterleavedResampler;

import audio.resample.MultiChannelResampler;

import app.ui.animation.Interpolation;

public final class SonicStream {
    static {
        new ApiModule();
    }

    public float adaptiveRate;
    public final boolean active;
    public final int bufferSize;
    public final int maxPeriod;
    public final int minPeriod;
    public int minDiff;
    public int maxDiff;
    public int lastPeriod;
    public int lastMinDiff;
    public int numInputSamples;
    public int outputCount;
    public int pendingSkip;
    public final int numChannels;
    public float speed;
    public float pitch;
    public long totalInput;
    public long totalOutput;
    public final short[] pitchBuffer;
    public short[] inputBuffer;
    public short[] outputBuffer;
    public final MultiChannelResampler resampler;
    public final float frameRatio;
    public final int sampleRate;
    public final PlayerMode sonicType;
    /*
     * Counters of media3's Sonic that SonicAudioProcessor resets on flush (pitchFrameCount,
     * oldRatePosition, newRatePosition) and on resetEffects (volume); this stream's own counters
     * are numInputSamples, outputCount, pendingSkip, lastPeriod, totalInput and totalOutput.
     */
    public int pitchFrameCount;
    public int oldRatePosition;
    public int newRatePosition;
    public float volume = 1.0f;

    public SonicStream(int sampleRate, int numChannels, float speed, float pitch, int outputRate, Interpolation resamplerType, PlayerMode sonicType) {
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.speed = speed;
        this.pitch = pitch;
        this.sonicType = sonicType;
        this.frameRatio = (float)sampleRate / outputRate;
        MultiChannelResampler selected;
        // Only Linear and Smooth are handled; any other Interpolation constant throws
        // NoWhenBranchMatchedException.
        switch (resamplerType) {
            case Linear:
                selected = new Resampler();
                break;
            case Smooth:
                selected = new InterleavedResampler(numChannels);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.resampler = selected;
        this.adaptiveRate = 1.0f;
        this.active = true;
        // At 44100 Hz, minPeriod is 110 frames and maxPeriod is 678 frames. bufferSize, two
        // maximum periods or 1356 frames, is the span one period search reads, and the sample
        // arrays start at that many frames times numChannels.
        this.minPeriod = sampleRate / 400;
        this.maxPeriod = sampleRate / 65;
        this.bufferSize = this.maxPeriod * 2;
        this.pitchBuffer = new short[this.bufferSize];
        int bufferLength = this.bufferSize * numChannels;
        this.inputBuffer = new short[bufferLength];
        this.outputBuffer = new short[bufferLength];
        short[] spareBuffer = new short[bufferLength];
    }

    public final void appendToOutput(short[] samples, int offset, int count) {
        // offset and count are frames, not shorts. ensureCapacity may return a new array, so the
        // field is reassigned before copying.
        short[] output = this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputCount, count);
        int channels = this.numChannels;
        System.arraycopy(samples, offset * channels, output, this.outputCount * channels, channels * count);
        this.outputCount += count;
    }

    /** Averages groups of {@code skip} frames, all channels mixed, into the pitch buffer. */
    public final void downsample(short[] samples, int position, int skip) {
        // Writes bufferSize/skip values, reading that many groups of skip frames from position. At
        // 44100 Hz in stereo, skip 11 gives 123 values, each the integer mean of 22 shorts; skip 1
        // just mixes each frame's channels.
        int count = this.bufferSize / skip;
        int channels = this.numChannels;
        int samplesPerValue = skip * channels;
        int start = position * channels;
        for (int i = 0; i < count; ++i) {
            int sum = 0;
            for (int j = 0; j < samplesPerValue; ++j) {
                sum += samples[i * samplesPerValue + start + j];
            }
            int average = sum / samplesPerValue;
            this.pitchBuffer[i] = (short)average;
        }
    }

    public final short[] ensureCapacity(short[] buffer, int position, int count) {
        int channels = this.numChannels;
        int frames = buffer.length / channels;
        // position and count are frames. Growth keeps the contents and adds half the current
        // frames plus count, so 1356 frames with position 1300 and count 100 becomes 2134. Callers
        // must keep the returned array.
        if (position + count > frames) {
            buffer = Arrays.copyOf(buffer, (frames * 3 / 2 + count) * channels);
        }
        return buffer;
    }

    public final int findPitchPeriod(short[] samples, int position) {
        int skip;
        // skip is sampleRate/4000 by integer division, which is 11 at 44100; rates of 4000 or less
        // use 1.
        if (this.sampleRate > 4000) {
            skip = this.sampleRate / 4000;
        } else {
            skip = 1;
        }
        int channels = this.numChannels;
        int maxP = this.maxPeriod;
        int minP = this.minPeriod;
        int period;
        // Only mono input at skip 1 is searched in place, because searchPeriod compares single
        // shorts. Every other case first mixes the channels into pitchBuffer and searches it from
        // index 0, with the limits divided by skip.
        if (channels == 1 && skip == 1) {
            period = this.searchPeriod(samples, position, minP, maxP);
        } else {
            this.downsample(samples, position, skip);
            short[] downsampled = this.pitchBuffer;
            period = this.searchPeriod(downsampled, 0, minP / skip, maxP / skip);
            if (skip != 1) {
                // Refine the coarse estimate at full resolution in a narrow window around it
                int coarse = period * skip;
                // With skip 11, a coarse period of 20 gives 220 and a window of 176 to 264. Each
                // bound replaces minPeriod or maxPeriod only if it stays inside them.
                int margin = skip * 4;
                int low = coarse - margin;
                int high = coarse + margin;
                if (low >= minP) {
                    minP = low;
                }
                if (high <= maxP) {
                    maxP = high;
                }
                if (channels == 1) {
                    period = this.searchPeriod(samples, position, minP, maxP);
                } else {
                    // Multi-channel input is remixed at full resolution. pitchBuffer's 2·maxPeriod
                    // slots cover the farthest index the search reads.
                    this.downsample(samples, position, 1);
                    period = this.searchPeriod(downsampled, 0, minP, maxP);
                }
            }
        }
        int currentMinDiff = this.minDiff;
        int currentMaxDiff = this.maxDiff;
        boolean usePrevious = false;
        // minDiff and maxDiff come from the last searchPeriod call. The previous period is
        // returned when this search was flat, with the worst average difference at most three
        // times the best, and its best match is more than 1.5 times worse than last time's.
        // lastPeriod still takes the new estimate.
        if (currentMinDiff != 0 && this.lastPeriod != 0) {
            if (currentMaxDiff <= currentMinDiff * 3 && currentMinDiff * 2 > this.lastMinDiff * 3) {
                usePrevious = true;
            }
        }
        int result = usePrevious ? this.lastPeriod : period;
        this.lastMinDiff = currentMinDiff;
        this.lastPeriod = period;
        return result;
    }

    public final int searchPeriod(short[] samples, int position, int minP, int maxP) {
        int start = position * this.numChannels;
        // Candidates are ranked by average difference per frame, diff/period, compared by
        // cross-multiplying. Starting bestPeriod at 0 makes the first candidate win, strict tests
        // keep the shorter period on ties, and samples must hold start plus 2·maxP entries. With
        // maxP below minP no candidate is tried, and the division by bestPeriod throws.
        int bestPeriod = 0;
        int worstPeriod = 255;
        int bestDiff = 1;
        int worstDiff = 0;
        for (int period = minP; period <= maxP; ++period) {
            int diff = 0;
            for (int i = 0; i < period; ++i) {
                diff += Math.abs(samples[start + i] - samples[start + period + i]);
            }
            if (diff * bestPeriod < bestDiff * period) {
                bestPeriod = period;
                bestDiff = diff;
            }
            if (diff * worstPeriod > worstDiff * period) {
                worstPeriod = period;
                worstDiff = diff;
            }
        }
        this.minDiff = bestDiff / bestPeriod;
        this.maxDiff = worstDiff / worstPeriod;
        return bestPeriod;
    }

    public final int duplicatePitchPeriod(short[] samples, int position, float ratio, int period) {
        int newSamples;
        // ratio is input frames consumed per output frame and stays below 1; the return value
        // counts consumed frames only. With ratio 0.8 and period 200, pendingSkip is 600, so 200 +
        // 600 frames in give 400 + 600 out, a ratio of 0.8. Ratio 0.25 gives newSamples 66 and 266
        // frames out.
        if (ratio < 0.5f) {
            newSamples = Math.max(1, (int)(period * ratio / (1.0f - ratio)));
        } else {
            this.pendingSkip = Math.min(10000, (int)((2.0f * ratio - 1.0f) * period / (1.0f - ratio)));
            newSamples = period;
        }
        int total = period + newSamples;
        short[] output = this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputCount, total);
        int channels = this.numChannels;
        System.arraycopy(samples, position * channels, output, this.outputCount * channels, channels * period);
        // After one period is copied as is, newSamples frames come from
        // ApiModule.interpolateShortPlanes over the frames at position + period and at position.
        ApiModule.interpolateShortPlanes(newSamples, this.numChannels, this.outputBuffer, this.outputCount + period, samples, position + period, samples, position);
        this.outputCount += total;
        return newSamples;
    }

    public final int skipPitchPeriods(short[] samples, int position, float ratio, int period) {
        int newSamples;
        // ratio must exceed 1, and the caller adds period to the result, so newSamples + period
        // frames are consumed for newSamples written. Ratio 3 with period 200 writes 100 frames
        // for 300 in. Ratio 1.5 writes 200 frames for 400 in, then pendingSkip copies 200 more,
        // giving 600 in for 400 out.
        if (ratio >= 2.0f) {
            newSamples = (int)(period / (ratio - 1.0f));
        } else {
            this.pendingSkip = Math.min(10000, (int)((2.0f - ratio) * period / (ratio - 1.0f)));
            newSamples = period;
        }
        short[] output = this.outputBuffer = this.ensureCapacity(this.outputBuffer, this.outputCount, newSamples);
        ApiModule.interpolateShortPlanes(newSamples, this.numChannels, output, this.outputCount, samples, position, samples, position + period);
        this.outputCount += newSamples;
        return newSamples;
    }

    public final void processInput() {
        if (this.active) {
            float pitch = this.pitch;
            // When pitch and speed both lie within 0.00001 of 1, control drops to the end and all
            // pending input is copied straight to output. active is always true after
            // construction.
            if (pitch > 1.00001f || pitch < 0.99999f || this.speed > 1.00001f || this.speed < 0.99999f) {
                int maxRequired = this.bufferSize;
                int channels = this.numChannels;
                int rate = this.sampleRate;
                if (this.sonicType != PlayerMode.Exoplayer) {
                    // Here the stretch ratio is speed/pitch and the resampling factor is 1/pitch.
                    // Speed 1 with pitch 2 repeats periods to double the frames, then asks the
                    // resampler to go from 44100 Hz to 22050.
                    float tempo = this.speed / pitch;
                    float rateFactor = 1.0f / pitch;
                    int available = this.numInputSamples;
                    // A search reads bufferSize frames ahead, so with fewer frames pending the
                    // call returns and the input waits.
                    if (available < maxRequired) {
                        return;
                    }
                    if (!(tempo > 1.001f) && !(tempo < 0.999f)) {
                        this.appendToOutput(this.inputBuffer, 0, available);
                        this.numInputSamples = 0;
                    } else {
                        int position = 0;
                        do {
                            if (this.pendingSkip > 0) {
                                int count = Math.min(maxRequired, this.pendingSkip);
                                this.appendToOutput(this.inputBuffer, position, count);
                                this.pendingSkip -= count;
                                position += count;
                            } else {
                                int period = this.findPitchPeriod(this.inputBuffer, position);
                                if (tempo > 1.0f) {
                                    position += this.skipPitchPeriods(this.inputBuffer, position, tempo, period) + period;
                                } else {
                                    position += this.duplicatePitchPeriod(this.inputBuffer, position, tempo, period);
                                }
                            }
                        } while (position + maxRequired <= available);
                        // The loop stops with fewer than bufferSize frames left past position.
                        // That tail moves to the start of inputBuffer for the next call, and any
                        // unfinished pendingSkip carries over too.
                        int remaining = this.numInputSamples - position;
                        short[] input = this.inputBuffer;
                        System.arraycopy(input, position * channels, input, 0, channels * remaining);
                        this.numInputSamples = remaining;
                    }
                    if (!(rateFactor > 1.001f) && !(rateFactor < 0.999f)) {
                        return;
                    }
                    // All outputCount frames in outputBuffer are converted to floats, resampled
                    // and copied back over it, and outputCount becomes the resampled frame count.
                    float[] samples = ListFactory.toFloatArray(ArraysKt.sliceArray(this.outputBuffer, new IntRange(0, this.outputCount * channels - 1)));
                    float inputRate = rate;
                    short[] resampled = LazyKt.toShorts(this.resampler.resample(samples, inputRate, rateFactor * inputRate, channels));
                    this.totalOutput += (long)(resampled.length / channels);
                    int frames = this.outputCount = resampled.length / channels;
                    short[] previous = this.outputBuffer;
                    System.arraycopy(resampled, 0, this.outputBuffer = this.ensureCapacity(previous, frames, resampled.length - previous.length), 0, resampled.length);
                    return;
                }
                // The Exoplayer mode stretches by 1/pitch alone; speed only decides, above,
                // whether processing happens.
                float rateFactor = 1.0f / pitch;
                int available = this.numInputSamples;
                if (available < maxRequired) {
                    return;
                }
                if (!(rateFactor > 1.001f) && !(rateFactor < 0.999f)) {
                    this.appendToOutput(this.inputBuffer, 0, available);
                    this.numInputSamples = 0;
                    this.totalInput += (long)available;
                    this.totalOutput += (long)available;
                    return;
                }
                int position = 0;
                do {
                    if (this.pendingSkip > 0) {
                        int count = Math.min(maxRequired, this.pendingSkip);
                        this.appendToOutput(this.inputBuffer, position, count);
                        this.pendingSkip -= count;
                        position += count;
                    } else {
                        int period = this.findPitchPeriod(this.inputBuffer, position);
                        if (rateFactor > 1.0f) {
                            position += this.skipPitchPeriods(this.inputBuffer, position, rateFactor, period) + period;
                        } else {
                            position += this.duplicatePitchPeriod(this.inputBuffer, position, rateFactor, period);
                        }
                    }
                } while (position + maxRequired <= available);
                int remaining = this.numInputSamples - position;
                short[] input = this.inputBuffer;
                System.arraycopy(input, position * channels, input, 0, channels * remaining);
                this.numInputSamples = remaining;
                this.totalInput += (long)position;
                float[] samples = ListFactory.toFloatArray(ArraysKt.sliceArray(this.outputBuffer, new IntRange(0, this.outputCount * channels - 1)));
                float inputRate = rate;
                // adaptiveRate scales the target rate here. The value computed next, from the gap
                // between frames consumed (totalInput) and produced (totalOutput), applies from
                // the following call.
                short[] resampled = LazyKt.toShorts(this.resampler.resample(samples, inputRate, rateFactor * inputRate * this.adaptiveRate, channels));
                long produced = this.totalOutput += (long)(resampled.length / channels);
                // Steer the rate from the input/output frame balance, kept within 0.96..1.04
                this.adaptiveRate = ((this.totalInput - produced) / 1000 + 20) / 500.0f + 0.96f;
                this.adaptiveRate = Math.min(1.04f, this.adaptiveRate);
                this.adaptiveRate = Math.max(0.96f, this.adaptiveRate);
                int frames = this.outputCount = resampled.length / channels;
                short[] previous = this.outputBuffer;
                System.arraycopy(resampled, 0, this.outputBuffer = this.ensureCapacity(previous, frames, resampled.length - previous.length), 0, resampled.length);
                return;
            }
        }
        this.appendToOutput(this.inputBuffer, 0, this.numInputSamples);
        this.numInputSamples = 0;
    }
}
