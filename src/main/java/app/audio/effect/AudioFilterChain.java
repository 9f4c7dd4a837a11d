/*
 * Runs one block of interleaved float audio through an effect list and returns it interleaved
 * again. processBuffer splits the samples into per-channel arrays and works in fixed stages. First
 * comes the first enabled auto-ducking filter, then a channel fill, then the first enabled delay.
 * Every other effect follows in list order, and last the first enabled master detector, whose
 * below-threshold activity list goes to onResult. The lazily built processors and the ducking,
 * delay and detector histories persist between calls, so blocks are expected in playback order.
 * The position field is only read here, never advanced.
 */
package app.audio.effect;

import android.util.Log;

import api.ApiModule;
import audio.AudioChannelInfo;
import audio.AudioTrackInfo;
import audio.AudioStubA;
import audio.AudioStubC;
import audio.AudioStubE;
import audio.AudioStubD;
import audio.AudioStubF;
import audio.AudioStubH;
import audio2.AudioEffectChain;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import com.bumptech.glide.d_2;
import dsp.ProcessArgs;
import audio.dynamics.DetectMode;
import audio.dynamics.DynamicsProcessor;
import audio.dynamics.EnvelopeFollower;
import audio.dynamics.ProcessorType;
import eq.BandEqFilter;
import app.audio.fader.FadeChannel;
import app.audio.fader.FadeState;
import app.audio.fader.Fader;
import kotlin.jvm.functions.Function1;
import app.utils.DecibelsKt;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.Lazy;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import app.media2.ListFactory;
import audio.mixer.ChannelProcessor;
import app.model2.ModelBuffer;
import app.license.ValueProvider;
import kotlin.ranges.IntProgression;
import luma.render.ChannelGain;
import render.ChannelPan;
import app.sonic.DuckingMasterActivity;
import app.sonic.ParamCallback;

public final class AudioFilterChain {

    /**
     * Receives the list of DuckingMasterActivity records built by the detector stage at the end of
     * processBuffer, once per block in which an enabled detector is present.
     */
    public final Function1 onResult;
    public final Function1 inputSpec;
    /**
     * Its getClass() call is the only use in processBuffer; the channel fill itself is done inline
     * by cloning arrays.
     */
    public final ApiModule channelMapper = new ApiModule();
    /**
     * Each Lazy creates its processor on first getValue() and then returns that same instance, so
     * filter state carries over from one block to the next.
     */
    public final Lazy gainFilterA = LazyKt.lazy(AudioComponentFactory.VOLUME_GAIN);
    public final Lazy gainFilterB = LazyKt.lazy(AudioComponentFactory.TRANSITION_GAIN);
    public final Lazy gainFilterC = LazyKt.lazy(AudioComponentFactory.TRACK_GAIN);
    /** The output gain's processor (a ChannelGain; SonicAudioProcessor applies gain above unity with its static applyGain). */
    public final Lazy gainProcessor = LazyKt.lazy(AudioComponentFactory.VOLUME_GAIN);
    public final Lazy panFilter = LazyKt.lazy(AudioComponentFactory.PAN);
    public final Lazy highPassFilter = LazyKt.lazy(AudioComponentFactory.HIGH_PASS);
    public final Lazy lowPassFilter = LazyKt.lazy(AudioComponentFactory.LOW_PASS);
    public final Lazy bandPassFilter = LazyKt.lazy(ValueProvider.BAND_PASS);
    public final Lazy reverbFilter = LazyKt.lazy(ValueProvider.DISTORTION);
    public final Lazy dynamicsProcessor = LazyKt.lazy(ValueProvider.DYNAMICS);
    public final Lazy expanderProcessor = LazyKt.lazy(ValueProvider.EXPANDER);
    public final Lazy notchFilter = LazyKt.lazy(AudioComponentFactory.HIGH_SHELF);
    public final Lazy peakingFilter = LazyKt.lazy(AudioComponentFactory.LOW_SHELF);
    public final Lazy shelfFilter = LazyKt.lazy(AudioComponentFactory.PARAMETRIC_EQ);
    public final Lazy graphicEqFilter = LazyKt.lazy(AudioComponentFactory.BAND_EQ);
    public final Lazy parametricEqFilter = LazyKt.lazy(ValueProvider.GRAPHIC_EQ);
    public final Lazy loudnessMeter = LazyKt.lazy(ValueProvider.DUCKING_DETECTOR); // Loudness Meter
    public final Lazy duckingMeter = LazyKt.lazy(ValueProvider.DUCKING_FADER);
    public final Lazy compressorDetector = LazyKt.lazy(ValueProvider.DELAY);
    public final Lazy dynamicsDetector = LazyKt.lazy(AudioComponentFactory.DYNAMICS_DETECTOR);
    /**
     * Overwritten with the balance of every PanFilter met in the effect loop, enabled or not.
     */
    public float pan;
    public float fadeInGain;
    /**
     * Overwritten with the factor of every VolumeFilter met in the effect loop, even a disabled
     * one.
     */
    public float fadeOutGain;
    /**
     * Playback position in microseconds; ducking and detector timestamps are computed relative to
     * it.
     */
    public long position;
    /**
     * Only used to size the delay history: smaller volumes give longer buffers once 1/volume/30
     * exceeds 1.
     */
    public float volume;
    /**
     * Effect objects in processing order; an empty list makes processBuffer hand back its input
     * untouched.
     */
    public List effects;

    /**
     * The first callback is stored as inputSpec and the second as onResult, so the argument order
     * matters to callers.
     */
    public AudioFilterChain(ParamCallback paramCallback, ParamCallback paramCallback2) {
        this.inputSpec = paramCallback;
        this.onResult = paramCallback2;
        this.volume = 1.0f;
        this.effects = EmptyList.INSTANCE;
        this.fadeInGain = 1.0f;
        this.fadeOutGain = 1.0f;
    }

    /**
     * The sample rate comes in as a float and is used both as a rate in Hz and to size histories.
     * isReversed only changes how ducking looks up master activity times.
     */
    public final ByteBuffer processBuffer(boolean isReversed, ByteBuffer input, float sampleRate, int channelCount) {
        // With no effects the original buffer object is returned, not a copy, so the caller gets
        // back exactly what it passed.
        if (this.effects.isEmpty()) {
            return input;
        }
        // The rest of the method treats this array as interleaved frames: sample i of channel j
        // sits at index i * channelCount + j.
        float[] readBytelArray = ListFactory.toFloatArray(d_2.q0(d_2.w(input)));

        // Checked before any division by channelCount, so a zero count fails fast instead of
        // dividing by zero.
        if (channelCount == 0) {
            throw new IllegalStateException("Split channel error, channelCount can't be 0");
        }
        float[][] readByteArray;
        if (channelCount == 1) {
            readByteArray = new float[][]{readBytelArray};
        } else {
            // Integer division drops a trailing partial frame; for example 11 samples over 2
            // channels give 5 frames, and the last sample is lost.
            int length = readBytelArray.length / channelCount;
            float[][] floatArray = new float[channelCount][];
            for (int j = 0; j < channelCount; j++) {
                floatArray[j] = new float[length];
            }
            for (int j = 0; j < channelCount; j++) {
                for (int i = 0; i < length; i++) {
                    floatArray[j][i] = readBytelArray[(i * channelCount) + j];
                }
            }
            readByteArray = floatArray;
        }

        // Only the first DuckingAutoFilter with isEnabled set is used; any later ones in the list
        // are ignored.
        Iterable description = this.effects;
        ArrayList arrayList = new ArrayList();
        for (Object element : description) {
            if (element instanceof DuckingAutoFilter) {
                arrayList.add(element);
            }
        }

        Object enabledDucking = null;
        Iterator duckingIterator = arrayList.iterator();

        while (true) {
            if (duckingIterator.hasNext()) {
                Object candidate = duckingIterator.next();
                if (((DuckingAutoFilter) candidate).isEnabled) {
                    enabledDucking = candidate;
                    break;
                }
            } else {
                break;
            }
        }

        DuckingAutoFilter duckingAutoFilter = (DuckingAutoFilter) enabledDucking;
        if (duckingAutoFilter != null) {
            // The Fader keeps per-channel history and envelope state between calls, which is why
            // it lives behind a Lazy field rather than being built per block.
            Fader fader = (Fader) this.duckingMeter.getValue();
            float attackTime = duckingAutoFilter.attackTimeMs;
            float releaseTime = duckingAutoFilter.releaseTimeMs;
            boolean hasActiveMaster = duckingAutoFilter.hasActiveMaster;
            long playPosition = this.position;
            fader.getClass();
            List list = duckingAutoFilter.duckingMasterTimeActivities;
            if (channelCount != 0) {
                // A change of sample rate or channel count resets the history length to two
                // seconds of samples per channel, e.g. 48000 Hz gives 96000.
                if (!(fader.level == sampleRate) || fader.inputCount != channelCount) {
                    fader.level = sampleRate;
                    fader.inputCount = channelCount;
                    fader.outputCount = (int) sampleRate * 2;
                }
                // duckingGain is in decibels; it is turned into a linear level below and also
                // preloaded into the fade-out followers in start/end mode.
                float duckingGain = duckingAutoFilter.duckingGain;
                // The per-channel history, write offsets, envelope followers and states are
                // rebuilt when the channel count or the history length changes.
                if (fader.gainMatrix.length != channelCount || fader.gainMatrix[0].length != fader.outputCount) {
                    // Fresh history buffers start silent, and every write offset starts at 0.
                    float[][] arrayOfFloatArray = new float[channelCount][];
                    for (int ch = 0; ch < channelCount; ch++) {
                        int size = fader.outputCount;
                        float[] channelBuffer = new float[size];
                        for (int k = 0; k < size; k++) {
                            channelBuffer[k] = 0.0f;
                        }
                        arrayOfFloatArray[ch] = channelBuffer;
                    }
                    fader.gainMatrix = arrayOfFloatArray;
                    int[] intArrayOf = new int[channelCount];
                    for (int ch = 0; ch < channelCount; ch++) {
                        intArrayOf[ch] = 0;
                    }
                    fader.channelMap = intArrayOf;
                    // Two followers per channel: fadeInFilters track the incoming signal level,
                    // while fadeOutFilters are handed to computeGain through the fader.
                    EnvelopeFollower[] arrayOfLinearEnvelopeFollowImpl = new EnvelopeFollower[channelCount];
                    for (int ch = 0; ch < channelCount; ch++) {
                        arrayOfLinearEnvelopeFollowImpl[ch] = new EnvelopeFollower(sampleRate, DetectMode.Peak, 22);
                        arrayOfLinearEnvelopeFollowImpl[ch].setAttackTime(1000.0f);
                        arrayOfLinearEnvelopeFollowImpl[ch].setReleaseTime(1000.0f);
                    }
                    fader.fadeInFilters = arrayOfLinearEnvelopeFollowImpl;
                    EnvelopeFollower[] envelopeFollowerArray = new EnvelopeFollower[channelCount];
                    for (int ch = 0; ch < channelCount; ch++) {
                        envelopeFollowerArray[ch] = new EnvelopeFollower(sampleRate, DetectMode.Peak, 22);
                        envelopeFollowerArray[ch].setAttackTime(1000.0f);
                        envelopeFollowerArray[ch].setReleaseTime(1000.0f);
                    }
                    fader.fadeOutFilters = envelopeFollowerArray;
                    FadeState[] arrayOfStates;
                    // With an active master in start/end mode, the fade-out envelope starts
                    // already at the ducked level and every state is Active, so the first block is
                    // ducked at once instead of fading down.
                    if (hasActiveMaster && duckingAutoFilter.isStartEndTimeMode) {
                        for (int ch = 0; ch < channelCount; ch++) {
                            envelopeFollowerArray[ch].envelope = DecibelsKt.dbToLinear(duckingGain);
                        }
                        arrayOfStates = new FadeState[channelCount];
                        for (int ch = 0; ch < channelCount; ch++) {
                            arrayOfStates[ch] = FadeState.Active;
                        }
                    } else {
                        arrayOfStates = new FadeState[channelCount];
                        for (int ch = 0; ch < channelCount; ch++) {
                            arrayOfStates[ch] = FadeState.Inactive;
                        }
                    }
                    fader.states = arrayOfStates;
                }
                // masterGain caches the dB value, so dbToLinear runs only when the ducking amount
                // actually changes.
                if (!(fader.masterGain == duckingGain)) {
                    fader.masterGain = duckingGain;
                    fader.duckLevel = DecibelsKt.dbToLinear(duckingGain);
                }
                // Only channel 0's state is checked, on the basis that all channels share one
                // state while a master is inactive.
                if (hasActiveMaster || fader.states[0] != FadeState.Inactive) {
                    // Skips processing only when a master is active outside start/end mode with no
                    // activity records and the fader idle; any other combination that reaches this
                    // line processes the block.
                    if (!hasActiveMaster || duckingAutoFilter.isStartEndTimeMode || !list.isEmpty() || fader.states[0] != FadeState.Inactive) {
                        // Every channel is assumed to hold as many frames as channel 0.
                        int frameLength = readByteArray[0].length;
                        for (int ch = 0; ch < channelCount; ch++) {
                            // When the new frame would run past the history end, the oldest
                            // frameLength samples are dropped by shifting left. For example,
                            // offset 95000 plus 2048 frames exceeds 96000, so the offset falls
                            // back to 92952.
                            if (fader.channelMap[ch] + frameLength > fader.outputCount) {
                                float[] history = fader.gainMatrix[ch];
                                System.arraycopy(history, frameLength, history, 0, fader.outputCount - frameLength);
                                fader.channelMap[ch] = fader.channelMap[ch] - frameLength;
                            }
                            // The block is appended to the history so that gains are applied in
                            // place there and then copied back to the output.
                            System.arraycopy(readByteArray[ch], 0, fader.gainMatrix[ch], fader.channelMap[ch], frameLength);
                            int end = fader.channelMap[ch] + frameLength;
                            for (int idx = fader.channelMap[ch]; idx < end; idx++) {
                                float envelope = fader.fadeInFilters[ch].follow(fader.gainMatrix[ch][idx]);
                                float gain;
                                // In start/end mode the ducking decision is simply whether a
                                // master is active; otherwise it is looked up per sample from the
                                // master activity timeline.
                                if (duckingAutoFilter.isStartEndTimeMode) {
                                    gain = fader.computeGain(hasActiveMaster, ch, attackTime, releaseTime, idx, envelope);
                                } else {
                                    // offset is the sample's position within this block, which
                                    // together with the sample rate gives its time offset in
                                    // microseconds.
                                    int offset = idx - fader.channelMap[ch];
                                    long absoluteStartPosition = duckingAutoFilter.playAssetAbsoluteStartPositionUs;
                                    long playAssetOffsetTime = duckingAutoFilter.playAssetOffsetUs;
                                    // index of the master activity that applies to this sample, -1 if none
                                    int activityIndex = -1;
                                    // Played in reverse, time runs backwards from the play
                                    // position. The first activity later than 0.7 s before that
                                    // time is used: at a time of 5,000,000 µs with activities at
                                    // 4,000,000 and 4,500,000, the cut-off is 4,300,000, so index
                                    // 1 wins.
                                    if (isReversed) {
                                        long reversedTime = playPosition - (long) (offset * 1000000.0f / sampleRate + absoluteStartPosition - playAssetOffsetTime);
                                        int index = 0;

                                        for (DuckingMasterActivity aDuckingMasterTimeActivitiesList : (List<DuckingMasterActivity>) list) {
                                            if (aDuckingMasterTimeActivitiesList.positionUs > reversedTime - 700000L) {
                                                activityIndex = index;
                                                break;
                                            }
                                            index++;
                                        }
                                    } else {
                                        // Played forwards, the search runs from the end of the
                                        // list for the last activity that started before the
                                        // sample time plus 0.15 s. At 2,000,000 µs with activities
                                        // at 1,000,000, 2,100,000 and 2,500,000, the cut-off is
                                        // 2,150,000, giving index 1.
                                        long forwardTime = playPosition + (long) (offset * 1000000.0f / sampleRate + absoluteStartPosition - playAssetOffsetTime);
                                        ListIterator listIterator = list.listIterator(list.size());
                                        while (listIterator.hasPrevious()) {
                                            if (((DuckingMasterActivity) listIterator.previous()).positionUs < forwardTime + 150000L) {
                                                // After previous(), nextIndex() is the index of the
                                                // element just returned, so this is the matching
                                                // activity's position in the list.
                                                activityIndex = listIterator.nextIndex();
                                                break;
                                            }
                                        }
                                    }
                                    // With no matching activity, the sample is treated as having
                                    // no master below threshold.
                                    if (activityIndex == -1) {
                                        gain = fader.computeGain(false, ch, attackTime, releaseTime, idx, envelope);
                                    } else {
                                        gain = fader.computeGain(((DuckingMasterActivity) list.get(activityIndex)).belowThreshold, ch, attackTime, releaseTime, idx, envelope);
                                    }
                                }
                                float[] channelHistory = fader.gainMatrix[ch];
                                // The gain is applied to the stored history sample and then copied
                                // to the output at the same position relative to the block start.
                                channelHistory[idx] = gain * channelHistory[idx];
                                readByteArray[ch][idx - fader.channelMap[ch]] = fader.gainMatrix[ch][idx];
                            }
                            // Advancing the write offset after the block keeps the next block
                            // appended right after this one in the history.
                            fader.channelMap[ch] = fader.channelMap[ch] + frameLength;
                        }
                    }
                }
            }
        }

        // Only the first FillChannelsFilter in the list is looked at; the fill only happens when
        // there are at least two channels.
        Object fillEffect = null;
        for (Object effect : this.effects) {
            if (effect instanceof FillChannelsFilter) {
                fillEffect = effect;
                break;
            }
        }

        AudioEffect audioEffect = (AudioEffect) fillEffect;
        if (audioEffect != null) {
            FillChannelsFilter channelsFilter = (FillChannelsFilter) audioEffect;
            ApiModule filterDynamics = this.channelMapper;
            ChannelsType2 channelsType2 = channelsFilter.channelsType;
            filterDynamics.getClass();
            // Filling copies the samples, so each channel keeps its own array and a later in-place
            // change to one channel leaves the other alone.
            if (channelCount >= 2) {
                switch (channelsType2) {
                    case FillFromLeft:
                        readByteArray[1] = readByteArray[0].clone();
                        break;
                    case FillFromRight:
                        readByteArray[0] = readByteArray[1].clone();
                        break;
                    default:
                        break;
                }
            }
        }

        // DelayFilter
        Object delayEffect = null;
        // Only the first DelayFilter with isEnabled set is applied; it runs before the ordered
        // effect loop, whatever its place in the list.
        for (Object effect : this.effects) {
            if (effect instanceof DelayFilter && ((DelayFilter) effect).isEnabled) {
                delayEffect = effect;
                break;
            }
        }

        AudioEffect delayFilter = (AudioEffect) delayEffect;
        if (delayFilter != null) {
            DelayFilter delay = (DelayFilter) delayFilter;
            // The ModelBuffer holds one delay history per channel plus write offsets, kept across
            // calls so echoes can reach back into earlier blocks.
            ModelBuffer bufferDelay = (ModelBuffer) this.compressorDetector.getValue();
            float volumeLevel = this.volume;
            // Maps feedBack onto a gain starting at 0.5: 0 gives 0.5 and 100 gives 1.0.
            float feedbackGain = delay.feedBack / 200f + 0.5f;
            // dryWet is a percentage, so 30 mixes 30% delayed signal with 70% original.
            float wetRatio = delay.dryWet / 100f;

            bufferDelay.getClass();
            // scale and index remember the rate and channel count the buffers were built for;
            // either changing rebuilds the whole delay state.
            int sameRate = sampleRate == bufferDelay.scale ? 1 : 0;

            ChannelProcessor state = bufferDelay.state;
            if (sameRate == 0 || bufferDelay.index != channelCount) {
                // The processor is set up for a single channel because each channel's delayed
                // block is passed through it separately below.
                state.configure(1, sampleRate);
                bufferDelay.scale = sampleRate;
                bufferDelay.index = channelCount;
                // Holds three seconds of history, stretched when 1/volume/30 exceeds 1. At 48000
                // Hz and volume 1 this is 144000 samples; at volume 0.01 about 480000.
                float max = Math.max(1f, 1f / volumeLevel / 30);
                int maxDelaySeconds = 3;
                bufferDelay.count = MathKt.roundToInt(maxDelaySeconds * sampleRate * max);

                float[][] numArray = new float[channelCount][];

                for (int i = 0; i < channelCount; i++) {
                    int count = bufferDelay.count;
                    float[] array = new float[count];

                    for (int h = 0; h < count; h++) {
                        array[h] = 0f;
                    }

                    numArray[i] = array;
                }

                bufferDelay.matrices = numArray;


                int[] indices = new int[channelCount];

                for (int i = 0; i < indices.length; i++) {
                    indices[i] = 0;
                }

                bufferDelay.indices = indices;
            }

            // Loops over the arrays actually present, which after a fill still equals
            // channelCount.
            int channels = readByteArray.length;
            for (int i = 0; i < channels; i++) {
                int length = readByteArray[i].length;

                // As in the ducking history, overflow discards the oldest length samples and moves
                // the write offset back by the same amount.
                if (bufferDelay.indices[i] + length > bufferDelay.count) {
                    float[] history = bufferDelay.matrices[i];
                    System.arraycopy(history, length, history, 0, bufferDelay.count - length);
                    bufferDelay.indices[i] -= length;
                }

                // The dry block is stored first so that the delayed read and the feedback below
                // see it in the history.
                System.arraycopy(readByteArray[i], 0, bufferDelay.matrices[i], bufferDelay.indices[i], length);

                float delayTime = delay.delayTimeSec;
                if (delayTime > 0) {
                    // The delay time is in seconds, so 0.25 s at 44100 Hz is 11025 samples.
                    int delayInSamples = MathKt.roundToInt(delayTime * sampleRate);

                    int startIndex = bufferDelay.indices[i] - delayInSamples;

                    // Echoes start only once the history holds enough samples ahead of the write
                    // offset; until then the block passes through dry.
                    if (startIndex >= 0) {
                        float[] delayedSamples = new float[length];

                        System.arraycopy(bufferDelay.matrices[i], startIndex, delayedSamples, 0, delayedSamples.length);
                        // The delayed copy is low-passed with the filter's cutoff, using the same
                        // final argument as the low-pass branch in the effect loop.
                        ProcessArgs processArgs = new ProcessArgs(0.0f, delay.lowpassCutoffFreq, state.gain, 3);
                        float[] result = state.process(new float[][]{delayedSamples}, processArgs)[0];

                        for (int j = bufferDelay.indices[i]; j < length + bufferDelay.indices[i]; j++) {
                            int bufferIndex = j - bufferDelay.indices[i];
                            if (bufferIndex < result.length) {
                                // Feedback adds the echo into the history at the current write
                                // position, so it is read again after another delay and repeats,
                                // decaying when the gain is under 1.
                                bufferDelay.matrices[i][j] += result[bufferIndex] * feedbackGain;
                                // Mixes the filtered echo with the dry signal by the wet ratio.
                                readByteArray[i][bufferIndex] = (result[bufferIndex] * wetRatio) + (readByteArray[i][bufferIndex] * (1 - wetRatio));
                            } else {
                                // If the filter returned fewer samples than the block, the rest
                                // uses the unfiltered delayed samples.
                                bufferDelay.matrices[i][j] += delayedSamples[bufferIndex] * feedbackGain;
                                readByteArray[i][bufferIndex] = (delayedSamples[bufferIndex] * wetRatio) + (readByteArray[i][bufferIndex] * (1 - wetRatio));
                            }
                        }
                    }
                }

                // The peak is measured after mixing, per channel, to decide whether the channel
                // needs scaling down.
                float peak = 0.0f;

                for (float floatValue : readByteArray[i]) {
                    peak = Math.max(peak, Math.abs(floatValue));
                }

                // The limit is the peak with 5% headroom; scaling only happens when this exceeds
                // full scale, e.g. a peak of 1.2 gives a limit of 1.26.
                float limit = peak * 1.05f;
                if (limit > 1f) {
                    // each sample is scaled relative to the previously written one
                    float previous = readByteArray[i][0];
                    int sampleCount = readByteArray[i].length;
                    for (int ij = 0; ij < sampleCount; ij++) {
                        float[] samples = readByteArray[i];
                        previous = (samples[ij] - previous + previous) / limit;
                        samples[ij] = previous;
                    }
                }

                // The offset advances only after the history has been written and the feedback
                // added for the whole block.
                bufferDelay.indices[i] += length;
            }
        }

        // Every effect type below runs in the order the list gives, so moving an effect in the
        // list changes the sound.
        for (AudioEffect audioEffect2 : (List<AudioEffect>) this.effects) {
            if (audioEffect2 instanceof TrackVolumeFilter) {
                TrackVolumeFilter trackVolumeFilter = (TrackVolumeFilter) audioEffect2;
                // A factor of exactly 1 is skipped, since it would not change the samples.
                if (!(trackVolumeFilter.factor == 1.0f)) {
                    ChannelGain chanGain = (ChannelGain) this.gainFilterC.getValue();
                    float factor = trackVolumeFilter.factor;
                    chanGain.getClass();
                    ChannelGain.applyGain(readByteArray, factor);
                }
            } else if (audioEffect2 instanceof VolumeFilter) {
                VolumeFilter volumeFilter = (VolumeFilter) audioEffect2;
                // The factor is recorded before the enabled check, so fadeOutGain follows even a
                // disabled volume filter.
                this.fadeOutGain = volumeFilter.factor;
                if (volumeFilter.isEnabled) {
                    ChannelGain channelGain = (ChannelGain) this.gainFilterA.getValue();
                    float volFactor = volumeFilter.factor;
                    channelGain.getClass();
                    ChannelGain.applyGain(readByteArray, volFactor);
                }
            } else if (audioEffect2 instanceof PanFilter) {
                PanFilter panFilter = (PanFilter) audioEffect2;
                // The balance is stored in the pan field before any check, even when the filter is
                // disabled or the value is zero.
                float panValue = this.pan = panFilter.balance;
                if (panFilter.isEnabled) {
                    if (!(panValue == 0.0f)) {
                        ChannelPan channelPan = (ChannelPan) this.panFilter.getValue();
                        channelPan.getClass();
                        // A balance outside -1..1 throws here, which aborts the whole block.
                        if (panFilter.balance <= 1.0f && panFilter.balance >= -1.0f) {
                            // A mono track is left unchanged with a warning.
                            if (channelCount == 1) {
                                Log.w("PanAudioFilter:", "Try applying Pan audio filter to mono sound track");
                            } else if (!(panFilter.balance == 0.0f)) {

                                float[][] floatArray = new float[channelCount][];
                                for (int i = 0; i < channelCount; i++) {
                                    floatArray[i] = readByteArray[i];
                                }

                                // A negative balance attenuates channel 0 by balance + 1, e.g.
                                // -0.25 keeps 75%. A positive balance attenuates channel 1 by 1 -
                                // balance. Scaled samples are capped at 0.9999695, and the arrays
                                // are changed in place.
                                if (panFilter.balance < 0.0f) {
                                    float[] floatArray1 = readByteArray[0];
                                    for (int i = 0; i < floatArray1.length; i++) {
                                        floatArray1[i] *= (panFilter.balance + 1.0f);
                                        floatArray1[i] = Math.min(0.9999695f, floatArray1[i]);
                                    }
                                    floatArray[0] = floatArray1;
                                    floatArray[1] = readByteArray[1];
                                } else {
                                    floatArray[0] = readByteArray[0];
                                    float[] floatArray1 = readByteArray[1];
                                    for (int i = 0; i < floatArray1.length; i++) {
                                        floatArray1[i] *= (1.0f - panFilter.balance);
                                        floatArray1[i] = Math.min(0.9999695f, floatArray1[i]);
                                    }
                                    floatArray[1] = floatArray1;
                                }
                                // Only channels 0 and 1 are scaled. Any further channels pass
                                // through as they came in.
                                readByteArray = floatArray;
                            }
                        } else {
                            throw new IllegalArgumentException("volume factor out of band");
                        }
                    }
                }
            } else if (audioEffect2 instanceof HighPassFilter) {
                // Each filter branch reconfigures its processor for the current channel count and
                // rate on every block, then replaces the channel arrays with what process returns.
                HighPassFilter highPassFilter = (HighPassFilter) audioEffect2;
                if (highPassFilter.isEnabled) {
                    Lazy lazyHighPassFilter = this.highPassFilter;
                    ((AudioStubC) lazyHighPassFilter.getValue()).configure(channelCount, sampleRate);
                    ChannelProcessor processor = (AudioStubC) lazyHighPassFilter.getValue();
                    processor.getClass();
                    // High-pass takes resonance first and cutoff second, and reuses the
                    // processor's own gain field.
                    ProcessArgs processArgs = new ProcessArgs(highPassFilter.resonance, highPassFilter.cutoffFreq, processor.gain, 1);
                    readByteArray = processor.process(readByteArray, processArgs);
                }
            } else if (audioEffect2 instanceof LowPassFilter) {
                LowPassFilter lowPassFilter = (LowPassFilter) audioEffect2;
                if (lowPassFilter.isEnabled) {
                    Lazy lazyValue = this.lowPassFilter;
                    ((AudioStubD) lazyValue.getValue()).configure(channelCount, sampleRate); // channels init
                    ChannelProcessor dspCore6 = (AudioStubD) lazyValue.getValue();
                    dspCore6.getClass();
                    ProcessArgs processArgs = new ProcessArgs(lowPassFilter.resonance, lowPassFilter.cutoffFreq, dspCore6.gain, 3);

                    readByteArray = dspCore6.process(readByteArray, processArgs);
                }
            } else if (audioEffect2 instanceof BandPassFilter) {
                BandPassFilter bandPassFilter = (BandPassFilter) audioEffect2;
                if (bandPassFilter.isEnabled) {
                    Lazy lazyValue = this.bandPassFilter;
                    ((AudioStubA) lazyValue.getValue()).configure(channelCount, sampleRate);
                    ChannelProcessor dspCore = (AudioStubA) lazyValue.getValue();
                    dspCore.getClass();
                    ProcessArgs processArgs = new ProcessArgs(bandPassFilter.frequency, bandPassFilter.bandWidth, dspCore.gain, 0);
                    readByteArray = dspCore.process(readByteArray, processArgs);
                }
            } else if (audioEffect2 instanceof DistortionFilter) {
                DistortionFilter distortionFilter = (DistortionFilter) audioEffect2;
                if (distortionFilter.isEnabled) {
                    Lazy lazyValue = this.reverbFilter;
                    ((AudioEffectChain) lazyValue.getValue()).prepare(channelCount, sampleRate);
                    readByteArray = ((AudioEffectChain) lazyValue.getValue()).applyDistortion(readByteArray, sampleRate, channelCount, distortionFilter.delayMs, distortionFilter.decayFactor, distortionFilter.delayMix, distortionFilter.ringModFreq1, distortionFilter.ringModFreq2, distortionFilter.ringModBalance, distortionFilter.ringModMix, distortionFilter.decimation, distortionFilter.rounding, distortionFilter.decimationMix, distortionFilter.linearTerm, distortionFilter.squaredTerm, distortionFilter.cubicTerm, distortionFilter.polynomialMix, distortionFilter.softClipGain, distortionFilter.wetDryMix);
                }
            } else if (audioEffect2 instanceof LimiterFilter) {
                LimiterFilter limiterFilter = (LimiterFilter) audioEffect2;
                // Limiter and compressor share one DynamicsProcessor instance, and its return
                // value is not assigned. Any effect must therefore reach the caller through the
                // arrays passed in.
                if (limiterFilter.isEnabled) {
                    ((DynamicsProcessor) this.dynamicsProcessor.getValue()).applyDynamics(readByteArray, sampleRate, channelCount, ProcessorType.Limiter, limiterFilter.attackTimeMs, limiterFilter.releaseTimeMs, limiterFilter.inputGain, 0.0f, limiterFilter.limitThreshold, 10.0f, 10.0f);
                }
            } else if (audioEffect2 instanceof Compressor) {
                Compressor compressor = (Compressor) audioEffect2;
                if (compressor.isEnabled) {
                    ((DynamicsProcessor) this.dynamicsProcessor.getValue()).applyDynamics(readByteArray, sampleRate, channelCount, ProcessorType.Compressor, compressor.attackTimeMs, compressor.releaseTimeMs, 0.0f, 0.0f, compressor.compressionThreshold, 10.0f, compressor.headRoom);
                }
            } else if (audioEffect2 instanceof Expander) {
                Expander expander = (Expander) audioEffect2;
                // The expander has its own processor instance, so its state stays separate from
                // the limiter and compressor.
                if (expander.isEnabled) {
                    ((DynamicsProcessor) this.expanderProcessor.getValue()).applyDynamics(readByteArray, sampleRate, channelCount, ProcessorType.DownwardExpander, expander.attackTimeMs, expander.releaseTimeMs, 0.0f, expander.masterGain, expander.expansionThreshold, expander.expansionRatio, 10.0f);
                }
            } else if (audioEffect2 instanceof HighShelfFilter) {
                HighShelfFilter highShelfFilter = (HighShelfFilter) audioEffect2;
                // The shelf filters pass cutoff and gain in different orders: high shelf puts
                // cutoff first, low shelf puts gain first.
                if (highShelfFilter.isEnabled) {
                    Lazy lazyValue = this.notchFilter;
                    ((AudioStubE) lazyValue.getValue()).configure(channelCount, sampleRate);
                    ChannelProcessor processor = (AudioStubE) lazyValue.getValue();
                    processor.getClass();
                    ProcessArgs processArgs = new ProcessArgs(highShelfFilter.cutoffFreq, highShelfFilter.gain, processor.gain, 2);
                    readByteArray = processor.process(readByteArray, processArgs);
                }
            } else if (audioEffect2 instanceof LowShelfFilter) {
                LowShelfFilter lowShelfFilter = (LowShelfFilter) audioEffect2;
                if (lowShelfFilter.isEnabled) {
                    Lazy lazyValue = this.peakingFilter;
                    ((AudioStubF) lazyValue.getValue()).configure(channelCount, sampleRate);
                    ChannelProcessor dspCore4 = (AudioStubF) lazyValue.getValue();
                    dspCore4.getClass();
                    ProcessArgs processArgs = new ProcessArgs(lowShelfFilter.gain, lowShelfFilter.cutoffFreq, dspCore4.gain, 4);
                    readByteArray = dspCore4.process(readByteArray, processArgs);
                }
            } else if (audioEffect2 instanceof ParametricEQFilter) {
                ParametricEQFilter parametricEQFilter = (ParametricEQFilter) audioEffect2;
                if (parametricEQFilter.isEnabled) {
                    Lazy lazyValue = this.shelfFilter;
                    ((AudioStubH) lazyValue.getValue()).configure(channelCount, sampleRate);
                    ChannelProcessor dspCore5 = (AudioStubH) lazyValue.getValue();
                    dspCore5.getClass();
                    ProcessArgs processArgs = new ProcessArgs(parametricEQFilter.frequency, parametricEQFilter.q, parametricEQFilter.gain, dspCore5.gain);
                    readByteArray = dspCore5.process(readByteArray, processArgs);
                }
            } else if (audioEffect2 instanceof NBandEQFilter) {
                NBandEQFilter nBandEQFilter = (NBandEQFilter) audioEffect2;
                if (nBandEQFilter.isEnabled) {
                    // The info object's gain field is set to the sample rate and its sampleRate
                    // field to the channel count. The test below therefore checks the channel
                    // count.
                    Lazy lazyValue = this.graphicEqFilter;
                    (((AudioChannelInfo) lazyValue.getValue())).gain = (sampleRate);
                    (((AudioChannelInfo) lazyValue.getValue())).sampleRate = (channelCount);
                    AudioChannelInfo dspTrack = (AudioChannelInfo) lazyValue.getValue();
                    dspTrack.getClass();
                    List bandEQList = nBandEQFilter.bandEQList;
                    // Band filters are rebuilt when their number differs from the band list or
                    // when the first band's stored value no longer matches the info's value.
                    if (dspTrack.sampleRate != 0) {
                        if (!(dspTrack.tracks.length == bandEQList.size()) || (!bandEQList.isEmpty() && !(dspTrack.tracks[0].filterType == 4 ? dspTrack.tracks[0].sampleRate == dspTrack.sampleRate : dspTrack.tracks[0].sampleRate == dspTrack.sampleRate))) {
                            int size = bandEQList.size();
                            BandEqFilter[] arrayOfDspFoundation = new BandEqFilter[size];
                            for (int i = 0; i < size; i++) {
                                arrayOfDspFoundation[i] = new BandEqFilter(dspTrack, dspTrack.sampleRate);
                            }
                            dspTrack.tracks = arrayOfDspFoundation;
                        }
                        // Bands run one after another, each on the previous band's output, and
                        // each is given 1/bandWidth: a bandWidth of 2 passes 0.5.
                        int size2 = bandEQList.size();
                        for (int i = 0; i < size2; i++) {
                            readByteArray = (dspTrack.tracks[i]).filter(readByteArray, (new ProcessArgs(((PlayerBandEQ) bandEQList.get(i)).frequency, 1.0f / ((PlayerBandEQ) bandEQList.get(i)).bandWidth, ((PlayerBandEQ) bandEQList.get(i)).gain, dspTrack.gain)));
                        }
                        // The global gain is applied after all bands, as a plain multiply on every
                        // sample.
                        int channelTotal = readByteArray.length;
                        for (int i = 0; i < channelTotal; i++) {
                            int sampleTotal = readByteArray[i].length;
                            for (int k = 0; k < sampleTotal; k++) {
                                readByteArray[i][k] *= nBandEQFilter.globalGain;
                            }
                        }
                    } else {
                        // A zero channel count replaces the audio with a single empty channel. The
                        // output is then an empty buffer. An empty band list runs no band, above.
                        readByteArray = new float[][]{new float[0]};
                    }
                }
            } else if (audioEffect2 instanceof GraphicEqFilter) {
                GraphicEqFilter graphicEqFilter = (GraphicEqFilter) audioEffect2;
                if (graphicEqFilter.isEnabled) {
                    Lazy lazyValue = this.parametricEqFilter;
                    (((AudioTrackInfo) lazyValue.getValue())).volume = (sampleRate);
                    (((AudioTrackInfo) lazyValue.getValue())).sampleRate = (channelCount);
                    AudioTrackInfo dspTrack2 = (AudioTrackInfo) lazyValue.getValue();
                    dspTrack2.getClass();
                    List list1 = graphicEqFilter.bandEqList;
                    if (dspTrack2.sampleRate != 0) {
                        if (!(dspTrack2.tracks.length == list1.size()) || (!list1.isEmpty() && !(dspTrack2.tracks[0].filterType == 4 ? dspTrack2.tracks[0].sampleRate == dspTrack2.sampleRate : dspTrack2.tracks[0].sampleRate == dspTrack2.sampleRate))) {
                            int size3 = list1.size();
                            BandEqFilter[] arrayOfDspFoundation = new BandEqFilter[size3];

                            for (int i = 0; i < size3; i++) {
                                arrayOfDspFoundation[i] = new BandEqFilter(dspTrack2, dspTrack2.sampleRate);

                            }
                            dspTrack2.tracks = arrayOfDspFoundation;
                        }
                        int size4 = list1.size();
                        for (int i = 0; i < size4; i++) {
                            // Each band's output feeds the next band, so the order of the band
                            // list changes the result.
                            readByteArray = (dspTrack2.tracks[i]).filter(readByteArray, (new ProcessArgs(((PlayerGraphicBandEQ) list1.get(i)).frequency, 1.0f / ((PlayerGraphicBandEQ) list1.get(i)).bandWidth, ((PlayerGraphicBandEQ) list1.get(i)).gain, dspTrack2.volume)));
                        }
                    } else {
                        readByteArray = new float[][]{new float[0]};
                    }
                }
            } else if (audioEffect2 instanceof TransitionVolumeFilter) {
                TransitionVolumeFilter transitionVolumeFilter = (TransitionVolumeFilter) audioEffect2;
                // Only factors below 1 are applied, so this filter can lower the level but never
                // raise it.
                if (transitionVolumeFilter.factor < 1.0f) {
                    ChannelGain channelGain = (ChannelGain) this.gainFilterB.getValue();
                    float factor = transitionVolumeFilter.factor;
                    channelGain.getClass();
                    ChannelGain.applyGain(readByteArray, factor);
                }
            }
        }

        Iterable detect = this.effects;
        ArrayList detect2 = new ArrayList();
        for (Object element : detect) {
            if (element instanceof DuckingMasterDetector) {
                detect2.add(element);
            }
        }

        Object enabledDetector = null;
        Iterator detectorIterator = detect2.iterator();

        while (true) {
            if (detectorIterator.hasNext()) {
                Object candidate = detectorIterator.next();
                if (((DuckingMasterDetector) candidate).isEnabled) {
                    enabledDetector = candidate;
                    break;
                }
            } else {
                break;
            }
        }

        // Only the first enabled DuckingMasterDetector runs. It looks at the fully processed
        // audio, so effects earlier in the chain change what it detects.
        DuckingMasterDetector duckingMasterDetector = (DuckingMasterDetector) enabledDetector;
        if (duckingMasterDetector != null) {
            FadeChannel fadeChannel = (FadeChannel) this.loudnessMeter.getValue();
            long detectPosition = this.position;
            fadeChannel.getClass();
            Object activities;
            if (channelCount == 0) {
                activities = EmptyList.INSTANCE;
            } else {
                // The follower is recreated only when the sample rate changes, so its envelope
                // carries over between blocks.
                if (!(fadeChannel.level == sampleRate)) {
                    fadeChannel.level = sampleRate;
                    EnvelopeFollower follower = new EnvelopeFollower(sampleRate, DetectMode.Peak, 22);
                    follower.setAttackTime(1000.0f);
                    follower.setReleaseTime(1000.0f);
                    fadeChannel.filter = follower;
                }
                ArrayList arrayList2 = new ArrayList();
                // Microseconds per frame, since i counts frames. Example: 48000 Hz gives about
                // 20.8 µs for any channel count.
                float usPerSample = 1000000.0f / sampleRate;
                // Frames are counted from channel 0; the other channels are assumed to be the same
                // length.
                int frameCount = readByteArray[0].length;
                for (int i = 0; i < frameCount; i++) {
                    int channelTotal = readByteArray.length;
                    float db = 0.0f;
                    // Each channel's sample is fed to the one shared follower in turn, and only
                    // the value after the last channel is kept for the comparison.
                    for (int ch = 0; ch < channelTotal; ch++) {
                        db = fadeChannel.filter.follow(readByteArray[ch][i]);
                    }
                    // active carries over from the previous block, so a state change at a block
                    // boundary is also caught.
                    boolean belowThreshold = db < duckingMasterDetector.masterThreshold;
                    // record the first and last frame and every change of state
                    if (i == 0 || i == frameCount - 1 || belowThreshold != fadeChannel.active) {
                        // Converts a frame index to an absolute time. At 48000 Hz, frame 480 with
                        // position 1,000,000 µs gives 1,010,000 µs, plus the asset start position
                        // minus its offset.
                        long activityTime = MathKt.roundToLong(i * usPerSample + detectPosition) + duckingMasterDetector.playAssetAbsoluteStartPositionUs - duckingMasterDetector.playAssetOffsetUs;
                        arrayList2.add(new DuckingMasterActivity(activityTime, belowThreshold));
                        fadeChannel.active = belowThreshold;
                    }
                }
                activities = arrayList2;
            }
            // The callback gets a new list for every block, even one whose only entries are the
            // first and last frame.
            this.onResult.invoke(activities);
        }

        // interleave the channels back into a single sample buffer
        int channelTotal = readByteArray.length;
        // The output size comes from the arrays left after the effects, which can differ from the
        // input's channel layout.
        int sampleTotal = readByteArray[0].length * channelTotal;
        float[] reshapedByteArray = new float[sampleTotal];
        for (int i = 0; i < sampleTotal; i++) {
            reshapedByteArray[i] = 0.0f;
        }
        // Walks frame start indices: 2 channels and 3 frames give 0, 2 and 4. An empty block gives
        // no indices, and the loop is skipped.
        IntProgression step = RangesKt.step(RangesKt.until(0, sampleTotal), channelTotal);

        int current = step.getFirst();
        int last = step.getLast();
        int stepSize = step.getStep();
        // This check stops an empty progression from running the loop once.
        if ((stepSize > 0 && current <= last) || (stepSize < 0 && last <= current)) {
            while (true) {
                for (int i = 0; i < readByteArray.length; i++) {
                    // current / channelTotal is the frame number, so each channel's sample lands
                    // at its interleaved slot.
                    reshapedByteArray[current + i] = readByteArray[i][current / channelTotal];
                }
                if (current == last) {
                    break;
                }
                current += stepSize;
            }
        }

        // The interleaved floats are turned back into a ByteBuffer; when effects are present the
        // result is a new buffer, not the input.
        return util.LazyKt.toByteBuffer(reshapedByteArray);
    }
}
