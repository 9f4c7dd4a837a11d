/*
 * Decodes the audio of a media URI between a start and end time on a background task and reduces
 * it to a list of level pairs, one pair per bin, for drawing a waveform. The result is reported
 * through a Handler. run calls prepare, which opens the source with an extractor taken from a
 * fallback chain of extractor types, picks an audio track, sizes the bins and starts a decoder.
 * decodeSamples then alternates between draining decoded output into bins and feeding extractor
 * samples, until output ends. The volatile inputEnded and outputEnded flags and the state field
 * are shared with cancel, which can run on another thread; cleanup runs last on every path,
 * releases the codec and extractor, and posts the outcome.
 */
package app.waveform;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import app.audio.codec.AudioCodec;
import app.audio.codec.MediaCodecWrapper;
import app.audio.codec.NativeAudioCodec;

import kotlin.collections.ArraysKt;
import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.filters.animation.CommonUtils;

import app.media2.ListFactory;

import app.audio.pcm.PcmUtils;

import kotlin.ranges.RangesKt;
import media.extract.ExtractorAdapter;

import media.extractor.SampleExtractor;

import ffmpeg.FallbackExtractor;

import formats.AudioFormatter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import luma.media.AudioData;

import kotlin.ranges.IntProgression;


import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import tasks.AbstractTask;

/**
 * Runs as an AbstractTask; cancel and the end of run both synchronize on the instance, so a cancel
 * and completion are ordered against each other.
 */
public final class OscillogramWorker extends AbstractTask {
    /**
     * Time covered by one bin, in microseconds, set in prepare from paddedDurationUs and binCount;
     * decodeSamples multiplies it by the number of bins produced so far to track its position in
     * the range.
     */
    public long binDurationUs;
    /**
     * Requested number of bins; prepare divides the padded duration by binCount - 1, so it must be
     * at least 2 for that division to succeed.
     */
    public final int binCount;
    public final Context context;
    /**
     * Created in prepare only after an extractor and a usable format are found, and null until
     * then; cleanup checks for null before stopping it.
     */
    public AudioCodec decoder;
    /**
     * Caller-supplied audio settings: the preferred extractor, whether ffmpeg is prohibited, the
     * track index, and the channel count and sample rate used with the Native extractor and for
     * the downmix decision.
     */
    public final AudioData options;
    /**
     * Timeout passed to every dequeue call; decodeSamples sets it to 10 µs when fastStart is set
     * and to 0 otherwise, so the loop polls rather than blocks.
     */
    public long dequeueTimeoutUs;
    public final boolean fastStart;
    /**
     * Active extractor implementation; prepare moves it along nextExtractorType after each
     * failure, and decodeSamples uses it to choose ffmpegAdvance or advance and to decide whether
     * output format changes are applied.
     */
    public ExtractorType extractorType;
    /**
     * Receives the result messages posted by cleanup and cancel; cleanup removes pending messages
     * with what 0 before posting.
     */
    public final OscillogramHandler handler;
    /**
     * Channel count from the selected track's format; its value capped at 2 becomes outputChannels
     * for non-Native extractors.
     */
    public int inputChannels;
    /**
     * Set once no more input will be queued, either by decodeSamples or by cancel from another
     * thread, hence volatile; once it is set, the feeding half of the decode loop is skipped.
     */
    public volatile boolean inputEnded;
    /**
     * End of the range in microseconds; input samples at or after it are not queued, and output
     * stops once the bin position passes it.
     */
    public final long endTimeUs;
    public SampleExtractor extractor;
    /**
     * Carry-over buffer of samplesPerBin floats, allocated on the first buffer that is at least
     * one bin long; its first leftoverCount entries are samples not yet assigned to a bin.
     */
    public float[] pool;
    /**
     * Range length minus 30 000 µs; prepare divides it over binCount - 1 to get binDurationUs.
     */
    public long paddedDurationUs;
    public int sampleRate;
    /**
     * Target number of mono samples per bin: 2 × binDurationUs × sampleRate / 1 000 000, and never
     * less than 1.
     */
    public long samplesPerBin;
    /**
     * Ends the outer decode loop; it is set by the decoder's end-of-stream flag, by the bin
     * position passing endTimeUs, or by cancel.
     */
    public volatile boolean outputEnded;
    /**
     * Output levels, two per bin in order: the square root of the averaged non-negative samples,
     * then the negated square root of the magnitude of the averaged negative samples.
     */
    public final ArrayList<Float> samples;
    /**
     * Number of valid samples at the start of pool; it is reset to 0 whenever a buffer shorter
     * than samplesPerBin is handled on its own.
     */
    public int leftoverCount;
    /**
     * Result read by cleanup. It starts as Cancelled, becomes Completed when run finishes without
     * a cancel, becomes Idle when cancel is called, and becomes Failed on an exception.
     */
    public volatile HelpAndSettingsState state;
    /**
     * Set under the lock by cleanup once it has read state; cancel checks it to decide whether it
     * must send the cancel message itself.
     */
    private boolean reported;
    public final long startTimeUs;
    public final String sourceUri;
    /**
     * True when the decoder reports more than two channels; prepare resets it to false, and only
     * output format changes update it.
     */
    public boolean needsDownmix;
    /**
     * Channels per decoded frame after capping at 2; frames are averaged over this many
     * interleaved values, and a value of zero means prepare created no decoder.
     */
    public int outputChannels;

    public OscillogramWorker(Context context, boolean fastStart, String uriString, AudioData options, long startTimeUs, long endTimeUs, int binCount, OscillogramHandler handler) {
        // Only uriString is checked for null; a null URI throws here before any field is assigned.
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        this.context = context;
        this.fastStart = fastStart;
        this.sourceUri = uriString;
        this.options = options;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.binCount = binCount;
        this.handler = handler;
        // Cancelled marks a run that has not finished: run replaces it with Completed only while
        // it is still Cancelled, and cleanup sends no message for it.
        this.state = Cancelled.INSTANCE;
        // prepare picks the real starting type before any extractor is created.
        this.extractorType = ExtractorType.Ffmpeg;
        this.samples = new ArrayList<>();
    }

    /** Picks the audio track of the current extractor, merging the formats of all audio tracks. */
    public static final void findAudioTrack(OscillogramWorker worker, ObjectRef formatRef, IntRef trackRef) {
        // Throws Kotlin's uninitialized-property exception if prepare has not set the extractor
        // yet.
        SampleExtractor sampleExtractor = worker.extractor;
        if (sampleExtractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
        int trackCount = sampleExtractor.getTrackCount();
        // Every track is scanned, and a later audio track can overwrite the chosen index, so the
        // last track whose format equals the merged result wins.
        for (int i = 0; i < trackCount; i++) {
            SampleExtractor sampleExtractor2 = worker.extractor;
            if (sampleExtractor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                throw null;
            }
            MediaFormat trackFormat = sampleExtractor2.getTrackFormat(i);
            // Non-audio tracks are skipped; formatRef accumulates the merge of all audio track
            // formats seen so far.
            if (AudioFormatter.isAudioMime(trackFormat.getString("mime"))) {
                MediaFormat current = (MediaFormat) formatRef.element;
                MediaFormat format;
                if (current != null) {
                    format = AudioFormatter.mergeFormats(current, trackFormat);
                } else {
                    format = trackFormat;
                }
                formatRef.element = format;
                // The index is taken when the merge result equals this track's own format. That
                // always holds for the first audio track, because nothing has been merged before
                // it; whether later tracks qualify depends on mergeFormats and on MediaFormat
                // equality.
                if (Intrinsics.areEqual(format, trackFormat)) {
                    trackRef.element = i;
                }
            }
        }
    }

    public final void cleanup() {
        // Drops queued messages with what 0 before the result message is posted.
        this.handler.removeMessages(0);
        if (this.decoder != null) {
            // A failure to stop the decoder is only printed, so release still runs.
            try {
                AudioCodec audioCodec = this.decoder;
                if (audioCodec == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                    throw null;
                }
                audioCodec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AudioCodec audioCodec2 = this.decoder;
            if (audioCodec2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                throw null;
            }
            audioCodec2.release();
        }
        // The extractor can exist without a decoder, for example when prepare found zero channels
        // or a zero sample rate.
        SampleExtractor sampleExtractor = this.extractor;
        if (sampleExtractor != null) {
            sampleExtractor.release();
        }
        HelpAndSettingsState helpAndSettingsState;
        // Setting reported and reading state happen together under the lock that cancel also
        // holds. A cancel therefore either changes state before this read, or later sees reported
        // set and sends its own message.
        synchronized (this) {
            this.reported = true;
            helpAndSettingsState = this.state;
        }
        // Message what values: 1 carries the Completed state, 3 carries the PlayerException from
        // Failed, and 2 reports Idle, which cancel sets; the initial Cancelled state sends
        // nothing.
        if (helpAndSettingsState instanceof Completed) {
            Handler handler = this.handler;
            handler.sendMessage(handler.obtainMessage(1, helpAndSettingsState));
        } else if (helpAndSettingsState instanceof Failed) {
            Handler handler2 = this.handler;
            handler2.sendMessage(handler2.obtainMessage(3, ((Failed) helpAndSettingsState).error));
        } else if (Intrinsics.areEqual(helpAndSettingsState, Idle.INSTANCE)) {
            Handler handler3 = this.handler;
            handler3.sendMessage(handler3.obtainMessage(2));
        } else if (!Intrinsics.areEqual(helpAndSettingsState, Cancelled.INSTANCE)) {
            // Any other state type is treated as an impossible case and throws.
            throw new NoWhenBranchMatchedException();
        }
        // samples is cleared only after the result message has been posted.
        this.samples.clear();
    }

    /**
     * Each outer pass first drains every ready output buffer into bins, then queues at most one
     * input sample; the loop repeats until outputEnded is set.
     */
    public final void decodeSamples() {
        // Range position reached by the output, in microseconds; the input side uses it to skip
        // samples that the output already covers.
        long positionUs = 0L;
        this.dequeueTimeoutUs = this.fastStart ? 10L : 0L;
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Set by a format-change result and applied when the next non-empty output buffer arrives.
        boolean formatChanged = false;
        // Count of bins appended so far in this call, used to compute positionUs.
        int binIndex = 0;
        while (!this.outputEnded) {
            boolean inResult = !this.outputEnded;
            // Drains output until the decoder has nothing ready or signals end of stream; -1 and
            // -2 are the values MediaCodec uses for try-again-later and output-format-changed.
            while (inResult) {
                AudioCodec audioCodec = this.decoder;
                if (audioCodec == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                    throw null;
                }
                int bufferId = audioCodec.dequeueOutputBuffer(bufferInfo, this.dequeueTimeoutUs);
                if (bufferId >= 0) {
                    AudioCodec audioCodec2 = this.decoder;
                    if (audioCodec2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    ByteBuffer outputBuffer = audioCodec2.getOutputBuffer(bufferId);
                    // Empty or null buffers produce no bins but are still released below.
                    if ((bufferInfo.size > 0) && outputBuffer != null) {
                        if (formatChanged) {
                            // Only non-ffmpeg decoders have their output format re-read; with
                            // ffmpeg, the channel and rate values from prepare stay in force.
                            if (this.extractorType != ExtractorType.Ffmpeg) {
                                AudioCodec audioCodec3 = this.decoder;
                                if (audioCodec3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                    throw null;
                                }
                                MediaFormat mediaFormat = audioCodec3.getOutputFormat(bufferId);
                                int channelCount = mediaFormat.getInteger("channel-count", this.outputChannels);
                                // Example: a 6-channel output sets needsDownmix and caps
                                // outputChannels at 2, while a mono output gives 1 and no downmix.
                                // Missing keys keep the current values.
                                this.needsDownmix = channelCount > 2;
                                this.outputChannels = Math.min(2, channelCount);
                                this.sampleRate = mediaFormat.getInteger("sample-rate", this.sampleRate);
                            }
                            formatChanged = false;
                        }
                        float[] frame;
                        if (this.needsDownmix) {
                            int sourceChannels = this.options.channelCount;
                            // Only a 6-channel source going to stereo is downmixed; any other
                            // combination is logged and converted the same way as the path that
                            // needs no downmix.
                            if (sourceChannels == 6 && this.outputChannels == 2) {
                                frame = PcmUtils.downmixToStereo(outputBuffer);
                            } else {
                                Log.e("nd.d", "Not implemented downSampleChannels from " + sourceChannels + " to " + this.outputChannels);
                                frame = ListFactory.toFloatArray(com.bumptech.glide.d_2.q0(outputBuffer));
                            }
                        } else {
                            frame = ListFactory.toFloatArray(com.bumptech.glide.d_2.q0(outputBuffer));
                        }
                        // Average the interleaved channels into one value per frame
                        if (this.outputChannels != 1) {
                            float[] mono = new float[frame.length / this.outputChannels];
                            // Example with 2 channels: [0.2, 0.4, -0.1, 0.3] becomes [0.3, 0.1].
                            // The index range stops at length - channels, so a trailing partial
                            // frame is dropped, and the range check below skips the loop when the
                            // buffer is shorter than one frame.
                            IntProgression iterator = RangesKt.step(RangesKt.until(0, frame.length - this.outputChannels + 1), this.outputChannels);
                            int first = iterator.getFirst();
                            int last = iterator.getLast();
                            int step = iterator.getStep();
                            if (step > 0 && first <= last || step < 0 && last <= first) {
                                while (true) {
                                    float acc = 0.0f;
                                    for (int ch = 0; ch < this.outputChannels; ch++) {
                                        acc += frame[first + ch];
                                    }
                                    // first is always a multiple of outputChannels, so dividing it
                                    // by outputChannels gives the frame index.
                                    mono[first / this.outputChannels] = acc / this.outputChannels;
                                    if (first == last) {
                                        break;
                                    }
                                    first += step;
                                }
                            }
                            frame = mono;
                        }
                        // A buffer shorter than one bin becomes exactly one bin on its own;
                        // samples carried in pool are not merged into it.
                        if (frame.length < this.samplesPerBin) {
                            this.leftoverCount = 0;
                            ArrayList arrayList = new ArrayList();
                            int len = frame.length;
                            for (int index = 0; index < len; index++) {
                                float sample = frame[index];
                                // Example: [0.25, -0.04, 0.25, -0.04] averages to 0.25 for the
                                // non-negative samples and -0.04 for the negative ones, which are
                                // stored as 0.5 and -0.2.
                                if (sample >= 0.0f) {
                                    arrayList.add(Float.valueOf(sample));
                                }
                            }
                            float peak = arrayList.isEmpty() ? 0.0f : (float) ListUtils.average(arrayList);
                            ArrayList arrayList2 = new ArrayList();
                            int len2 = frame.length;
                            for (int index = 0; index < len2; index++) {
                                float sample2 = frame[index];
                                if (sample2 < 0.0f) {
                                    arrayList2.add(Float.valueOf(sample2));
                                }
                            }
                            // With no negative samples, -1e-05 is used, so the stored lower value
                            // is a small negative number rather than zero; with no non-negative
                            // samples, the upper value is 0.
                            float trough = arrayList2.isEmpty() ? -1e-05f : (float) ListUtils.average(arrayList2);
                            this.samples.add(Float.valueOf((float) Math.sqrt(peak)));
                            this.samples.add(Float.valueOf(-((float) Math.sqrt(-trough))));
                            binIndex++;
                        } else {
                            // The pool is sized once from samplesPerBin, on the first buffer that
                            // is at least one bin long.
                            if (this.pool == null) {
                                int poolSize = (int) this.samplesPerBin;
                                float[] emptyPool = new float[poolSize];
                                for (int index = 0; index < poolSize; index++) {
                                    emptyPool[index] = 0.0f;
                                }
                                this.pool = emptyPool;
                            }
                            // Prepend the samples left over from the previous buffer
                            int total = frame.length + this.leftoverCount;
                            float[] merged = new float[total];
                            float[] poolArray = this.pool;
                            if (poolArray == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("poolArray");
                                throw null;
                            }
                            System.arraycopy(poolArray, 0, merged, 0, this.leftoverCount);
                            System.arraycopy(frame, 0, merged, this.leftoverCount, frame.length);
                            // Example: samplesPerBin 100, a frame of 250 and 30 leftover give
                            // total 280, chunkCount ceil(2.8) = 3 and chunkSize 93, so three bins
                            // are added, 279 samples are consumed and 1 is carried over. Since
                            // chunkCount ≥ total / samplesPerBin, chunkSize never exceeds
                            // samplesPerBin.
                            int chunkCount = (int) (float) Math.ceil((float) total / this.samplesPerBin);
                            int chunkSize = total / chunkCount;
                            for (int i = 0; i < chunkCount; i++) {
                                int from = i * chunkSize;
                                float[] chunk = ArraysKt.copyOfRange(merged, from, from + chunkSize);
                                ArrayList arrayList3 = new ArrayList();
                                for (float f : chunk) {
                                    if (f >= 0.0f) {
                                        arrayList3.add(Float.valueOf(f));
                                    }
                                }
                                float peak = arrayList3.isEmpty() ? 0.0f : (float) ListUtils.average(arrayList3);
                                ArrayList arrayList4 = new ArrayList();
                                for (float f : chunk) {
                                    if (f < 0.0f) {
                                        arrayList4.add(Float.valueOf(f));
                                    }
                                }
                                float trough = arrayList4.isEmpty() ? -1e-05f : (float) ListUtils.average(arrayList4);
                                this.samples.add(Float.valueOf((float) Math.sqrt(peak)));
                                this.samples.add(Float.valueOf(-((float) Math.sqrt(-trough))));
                                binIndex++;
                            }
                            // The remainder, total - chunkSize × chunkCount, is smaller than
                            // chunkCount; it is copied to the start of pool for the next buffer.
                            int consumed = chunkSize * chunkCount;
                            this.leftoverCount = total - consumed;
                            float[] poolArray2 = this.pool;
                            if (poolArray2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("poolArray");
                                throw null;
                            }
                            System.arraycopy(merged, consumed, poolArray2, 0, this.leftoverCount);
                        }
                        // Example: with binDurationUs 100 000 and startTimeUs 0, 101 bins give 10
                        // 100 000; once this passes endTimeUs, output ends and the drain loop is
                        // left.
                        positionUs = binIndex * this.binDurationUs + this.startTimeUs;
                        if (positionUs > this.endTimeUs) {
                            this.outputEnded = true;
                            break;
                        }
                    }
                    AudioCodec audioCodec4 = this.decoder;
                    if (audioCodec4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    audioCodec4.releaseOutputBuffer(bufferId);
                    // Flag 4 is MediaCodec's end-of-stream flag; it ends both the drain pass and
                    // the outer loop.
                    if ((bufferInfo.flags & 4) != 0) {
                        this.outputEnded = true;
                        inResult = false;
                    }
                } else if (bufferId == -1) {
                    inResult = false;
                } else if (bufferId == -2) {
                    // A format change is only noted here, and draining continues.
                    formatChanged = true;
                }
            }
            // At most one input buffer is requested per outer pass, and none once inputEnded is
            // set.
            if (!this.inputEnded) {
                AudioCodec audioCodec3 = this.decoder;
                if (audioCodec3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                    throw null;
                }
                int inputIndex = audioCodec3.dequeueInputBuffer(this.dequeueTimeoutUs);
                if (inputIndex >= 0) {
                    AudioCodec audioCodec4 = this.decoder;
                    if (audioCodec4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    ByteBuffer inputBuffer = audioCodec4.getInputBuffer(inputIndex);
                    if (inputBuffer != null) {
                        SampleExtractor sampleExtractor = this.extractor;
                        if (sampleExtractor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        // Skip the input forward to the position already covered by the output
                        if (sampleExtractor.getSampleTime() < positionUs) {
                            SampleExtractor sampleExtractor2 = this.extractor;
                            if (sampleExtractor2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            // Seeks, then advances until the sample time passes positionUs;
                            // running out of samples or reading a time of -1 marks the input as
                            // ended.
                            sampleExtractor2.seekTo(positionUs, 0);
                            while (true) {
                                boolean advanced;
                                // ffmpeg extractors step with ffmpegAdvance; the other types step
                                // with advance.
                                if (this.extractorType == ExtractorType.Ffmpeg) {
                                    SampleExtractor sampleExtractor3 = this.extractor;
                                    if (sampleExtractor3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                        throw null;
                                    }
                                    advanced = sampleExtractor3.ffmpegAdvance();
                                } else {
                                    SampleExtractor sampleExtractor4 = this.extractor;
                                    if (sampleExtractor4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                        throw null;
                                    }
                                    advanced = sampleExtractor4.advance();
                                }
                                boolean atEnd = !advanced;
                                SampleExtractor sampleExtractor5 = this.extractor;
                                if (sampleExtractor5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                long t = sampleExtractor5.getSampleTime();
                                if (!atEnd && t <= positionUs && t != -1L) {
                                    continue;
                                }
                                if (!atEnd && t != -1L) {
                                    break;
                                }
                                this.inputEnded = true;
                                break;
                            }
                        }
                        // When the skip reaches the end of input, decodeSamples returns at once,
                        // queuing nothing and draining no further output.
                        if (this.inputEnded) {
                            return;
                        }
                        SampleExtractor sampleExtractor6 = this.extractor;
                        if (sampleExtractor6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        int sampleSize = sampleExtractor6.readSampleData(inputBuffer, 0);
                        SampleExtractor sampleExtractor7 = this.extractor;
                        if (sampleExtractor7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        long sampleTime = sampleExtractor7.getSampleTime();
                        // A negative size means there are no more samples, so an empty buffer
                        // carrying flag 4 (end of stream) is queued.
                        if (sampleSize < 0) {
                            AudioCodec audioCodec5 = this.decoder;
                            if (audioCodec5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }
                            audioCodec5.queueInputBuffer(inputIndex, 0, 0L, 4);
                            this.inputEnded = true;
                        } else {
                            // Samples before endTimeUs are queued with the extractor's own flags,
                            // and the extractor moves on; the first sample at or past endTimeUs is
                            // replaced by an end-of-stream buffer.
                            if (sampleTime < this.endTimeUs) {
                                AudioCodec audioCodec6 = this.decoder;
                                if (audioCodec6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                    throw null;
                                }
                                SampleExtractor sampleExtractor8 = this.extractor;
                                if (sampleExtractor8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                int flags = sampleExtractor8.getSampleFlags();
                                audioCodec6.queueInputBuffer(inputIndex, sampleSize, sampleTime, flags);
                                SampleExtractor sampleExtractor9 = this.extractor;
                                if (sampleExtractor9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                sampleExtractor9.advance();
                            } else {
                                AudioCodec audioCodec7 = this.decoder;
                                if (audioCodec7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                    throw null;
                                }
                                audioCodec7.queueInputBuffer(inputIndex, 0, 0L, 4);
                                this.inputEnded = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fallback order: Native goes to Exoplayer, and Ffmpeg goes to Native only when
     * options.pcmEncoding is 2 and to Exoplayer otherwise. Exoplayer has no successor and throws,
     * so prepare calls this only while the type is not Exoplayer.
     */
    public final ExtractorType nextExtractorType() {
        ExtractorType next;
        switch (this.extractorType) {
            case Native:
                next = ExtractorType.Exoplayer;
                break;
            case Ffmpeg:
                next = this.options.pcmEncoding != 2 ? ExtractorType.Exoplayer : ExtractorType.Native;
                break;
            default:
                throw new IllegalStateException("Can't find next actual ExtractorType");
        }
        return next;
    }

    /**
     * Tries extractor types until one yields a readable audio format and a configured decoder. A
     * failure on Exoplayer is thrown as a PlayerException; a failure on any other type moves on to
     * the next type.
     */
    public final void prepare() throws PlayerException {
        boolean retry;
        // Starts on Native only when ffmpeg is prohibited and ffmpeg was the requested extractor;
        // otherwise ffmpeg goes first. Each path reaches Exoplayer within three attempts, for
        // example Ffmpeg, Native, Exoplayer.
        this.extractorType = this.options.isFfmpegAudioProhibited && this.options.audioExtractorType == ExtractorType.Ffmpeg ? ExtractorType.Native : ExtractorType.Ffmpeg;
        do {
            retry = false;
            SampleExtractor sampleExtractor;
            switch (this.extractorType) {
                case Native:
                    sampleExtractor = new NuMediaExtractor();
                    break;
                case Exoplayer:
                    sampleExtractor = new ExtractorAdapter();
                    break;
                case Ffmpeg:
                    sampleExtractor = new FallbackExtractor(0);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // The extractor from a failed attempt is released before it is replaced.
            if (this.extractor != null) {
                this.extractor.release();
            }
            this.extractor = sampleExtractor;
            try {
                Context context = this.context;
                Uri uri = Uri.parse(this.sourceUri);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(uriString)");
                sampleExtractor.setDataSource(context, uri, null);
            } catch (Exception e) {
                if (this.extractorType != ExtractorType.Exoplayer) {
                    retry = true;
                }
                if (!retry) {
                    throw new PlayerException.FileNotFoundError(e.getMessage(), null, this.sourceUri);
                }
                this.extractorType = nextExtractorType();
                // continue in a do-while jumps to the retry test, so retry must be true at every
                // continue in this loop.
                continue;
            }
            ObjectRef objectRef = new ObjectRef();
            int audioTrackIndex = this.options.audioTrackIndex;
            // The ffmpeg extractor selects a track by index and uses -1 for its default track; the
            // other extractors scan formats in the else branch.
            if (this.extractorType == ExtractorType.Ffmpeg) {
                try {
                    MediaFormat trackFormat;
                    if (audioTrackIndex != -1) {
                        SampleExtractor sampleExtractor2 = this.extractor;
                        if (sampleExtractor2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        sampleExtractor2.selectTrack(audioTrackIndex);
                        SampleExtractor sampleExtractor3 = this.extractor;
                        if (sampleExtractor3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        trackFormat = sampleExtractor3.getTrackFormat(audioTrackIndex);
                        // Fall back to the extractor's default track when the chosen one is unusable
                        if (Intrinsics.areEqual(trackFormat.getString("mime", ""), "") || trackFormat.getInteger("channel-count", 0) == 0 || trackFormat.getInteger("sample-rate", 0) == 0) {
                            SampleExtractor sampleExtractor4 = this.extractor;
                            if (sampleExtractor4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            sampleExtractor4.selectTrack(-1);
                            SampleExtractor sampleExtractor5 = this.extractor;
                            if (sampleExtractor5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            trackFormat = sampleExtractor5.getTrackFormat(-1);
                        }
                    } else {
                        SampleExtractor sampleExtractor6 = this.extractor;
                        if (sampleExtractor6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        trackFormat = sampleExtractor6.getTrackFormat(-1);
                    }
                    objectRef.element = trackFormat;
                } catch (Exception e) {
                    // Any exception while selecting or reading the track leaves the format null,
                    // which triggers the fallback below.
                    objectRef.element = null;
                }
                if (objectRef.element != null) {
                    SampleExtractor sampleExtractor7 = this.extractor;
                    if (sampleExtractor7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    // Probe: after seeking to 0 and one ffmpegAdvance, a sample time of -1 means
                    // nothing can be read, so the next type is tried.
                    sampleExtractor7.seekTo(0L, 0);
                    SampleExtractor sampleExtractor8 = this.extractor;
                    if (sampleExtractor8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    sampleExtractor8.ffmpegAdvance();
                    SampleExtractor sampleExtractor9 = this.extractor;
                    if (sampleExtractor9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    if (sampleExtractor9.getSampleTime() == -1L) {
                        this.extractorType = nextExtractorType();
                        retry = true;
                        continue;
                    }
                }
            } else {
                IntRef selectedTrack = new IntRef();
                selectedTrack.element = -1;
                if (audioTrackIndex != -1) {
                    MediaFormat mediaFormat2;
                    try {
                        SampleExtractor sampleExtractor10 = this.extractor;
                        if (sampleExtractor10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        mediaFormat2 = sampleExtractor10.getTrackFormat(audioTrackIndex);
                    } catch (Exception e2) {
                        // A failed lookup gives an empty format with no mime, which makes the code
                        // below fall back to scanning all tracks.
                        mediaFormat2 = new MediaFormat();
                    }
                    if (AudioFormatter.isAudioMime(mediaFormat2.getString("mime"))) {
                        objectRef.element = objectRef.element != null ? AudioFormatter.mergeFormats((MediaFormat) objectRef.element, mediaFormat2) : mediaFormat2;
                        if (Intrinsics.areEqual(objectRef.element, mediaFormat2)) {
                            selectedTrack.element = audioTrackIndex;
                        }
                    } else {
                        findAudioTrack(this, objectRef, selectedTrack);
                    }
                } else {
                    findAudioTrack(this, objectRef, selectedTrack);
                }
                int trackIndex = selectedTrack.element;
                // If no audio track is found, the index stays -1 and no track is selected;
                // objectRef is then still null and triggers the fallback.
                if (trackIndex != -1) {
                    SampleExtractor sampleExtractor11 = this.extractor;
                    if (sampleExtractor11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    sampleExtractor11.selectTrack(trackIndex);
                }
            }
            // No format: Exoplayer throws MediaFormatError, and any other type moves to the next
            // type.
            if (objectRef.element == null) {
                if (this.extractorType != ExtractorType.Exoplayer) {
                    retry = true;
                }
                if (!retry) {
                    throw PlayerException.MediaFormatError.INSTANCE;
                }
                this.extractorType = nextExtractorType();
                continue;
            }
            String mime = ((MediaFormat) objectRef.element).getString("mime", "");
            Intrinsics.checkNotNullExpressionValue(mime, "inputFormat!!.getString(MediaFormat.KEY_MIME, \"\")");
            // Empty mime: Exoplayer throws MimeTypeError; otherwise the type advances, and the
            // loop repeats because retry is true.
            if (mime.length() == 0) {
                if (this.extractorType != ExtractorType.Exoplayer) {
                    retry = true;
                }
                if (!retry) {
                    throw PlayerException.MimeTypeError.INSTANCE;
                }
                this.extractorType = nextExtractorType();
            } else {
                Intrinsics.checkNotNull(objectRef.element);
                ((MediaFormat) objectRef.element).getLong("durationUs", 0L);
                // Example: a range from 0 to 10 030 000 µs gives 10 000 000 µs.
                this.paddedDurationUs = (this.endTimeUs - this.startTimeUs) - 30000;
                ((MediaFormat) objectRef.element).setInteger("encoder-delay", 0);
                ((MediaFormat) objectRef.element).setInteger("priority", 0);
                ((MediaFormat) objectRef.element).removeKey("pcm-encoding");
                this.inputChannels = ((MediaFormat) objectRef.element).getInteger("channel-count", 0);
                // Non-Native extractors take the sample rate and channel count from the track
                // format; Native uses the values in options.
                if (this.extractorType != ExtractorType.Native) {
                    this.sampleRate = ((MediaFormat) objectRef.element).getInteger("sample-rate", 0);
                    this.outputChannels = Math.min(2, this.inputChannels);
                } else {
                    this.sampleRate = this.options.sampleRate;
                    this.outputChannels = Math.min(2, this.options.channelCount);
                }
                this.needsDownmix = false;
                // Zero channels or rate returns with no decoder, and run then skips decoding.
                if (this.outputChannels != 0 && this.sampleRate != 0) {
                    SampleExtractor sampleExtractor12 = this.extractor;
                    if (sampleExtractor12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    // Decoding starts from startTimeUs.
                    sampleExtractor12.seekTo(this.startTimeUs, 0);
                    if (this.extractorType == ExtractorType.Ffmpeg) {
                        SampleExtractor sampleExtractor13 = this.extractor;
                        if (sampleExtractor13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        sampleExtractor13.ffmpegAdvance();
                        SampleExtractor sampleExtractor14 = this.extractor;
                        if (sampleExtractor14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        // The ffmpeg extractor could not seek close enough to the start
                        if (Math.abs(sampleExtractor14.getSampleTime() - this.startTimeUs) > 500000L) {
                            // Example: with a start of 10 000 000 µs and a first sample at 10 700
                            // 000 µs, the gap is 700 000 > 500 000, so the attempt is redone with
                            // Exoplayer directly, bypassing nextExtractorType.
                            this.extractorType = ExtractorType.Exoplayer;
                            retry = true;
                            continue;
                        }
                    }
                    // Example: a padded 10 000 000 µs over binCount 101 gives 100 000 µs per bin;
                    // at 44 100 Hz, samplesPerBin is 2 × 100 000 × 44 100 / 1 000 000 = 8 820.
                    // Both values are floored at 1.
                    this.binDurationUs = Math.max(1L, this.paddedDurationUs / (this.binCount - 1));
                    this.samplesPerBin = Math.max(1L, 2 * this.binDurationUs * this.sampleRate / 1000000);
                    try {
                        AudioCodec audioCodec;
                        // The ffmpeg path builds a NativeAudioCodec from the extractor's codec
                        // parameters; the other types build a MediaCodecWrapper from the mime.
                        if (this.extractorType == ExtractorType.Ffmpeg) {
                            SampleExtractor sampleExtractor15 = this.extractor;
                            if (sampleExtractor15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            audioCodec = new NativeAudioCodec(sampleExtractor15.getCodecParamsPtr());
                        } else {
                            audioCodec = new MediaCodecWrapper(mime);
                        }
                        this.decoder = audioCodec;
                        audioCodec.configure((MediaFormat) objectRef.element);
                    } catch (IOException e3) {
                        if (this.decoder != null) {
                            this.decoder.release();
                            this.decoder = null;
                        }
                        if (this.extractorType != ExtractorType.Exoplayer) {
                            retry = true;
                        }
                        if (!retry) {
                            throw new PlayerException.MediaDecoderError(e3.getMessage());
                        }
                        this.extractorType = nextExtractorType();
                        continue;
                    }
                    AudioCodec audioCodec2 = this.decoder;
                    if (audioCodec2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    // The decoder is started only after configure succeeds, and returning here
                    // ends the retry loop.
                    audioCodec2.start();
                    return;
                } else {
                    return;
                }
            }
        } while (retry);
    }

    @Override
    public final synchronized void cancel() {
        // Idle is the state that cancel leaves: run no longer turns it into Completed, and cleanup
        // reports it with message 2.
        this.state = Idle.INSTANCE;
        // If decoding already finished, the cancel is reported here once cleanup has reported
        // (before that, cleanup reports it); otherwise both flags stop the loop and cleanup does.
        if (this.inputEnded && this.outputEnded) {
            Handler messages = this.handler;
            if (this.reported) messages.sendMessage(messages.obtainMessage(2));
            return;
        }
        // Setting both flags stops new input and ends the outer decode loop once the current drain
        // pass finishes.
        this.inputEnded = true;
        this.outputEnded = true;
    }

    @Override
    public final void run() {
        // Raises the thread priority before decoding; on Android, negative values mean higher
        // priority.
        android.os.Process.setThreadPriority(-19);
        try {
            prepare();
            // prepare leaves outputChannels or sampleRate at 0 when the format gives none;
            // decoding is then skipped, and an empty Completed result follows.
            if (this.outputChannels > 0 && this.sampleRate > 0) {
                decodeSamples();
            }
            synchronized (this) {
                // Only a run that was not cancelled becomes Completed, and the lock orders this
                // check against cancel. The start and end times are passed in milliseconds.
                if (this.state instanceof Cancelled) {
                    this.state = new Completed(ListUtils.toFloatArray(this.samples), this.startTimeUs / 1000, this.endTimeUs / 1000, false);
                }
            }
        } catch (Exception e) {
            // A PlayerException is kept as it is; any other exception is wrapped in
            // AudioOscillogramError with its message.
            HelpAndSettingsState helpAndSettingsState = e instanceof PlayerException ? new Failed((PlayerException) e) : new Failed(new PlayerException.AudioOscillogramError(e.getMessage()));
            this.state = helpAndSettingsState;
        } finally {
            // cleanup runs on every exit path, including exceptions thrown by prepare.
            cleanup();
        }
    }
}
