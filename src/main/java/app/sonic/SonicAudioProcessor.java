/*
 * Wraps a SonicStream as a media3 AudioProcessor that changes the speed and pitch of 16-bit PCM,
 * then runs each processed block through an AudioFilterChain of effects. configure records the
 * formats and marks the stream for rebuilding. flush then either builds the stream or clears its
 * counters, queueInput feeds frames in and moves finished frames into outputBuffer, and getOutput
 * hands that buffer over once. queueEndOfStream pads and trims the stream's tail, isEnded reports
 * when nothing is left, and reset returns to the unconfigured state.
 */
package app.sonic;

import androidx.media3.common.audio.AudioProcessor;
import app.audio.effect.AudioEffect;
import app.audio.effect.AudioFilterChain;
import app.audio.effect.PitchFilter;
import app.audio.effect.TrackVolumeFilter;
import app.audio.effect.TransitionVolumeFilter;
import app.audio.fader.FadeState;
import app.audio.fader.Fader;
import app.datastore.CallbackAdapter;
import app.model2.ModelBuffer;
import app.ui.animation.Interpolation;
import arrays.ArrayConversions;
import audio.AudioChannelInfo;
import audio.AudioTrackInfo;
import audio.AudioStubA;
import audio.AudioStubC;
import audio.AudioStubD;
import audio.AudioStubE;
import audio.AudioStubF;
import audio.AudioStubH;
import audio.dynamics.DynamicsProcessor;
import audio.dynamics.EnvelopeFollower;
import tracks.Track;
import collections.ListUtils;
import com.bumptech.glide.BufferUtils;
import kotlin.jvm.internal.Intrinsics;
import app.audio.pcm.PcmUtils;
import detection.DynamicsDetector;
import kotlin.jvm.functions.Function1;
import luma.render.ChannelGain;
import kotlin.Lazy;
import kotlin.Unit;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class SonicAudioProcessor implements AudioProcessor {
    /**
     * Reusable staging buffer for drained frames; whenever it is replaced, shortBuffer is rebuilt
     * as its short view, so the two must change together.
     */
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    /**
     * Pending result for getOutput; EMPTY_BUFFER means nothing is waiting.
     */
    public ByteBuffer outputBuffer;
    public final PlayerMode sonicType;
    public final boolean enabled;
    public final float outputGain;
    public AudioFormat inputAudioFormat;
    public AudioFormat outputAudioFormat;
    public SonicStream sonic;
    public float speed;
    public float pitch;
    public boolean pitchRelativeToSpeed;
    /**
     * Set when the speed, pitch or format changes, so that the next flush builds a new SonicStream
     * instead of clearing the old one.
     */
    public boolean pendingSonicRecreation;
    public final AudioFilterChain filterChain;
    public boolean inputEnded;
    /**
     * -1 means configure keeps the input sample rate for the output.
     */
    public int pendingOutputSampleRate;
    public Function1 listener;

    public SonicAudioProcessor(PlayerMode playerMode) {
        Intrinsics.checkNotNullParameter(playerMode, "sonicType");
        this.sonicType = playerMode;
        this.enabled = true;
        this.outputGain = 1.0f;
        this.speed = 1.0f;
        this.pitch = 1.0f;
        this.inputAudioFormat = AudioFormat.NOT_SET;
        this.outputAudioFormat = AudioFormat.NOT_SET;
        this.buffer = EMPTY_BUFFER;
        ByteBuffer byteBuffer = this.buffer;
        ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
        Intrinsics.checkNotNullExpressionValue(shortBuffer, "buffer.asShortBuffer()");
        this.shortBuffer = shortBuffer;
        this.outputBuffer = byteBuffer;
        this.pendingOutputSampleRate = -1;
        // The chain receives two ParamCallback objects bound to this processor, with indices 0 and
        // 1.
        this.filterChain = new AudioFilterChain(new ParamCallback(this, 0), new ParamCallback(this, 1));
    }

    @Override
    public final AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException {
        int ofs = audioFormat.encoding;
        // Only encoding 2 is accepted, which matches the 2-byte short samples that queueInput
        // reads; any other encoding throws UnhandledAudioFormatException.
        boolean z = ofs == 2;

        if (z) {
            int i = this.pendingOutputSampleRate;
            // Example: a 44100 Hz input with pendingOutputSampleRate -1 gives a 44100 Hz output;
            // the channel count and encoding pass through unchanged.
            int sampleRate = i == -1 ? audioFormat.sampleRate : i;
            this.inputAudioFormat = audioFormat;
            this.outputAudioFormat = new AudioFormat(sampleRate, audioFormat.channelCount, ofs);
            // The stream is not built here; a flush must follow configure to create it with the
            // new rates.
            this.pendingSonicRecreation = true;
            return this.outputAudioFormat;
        }
        throw new UnhandledAudioFormatException(audioFormat);
    }

    @Override
    public final void flush() {
        SonicStream sonicStream;
        // An inactive processor skips all stream work but still drops its pending output below.
        if (this.isActive()) {
            final AudioFormat input = this.inputAudioFormat;
            AudioFormat output = this.outputAudioFormat;
            if (this.pendingSonicRecreation) {
                // Without pitchRelativeToSpeed, the stored pitch is multiplied by speed, as in
                // setPitch. For example, pitch 1.0 at speed 2.0 gives a stream pitch of 2.0.
                this.sonic = new SonicStream(input.sampleRate, input.channelCount, this.speed, this.pitchRelativeToSpeed ? this.pitch : this.pitch * this.speed, output.sampleRate, Interpolation.Linear, this.sonicType);
            } else {
                // Reuses the existing stream and its arrays, discarding only the buffered input
                // and output counts and the positional state.
                sonicStream = this.sonic;
                if (sonicStream != null) {
                    sonicStream.numInputSamples = 0;
                    sonicStream.outputCount = 0;
                    sonicStream.pendingSkip = 0;
                    sonicStream.pitchFrameCount = 0;
                    sonicStream.oldRatePosition = 0;
                    sonicStream.newRatePosition = 0;
                    sonicStream.lastPeriod = 0;
                }
            }
        }
        // Output not yet taken by getOutput is dropped, and the end flag is cleared so that new
        // input is accepted.
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;
    }

    @Override
    public final ByteBuffer getOutput() {
        // Hands the pending buffer over once; a second call before more input returns
        // EMPTY_BUFFER.
        final ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final boolean isActive() {
        // AudioFormat.NOT_SET carries a sample rate of -1, so the processor is active only after a
        // successful configure and until reset.
        return this.outputAudioFormat.sampleRate != -1;
    }

    @Override
    public final boolean isEnded() {
        if (this.inputEnded) {
            SonicStream sonicStream = this.sonic;
            // outputCount * numChannels * 2 is the number of bytes still waiting in the stream;
            // the processor ends only after queueInput has drained them, which it also does when
            // given an empty buffer.
            if (sonicStream == null || sonicStream.outputCount * sonicStream.numChannels * 2 == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void queueEndOfStream() {
        int n;
        int outputInFrames;
        // With no stream, only the end flag is set.
        final SonicStream sonicStream = this.sonic;
        if (sonicStream != null) {
            int numInputSamples;
            n = sonicStream.pitchFrameCount;
            numInputSamples = sonicStream.numInputSamples;
            // Estimates how many frames the real input should yield: input frames divided by
            // speed/pitch, plus pitchFrameCount, then divided by frameRatio * pitch and rounded.
            // Example: 100 frames, speed 2, pitch 1, pitchFrameCount 0 and frameRatio 1 give 100 /
            // 2 = 50 and (int)(50 / 1 + 0.5) = 50 frames added to outputCount.
            float inputFrames = (float) numInputSamples;
            float speedRatio = sonicStream.speed / sonicStream.pitch;
            float scaledFrames = inputFrames / speedRatio + n;
            float rateRatio = sonicStream.frameRatio * sonicStream.pitch;
            outputInFrames = sonicStream.outputCount + (int) (scaledFrames / rateRatio + 0.5F);
            // Pad the input with silence so the remaining frames get processed.
            int paddingFrames = sonicStream.bufferSize * 2;
            // Capacity is ensured before the zeros are written, so the padding fits after the
            // numInputSamples frames already stored.
            sonicStream.inputBuffer = sonicStream.ensureCapacity(sonicStream.inputBuffer, numInputSamples, paddingFrames + numInputSamples);
            n = 0;
            int paddingSamples = paddingFrames * sonicStream.numChannels;
            while (true) {
                if (n >= paddingSamples) {
                    break;
                } else {
                    // Zeros are written after the stored samples, at the frame offset times the
                    // channel count plus n.
                    sonicStream.inputBuffer[numInputSamples * sonicStream.numChannels + n] = (short) 0;
                    n++;
                }
            }
            sonicStream.numInputSamples += paddingFrames;
            sonicStream.processInput();
            // Trims the output made from the silent padding, so that only the estimated frames
            // remain.
            if (sonicStream.outputCount > outputInFrames) {
                sonicStream.outputCount = outputInFrames;
            }
            // Leftover input is discarded; only the trimmed output remains, to be drained by
            // queueInput.
            sonicStream.numInputSamples = 0;
            sonicStream.pendingSkip = 0;
        }
        this.inputEnded = true;
    }

    @Override
    public final void queueInput(ByteBuffer buffer) {
        // When enabled is false, the input buffer is left unconsumed and no output is produced.
        if (!this.enabled) {
            return;
        }
        BufferUtils.withNativeOrder(buffer);
        SonicStream sonicStream = this.sonic;

        boolean remaining = buffer.hasRemaining();
        // A prior configure and flush must have created sonic; the channel count is taken from the
        // stream, not from the configured format.
        int channelCount = sonicStream.numChannels;
        AudioFilterChain audioFilterChain = this.filterChain;
        if (remaining) {
            if (!audioFilterChain.effects.isEmpty()) {
                // Finds the first PitchFilter in effect order; item stays null when there is none.
                Iterator iterator = audioFilterChain.effects.iterator();
                Object item;
                do {
                    boolean next = iterator.hasNext();
                    item = null;
                    if (!next) {
                        break;
                    }
                    item = iterator.next();
                } while (!((AudioEffect) item instanceof PitchFilter));

                AudioEffect effect = (AudioEffect) item;
                Function1 function1 = audioFilterChain.inputSpec;

                Unit result = null;
                if (effect != null) {
                    PitchFilter pitchFilter = (PitchFilter) effect;
                    float pitchFactor;
                    // Example: pitchScale 1200 gives 2^(1200 / 1200) = 2.0 and -1200 gives 0.5; a
                    // disabled filter reports 1.0.
                    if (pitchFilter.isEnabled) {
                        // Cents to frequency ratio.
                        pitchFactor = (float) Math.pow(2.0F, pitchFilter.pitchScale / 1200.0F);
                    } else {
                        pitchFactor = 1.0f;
                    }
                    // The factor goes to the chain's inputSpec callback and is kept in fadeInGain
                    // so that the next step can detect a change.
                    function1.invoke(pitchFactor);
                    audioFilterChain.fadeInGain = pitchFactor;
                    result = Unit.INSTANCE;
                }

                // Without a PitchFilter, the callback fires with 1.0 only when the kept factor was
                // something else, so repeated buffers do not notify again.
                if (result == null && audioFilterChain.fadeInGain != 1.0f) {
                    audioFilterChain.fadeInGain = 1.0f;
                    function1.invoke(1.0f);
                }
            }

            // The short view starts at the byte buffer's position but does not move it, so the
            // position is advanced by the byte count further down.
            ShortBuffer byteBuffer = buffer.asShortBuffer();
            int remaining2 = buffer.remaining();
            Intrinsics.checkNotNullExpressionValue(byteBuffer, "shortBuffer");
            // Only whole frames are copied. With 2 channels, 4096 bytes give 2048 shorts and 1024
            // frames; a trailing partial frame is skipped, but its bytes are still consumed.
            int elements = byteBuffer.remaining() / channelCount;
            sonicStream.inputBuffer = sonicStream.ensureCapacity(sonicStream.inputBuffer, sonicStream.numInputSamples, elements);
            // ((elements * channelCount) * 2) / 2 equals elements * channelCount shorts, which are
            // written after the frames already buffered.
            byteBuffer.get(sonicStream.inputBuffer, sonicStream.numInputSamples * channelCount, ((elements * channelCount) * 2) / 2);
            sonicStream.numInputSamples += elements;
            sonicStream.processInput();
            buffer.position(buffer.position() + remaining2);
        }

        // Byte size of all frames the stream has ready, at 2 bytes per sample; this step also runs
        // for an empty input buffer.
        int outputSize = sonicStream.outputCount * channelCount * 2;
        if (outputSize > 0) {
            // The staging buffer grows only when it is too small; otherwise both views are cleared
            // for reuse.
            if (this.buffer.capacity() < outputSize) {
                ByteBuffer byteBuffer = ByteBuffer.allocateDirect(outputSize).order(ByteOrder.nativeOrder());
                Intrinsics.checkNotNullExpressionValue(byteBuffer, "allocateDirect(outputSiz\u2026(ByteOrder.nativeOrder())");
                this.buffer = byteBuffer;
                ShortBuffer shortBuffer = byteBuffer.asShortBuffer();
                Intrinsics.checkNotNullExpressionValue(shortBuffer, "buffer.asShortBuffer()");
                this.shortBuffer = shortBuffer;
            } else {
                this.buffer.clear();
                this.shortBuffer.clear();
            }

            ShortBuffer shortBuffer2 = this.shortBuffer;
            Intrinsics.checkNotNullParameter(shortBuffer2, "buffer");
            // The capacity is at least outputSize, so every ready frame fits and min equals
            // outputCount.
            int min = Math.min(shortBuffer2.remaining() / channelCount, sonicStream.outputCount);
            short[] mShortData = sonicStream.outputBuffer;
            int i2 = min * channelCount;
            shortBuffer2.put(mShortData, 0, i2);
            // Frames that were not taken stay in the stream, and the arraycopy moves them to the
            // front so the next drain starts at index 0.
            sonicStream.outputCount -= min;
            short[] m = sonicStream.outputBuffer;
            System.arraycopy(m, i2, m, 0, sonicStream.outputCount * sonicStream.numChannels);
            // The writes went through the short view, so the byte buffer's position is still 0 and
            // the limit marks the bytes written.
            this.buffer.limit(outputSize);

            PlayerMode playerMode = this.sonicType;
            ByteBuffer mShortData2 = BufferUtils.copyOf(this.buffer);
            AudioFormat audioSettings = this.outputAudioFormat;
            // Effects run with the output format's rate and channels; the flag tells the chain
            // whether this processor is a ReversePlayer.
            ByteBuffer processBuffer = audioFilterChain.processBuffer(playerMode == PlayerMode.ReversePlayer, mShortData2, audioSettings.sampleRate, audioSettings.channelCount);

            float gain = this.outputGain;
            // A gain above 1 goes through floats: the samples are converted, scaled by ChannelGain
            // and packed back into a byte buffer.
            if (gain > 1.00f && !(gain <= 1.00f)) {
                float[] samples = ArrayConversions.toFloatArray(BufferUtils.withNativeOrder(BufferUtils.copyOf(processBuffer)));
                ChannelGain singleGainProcessor = (ChannelGain) audioFilterChain.gainProcessor.getValue();
                float[][] samplesArr = new float[1][];
                samplesArr[0] = samples;
                singleGainProcessor.getClass();
                ChannelGain.applyGain(samplesArr, gain);
                processBuffer = PcmUtils.toByteBuffer(samplesArr[0]);
            }
            // getOutput returns this block next.
            this.outputBuffer = processBuffer;
        }
    }

    @Override
    public final void reset() {
        // Returns to the constructor state and drops the stream, so a new configure and flush are
        // needed before queueInput.
        this.inputAudioFormat = AudioFormat.NOT_SET;
        this.outputAudioFormat = AudioFormat.NOT_SET;
        this.buffer = EMPTY_BUFFER;
        ShortBuffer shortBuffer = this.buffer.asShortBuffer();
        Intrinsics.checkNotNullExpressionValue(shortBuffer, "buffer.asShortBuffer()");
        this.shortBuffer = shortBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        this.pendingOutputSampleRate = -1;
        this.pendingSonicRecreation = false;
        this.sonic = null;
        this.inputEnded = false;
    }

    public final void setPitch(float pitch) {
        this.pitch = pitch;
        // The raw value is kept in pitch; without pitchRelativeToSpeed the stream gets pitch times
        // speed, for example setPitch(1.0) at speed 1.5 gives 1.5.
        if (!this.pitchRelativeToSpeed) {
            pitch *= this.speed;
        }
        SonicStream sonicStream = this.sonic;
        // With no stream, the value is compared against null and is always unequal, so the
        // recreation flag is still set for the next flush.
        if (!Intrinsics.areEqual(sonicStream != null ? Float.valueOf(sonicStream.pitch) : null, pitch)) {
            SonicStream sonicStream2 = this.sonic;
            if (sonicStream2 != null) {
                // The live stream is updated at once and also marked for rebuilding.
                sonicStream2.pitch = pitch;
            }
            this.pendingSonicRecreation = true;
        }
    }

    public final void setPositionUs(long positionUs) {
        // Only the filter chain receives the playback position; the stream does not.
        this.filterChain.position = positionUs;
    }

    public final void setListener(CallbackAdapter callbackAdapter) {
        this.listener = callbackAdapter;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
        SonicStream sonicStream = this.sonic;
        // Uses the same compare, update and mark steps as setPitch, applied to speed.
        if (!Intrinsics.areEqual(sonicStream != null ? Float.valueOf(sonicStream.speed) : null, speed)) {
            SonicStream sonicStream2 = this.sonic;
            if (sonicStream2 != null) {
                sonicStream2.speed = speed;
            }
            this.pendingSonicRecreation = true;
        }
    }

    /**
     * Clears per-stream state and each filter the chain has already created; the isInitialized
     * checks keep lazy filters that were never used from being built here.
     */
    public final void resetEffects() {
        SonicStream sonicStream = this.sonic;

        if (sonicStream != null) {
            // The stream volume returns to unity and the input and output totals restart from
            // zero.
            sonicStream.volume = 1.0f;
            sonicStream.totalInput = 0L;
            sonicStream.totalOutput = 0L;
        }
        AudioFilterChain audioFilterChain = this.filterChain;

        boolean isInitialized = audioFilterChain.duckingMeter.isInitialized();
        if (isInitialized) {
            Fader duckingMeter = (Fader) audioFilterChain.duckingMeter.getValue();
            // Empty arrays drop all of the fader's per-channel gains, maps, followers and states,
            // and its level returns to 0.
            duckingMeter.gainMatrix = new float[0][];
            duckingMeter.channelMap = new int[0];
            duckingMeter.fadeInFilters = new EnvelopeFollower[0];
            duckingMeter.fadeOutFilters = new EnvelopeFollower[0];
            duckingMeter.states = new FadeState[0];
            duckingMeter.level = 0.0f;
        }

        Lazy highPassFilter = audioFilterChain.highPassFilter;
        isInitialized = highPassFilter.isInitialized();
        if (isInitialized) {
            AudioStubC highPass = (AudioStubC) highPassFilter.getValue();
            // Each of these filter objects clears itself through its own reset.
            highPass.reset();
        }

        Lazy lowPassFilter = audioFilterChain.lowPassFilter;
        isInitialized = lowPassFilter.isInitialized();
        if (isInitialized) {
            AudioStubD lowPass = (AudioStubD) lowPassFilter.getValue();
            lowPass.reset();
        }

        Lazy bandPassFilter = audioFilterChain.bandPassFilter;
        isInitialized = bandPassFilter.isInitialized();
        if (isInitialized) {
            AudioStubA bandPass = (AudioStubA) bandPassFilter.getValue();
            bandPass.reset();
        }

        Lazy notchFilter = audioFilterChain.notchFilter;
        isInitialized = notchFilter.isInitialized();
        if (isInitialized) {
            AudioStubE notch = (AudioStubE) notchFilter.getValue();
            notch.reset();
        }

        Lazy peakingFilter = audioFilterChain.peakingFilter;
        isInitialized = peakingFilter.isInitialized();
        if (isInitialized) {
            AudioStubF peaking = (AudioStubF) peakingFilter.getValue();
            peaking.reset();
        }

        Lazy shelfFilter = audioFilterChain.shelfFilter;
        isInitialized = shelfFilter.isInitialized();
        if (isInitialized) {
            AudioStubH shelf = (AudioStubH) shelfFilter.getValue();
            shelf.reset();
        }

        Lazy graphicEqFilter = audioFilterChain.graphicEqFilter;
        isInitialized = graphicEqFilter.isInitialized();
        if (isInitialized) {
            AudioChannelInfo audioChannelInfo = (AudioChannelInfo) graphicEqFilter.getValue();
            // Emptying tracks discards every Track held by both EQ holders.
            audioChannelInfo.tracks = new tracks.Track[0];
        }

        Lazy parametricEqFilter = audioFilterChain.parametricEqFilter;
        isInitialized = parametricEqFilter.isInitialized();
        if (isInitialized) {
            AudioTrackInfo audioTrackInfo = (AudioTrackInfo) parametricEqFilter.getValue();
            audioTrackInfo.tracks = new tracks.Track[0];
        }

        Lazy compressorDetector = audioFilterChain.compressorDetector;
        isInitialized = compressorDetector.isInitialized();
        if (isInitialized) {
            ModelBuffer modelBuffer = (ModelBuffer) compressorDetector.getValue();
            // The detector's state is reset and its arrays and counters are emptied.
            modelBuffer.state.reset();
            modelBuffer.matrices = new float[0][];
            modelBuffer.scale = 0.0f;
            modelBuffer.count = 0;
            modelBuffer.indices = new int[0];
        }

        Lazy dynamicsProcessor = audioFilterChain.dynamicsProcessor;
        isInitialized = dynamicsProcessor.isInitialized();
        if (isInitialized) {
            DynamicsProcessor dynamics = (DynamicsProcessor) dynamicsProcessor.getValue();
            // Both dynamics processors get sample rate 0, channel count 0, and empty delay
            // buffers, write positions and envelope followers.
            dynamics.sampleRate = 0.0f;
            dynamics.channelCount = 0;
            dynamics.delayBuffers = new float[0][];
            dynamics.writePositions = new int[0];
            dynamics.envelopeFollowers = new EnvelopeFollower[0];
        }

        Lazy expanderProcessor = audioFilterChain.expanderProcessor;
        isInitialized = expanderProcessor.isInitialized();
        if (isInitialized) {
            DynamicsProcessor expander = (DynamicsProcessor) expanderProcessor.getValue();
            expander.sampleRate = 0.0f;
            expander.channelCount = 0;
            expander.delayBuffers = new float[0][];
            expander.writePositions = new int[0];
            expander.envelopeFollowers = new EnvelopeFollower[0];
        }

        Lazy dynamicsDetector = audioFilterChain.dynamicsDetector;
        isInitialized = dynamicsDetector.isInitialized();
        if (isInitialized) {
            DynamicsDetector dynamicsDetector2 = (DynamicsDetector) dynamicsDetector.getValue();
            dynamicsDetector2.getClass();
        }
    }

    /**
     * Removes every TrackVolumeFilter and appends the given one last, keeping the other effects in
     * order; for example, [PitchFilter, A, X] with B gives [PitchFilter, X, B]. A new list
     * replaces effects, so the previous list object is left unchanged.
     */
    public final void setStereoEffect(TrackVolumeFilter audioEffect) {
        AudioFilterChain audioFilterChain = this.filterChain;
        audioFilterChain.getClass();
        Iterable iterable = audioFilterChain.effects;
        ArrayList newArray = new ArrayList();
        for (Object obj : iterable) {
            if (((AudioEffect) obj) instanceof TrackVolumeFilter) {
            } else {
                newArray.add(obj);
            }
        }
        final ArrayList p1 = ListUtils.toMutableList(newArray);
        p1.add(audioEffect);
        audioFilterChain.effects = p1;
    }

    /**
     * Makes the same replacement as setStereoEffect, for TransitionVolumeFilter.
     */
    public final void setChannelEffect(TransitionVolumeFilter audioEffect) {
        AudioFilterChain audioFilterChain = this.filterChain;
        audioFilterChain.getClass();
        Iterable iterable = audioFilterChain.effects;
        ArrayList newArray = new ArrayList();
        for (Object obj : iterable) {
            if (((AudioEffect) obj) instanceof TransitionVolumeFilter) {
            } else {
                newArray.add(obj);
            }
        }
        final ArrayList p1 = ListUtils.toMutableList(newArray);
        p1.add(audioEffect);
        audioFilterChain.effects = p1;
    }

    /**
     * The chain keeps the caller's list object itself, and the current speed is copied into the
     * chain's volume field; a later setSpeed does not update that field.
     */
    public final void setEffectList(ArrayList arrayList) {
        float f = this.speed;
        AudioFilterChain audioFilterChain = this.filterChain;
        audioFilterChain.getClass();
        audioFilterChain.volume = f;
        audioFilterChain.effects = arrayList;
    }
}
