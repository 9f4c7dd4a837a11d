/*
 * Decodes one audio track of a media URI into raw PCM bytes written to outputFile, reporting
 * progress and the final outcome through progressHandler. The entry point is run, which calls
 * prepareExtractor and then transcodeLoop, and finally sendResult. prepareExtractor picks an
 * extractor (Native, then Exoplayer, then Ffmpeg on failure), selects a track and starts a
 * decoder. transcodeLoop pumps samples through that decoder, downmixes six channels to stereo,
 * resamples rates above 48000 Hz down to 48000, and writes the result. sendResult releases
 * everything and posts a message chosen by the state. The extractor, decoder, rates and channel
 * counts are shared fields that prepareExtractor sets and transcodeLoop reads, so the two must run
 * in that order.
 */
package app.player.progress2;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.audio.codec.AudioCodec;
import app.audio.codec.MediaCodecWrapper;
import app.audio.codec.NativeAudioCodec;
import app.audio.pcm.PcmUtils;
import app.player.state.ErrorState;
import app.player.state.Idle;
import app.player.state.Playing;
import app.player.state.PlayerStateHolder;
import app.playback4.PlaybackMessageHandler;

import audio.resample.InterleavedResampler;

import kotlin.jvm.internal.DefaultConstructorMarker;

import ffmpeg.FallbackExtractor;

import formats.AudioFormatter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.NoSuchElementException;

import media.extract.ExtractorAdapter;
import media.extractor.SampleExtractor;

import pcm.LazyKt;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import audio.track.AudioTrackInfo;

/**
 * onEnter and onExit, which override PlayerStateHolder hooks, change the state and set both end
 * flags, so they can end a running transcodeLoop from outside.
 */
public final class ReverseTranscoder extends PlayerStateHolder implements Runnable {
    /**
     * Opened at the start of transcodeLoop, truncating any existing file, and flushed and closed
     * in sendResult; it stays null if preparation fails, and sendResult skips it then.
     */
    public FileOutputStream outputStream;
    /**
     * Replaced on every prepareExtractor pass; the repeated null checks throw an
     * uninitialized-property error if it is read before the first pass.
     */
    public SampleExtractor extractor;
    /**
     * Assigned only after a format with a MIME type is found; the previous instance is stopped and
     * released at the top of each retry pass.
     */
    public AudioCodec decoder;
    /**
     * Volatile so that a write from another thread, such as onEnter or onExit setting it, is seen
     * by transcodeLoop's while condition; the loop itself sets it once an end-of-stream input
     * buffer has been queued.
     */
    public volatile boolean inputEnded;
    /**
     * Set true when the decoder returns a buffer carrying flag bit 4; transcodeLoop stops only
     * when this flag and inputEnded are both true.
     */
    public volatile boolean outputEnded;
    /**
     * Duration in microseconds, used as the divisor for progress fractions; it comes from the
     * format, or from getExactDurationMs times 1000 when the format reports 0, e.g. 2500 ms
     * becomes 2,500,000.
     */
    public long durationUs;
    /**
     * Rate of the decoded PCM; set in prepareExtractor and replaced by the decoder's output format
     * after a format change, unless the extractor is Ffmpeg.
     */
    public int sampleRate;
    /**
     * Rate actually written: equal to sampleRate, or 48000 when sampleRate was above 48000 during
     * preparation.
     */
    public int outputSampleRate;
    public boolean resampling;
    /**
     * Created only when resampling is true, using the outChannels value in effect at that moment.
     */
    public InterleavedResampler resampler;
    /**
     * Starts as the track's isFfmpegAudioProhibited flag and is set true when Ffmpeg yields no
     * first sample; while it is true, canFallBack returns false at Exoplayer, so Ffmpeg is not
     * reached by fallback.
     */
    public boolean extractorExhausted;
    /**
     * True when the decoder's output format reports more than two channels.
     */
    public boolean needsDownmix;
    /**
     * Channel count of the written audio, capped at 2; a 6-channel source gives 2.
     */
    public int outChannels;
    public int sourceChannels;
    public final Context context;
    public final Looper looper;
    public final String uriString;
    /**
     * Requested track index; -1 makes prepareExtractor choose a track itself. The constructor
     * still needs an entry with this index in the audio track list.
     */
    public final int trackIndex;
    public final File outputFile;
    /**
     * Receives message 0 with a progress fraction while decoding, and one of messages 1, 2 or 3
     * from sendResult.
     */
    public final ProgressHandler progressHandler;
    /**
     * Per-track metadata found by the constructor; prepareExtractor reads the extractor
     * preference, the ffmpeg prohibition, the PCM encoding, the sample rate and the channel count
     * from it.
     */
    public final AudioTrackInfo audioTrackInfo;
    /**
     * Extractor kind currently in use; it advances through nextExtractorType whenever a pass fails
     * and canFallBack allows it.
     */
    public ExtractorType extractorType;

    /**
     * Resolves audioTrackInfo by a linear search for the first track-list entry whose trackIndex
     * equals audioTrackIndex. With no match, e.g. index 3 in a list holding only 0 and 1, it
     * throws NoSuchElementException and construction fails. The field is therefore never left
     * null. Only uriString is null-checked. The Native starting type is overwritten by
     * prepareExtractor.
     */
    public ReverseTranscoder(Context context, Looper looper, String uriString, int audioTrackIndex, File outputFile, VideoAudioMediaData videoAudioMediaData, ProgressHandler progressHandler) {
        Object obj;
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        this.context = context;
        this.looper = looper;
        this.uriString = uriString;
        this.trackIndex = audioTrackIndex;
        this.outputFile = outputFile;
        this.progressHandler = progressHandler;
        Iterator<AudioTrackInfo> it = videoAudioMediaData.getAudioTrackList().iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (((AudioTrackInfo) obj).trackIndex == this.trackIndex) {
                    break;
                }
            } else {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        this.audioTrackInfo = (AudioTrackInfo) obj;
        this.extractorType = ExtractorType.Native;
    }

    /**
     * Scans the tracks of the current extractor for audio MIME types. Each audio format is folded
     * into inputFormat with mergeFormats, and selectedTrack records the index whose own format
     * equals the merged result. The first audio track is always recorded, because with no earlier
     * format the merged value is that track's format. A later track replaces it only when
     * mergeFormats returns a format equal to that track's. With no audio track, both refs keep the
     * values the caller gave them.
     */
    public static final void selectAudioTrack(ReverseTranscoder transcoder, ObjectRef inputFormat, IntRef selectedTrack) {
        SampleExtractor sampleExtractor = transcoder.extractor;
        if (sampleExtractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
        int trackCount = sampleExtractor.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            SampleExtractor sampleExtractor2 = transcoder.extractor;
            if (sampleExtractor2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                throw null;
            }
            MediaFormat trackFormat = sampleExtractor2.getTrackFormat(i);
            if (AudioFormatter.isAudioMime(trackFormat.getString(MediaFormat.KEY_MIME))) {
                MediaFormat mediaFormat2 = (MediaFormat) inputFormat.element;
                MediaFormat mediaFormat;
                if (mediaFormat2 != null) {
                    mediaFormat = AudioFormatter.mergeFormats(mediaFormat2, trackFormat);
                } else {
                    mediaFormat = trackFormat;
                }
                inputFormat.element = mediaFormat;
                if (Intrinsics.areEqual(mediaFormat, trackFormat)) {
                    selectedTrack.element = i;
                }
            }
        }
    }

    /**
     * Sets the playing state and both end flags, so transcodeLoop leaves its while loop after the
     * current pass; sendResult then reports the PLAYING state as message 2.
     */
    @Override
    public final void onEnter() {
        this.state = Playing.PLAYING;
        this.inputEnded = true;
        this.outputEnded = true;
    }

    /**
     * Sets the idle state and both end flags, ending transcodeLoop after its current pass; run
     * then turns an Idle state into PAUSED, which sendResult reports as message 1.
     */
    @Override
    public final void onExit() {
        this.state = Idle.IDLE;
        this.inputEnded = true;
        this.outputEnded = true;
    }

    /**
     * Fallback order is Native, then Exoplayer, then Ffmpeg; asking for the successor of Ffmpeg
     * throws IllegalStateException, which is why callers consult canFallBack first.
     */
    public final ExtractorType nextExtractorType() {
        ExtractorType extractorType = this.extractorType;
        switch (extractorType) {
            case Native:
                return ExtractorType.Exoplayer;
            case Exoplayer:
                return ExtractorType.Ffmpeg;
            default:
                throw new IllegalStateException("Can't find next actual ExtractorType");
        }
    }

    // Tries the extractor types one after another until one of them yields a decodable audio track.
    public final void prepareExtractor() {
        // Each do-while pass releases the previous decoder and extractor, opens the URI with the
        // current type, picks a track and format, and then configures and starts a decoder. A
        // failure that canFallBack permits switches to nextExtractorType and sets retry; otherwise
        // a PlayerException is thrown. Each continue jumps to the while test, so the loop ends
        // exactly when a pass leaves retry false, as it does after the decoder starts.
        try {
            AudioTrackInfo audioTrackInfo = this.audioTrackInfo;
            this.extractorExhausted = audioTrackInfo.isFfmpegAudioProhibited;
            ExtractorType extractorType = audioTrackInfo.audioExtractorType;
            // A prohibited Ffmpeg preference is replaced by Native, so the first pass does not
            // open Ffmpeg in that case.
            if (this.extractorExhausted && extractorType == ExtractorType.Ffmpeg) {
                extractorType = ExtractorType.Native;
            }
            this.extractorType = extractorType;
            boolean retry;
            do {
                // Resources from the previous pass are released before new ones are created; on
                // the first pass both fields are null and this step is skipped.
                AudioCodec audioCodec3 = this.decoder;
                if (audioCodec3 != null) {
                    try {
                        audioCodec3.stop();
                    } catch (Exception unused) {
                        // a failed stop still releases the codec below
                    } catch (Throwable th) {
                        // A throwable that is not an Exception still releases the codec before it
                        // propagates.
                        AudioCodec audioCodec4 = this.decoder;
                        if (audioCodec4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }
                        audioCodec4.release();
                        throw th;
                    }
                    AudioCodec audioCodec = this.decoder;
                    if (audioCodec == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    audioCodec.release();
                }
                SampleExtractor sampleExtractor = this.extractor;
                if (sampleExtractor != null) {
                    sampleExtractor.release();
                }
                retry = false;
                SampleExtractor sampleExtractor2;
                // A fresh extractor of the current type is built on every pass; an unknown type
                // throws NoWhenBranchMatchedException.
                switch (this.extractorType) {
                    case Native:
                        sampleExtractor2 = new NuMediaExtractor();
                        break;
                    case Exoplayer:
                        sampleExtractor2 = new ExtractorAdapter();
                        break;
                    case Ffmpeg:
                        sampleExtractor2 = new FallbackExtractor(0);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                this.extractor = sampleExtractor2;
                try {
                    Context context = this.context;
                    Uri parse = Uri.parse(this.uriString);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(uriString)");
                    sampleExtractor2.setDataSource(context, parse, null);
                } catch (Exception e4) {
                    // Failing to open the URI is reported as FileNotFoundError, carrying the URI,
                    // only when no further extractor type may be tried.
                    if (!canFallBack()) {
                        throw new PlayerException.FileNotFoundError(e4.getMessage(), null, this.uriString);
                    }
                    this.extractorType = nextExtractorType();
                    retry = true;
                    continue;
                }
                // Holds the chosen input format; if it is still null after track selection, the
                // pass ends in MediaFormatError or a fallback.
                ObjectRef inputFormat = new ObjectRef();
                // Ffmpeg path: the requested track is selected directly and its format is accepted
                // only if it is complete.
                if (this.extractorType == ExtractorType.Ffmpeg) {
                    try {
                        if (this.trackIndex != -1) {
                            SampleExtractor sampleExtractor3 = this.extractor;
                            if (sampleExtractor3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            sampleExtractor3.selectTrack(this.trackIndex);
                            SampleExtractor sampleExtractor4 = this.extractor;
                            if (sampleExtractor4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            MediaFormat trackFormat = sampleExtractor4.getTrackFormat(this.trackIndex);
                            // A format lacking a MIME type, a channel count or a sample rate (e.g.
                            // a rate of 0) is dropped, and track -1 is selected and read instead.
                            if (Intrinsics.areEqual(trackFormat.getString("mime", ""), "") || trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0) == 0 || trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, 0) == 0) {
                                SampleExtractor sampleExtractor5 = this.extractor;
                                if (sampleExtractor5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                sampleExtractor5.selectTrack(-1);
                                SampleExtractor sampleExtractor6 = this.extractor;
                                if (sampleExtractor6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                trackFormat = sampleExtractor6.getTrackFormat(-1);
                            }
                            inputFormat.element = trackFormat;
                        } else {
                            SampleExtractor sampleExtractor7 = this.extractor;
                            if (sampleExtractor7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            inputFormat.element = sampleExtractor7.getTrackFormat(-1);
                        }
                    } catch (Exception e) {
                        // Any exception while reading the Ffmpeg format leaves inputFormat null,
                        // which leads to a fallback or MediaFormatError below.
                        inputFormat.element = null;
                    }
                    // Probes whether Ffmpeg delivers data: after seeking to 0 and one
                    // ffmpegAdvance, a sample time of -1 means no sample, so this type is
                    // abandoned.
                    if (inputFormat.element != null) {
                        SampleExtractor sampleExtractor8 = this.extractor;
                        if (sampleExtractor8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        sampleExtractor8.seekTo(0L, 0);
                        SampleExtractor sampleExtractor9 = this.extractor;
                        if (sampleExtractor9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        sampleExtractor9.ffmpegAdvance();
                        SampleExtractor sampleExtractor10 = this.extractor;
                        if (sampleExtractor10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        if (sampleExtractor10.getSampleTime() == -1L) {
                            this.extractorExhausted = true;
                            // Marking extractorExhausted makes canFallBack stop at Exoplayer. The
                            // next type is Native when pcmEncoding equals 2, and Exoplayer
                            // otherwise.
                            this.extractorType = audioTrackInfo.pcmEncoding != 2 ? ExtractorType.Exoplayer : ExtractorType.Native;
                            retry = true;
                            continue;
                        }
                    }
                } else {
                    // Non-Ffmpeg path; -1 means no track has been chosen yet.
                    IntRef selectedTrack = new IntRef();
                    selectedTrack.element = -1;
                    if (this.trackIndex != -1) {
                        MediaFormat trackFormat;
                        // If the requested format can't be read, an empty MediaFormat stands in;
                        // it has no MIME key and goes through the same isAudioMime test.
                        try {
                            SampleExtractor sampleExtractor11 = this.extractor;
                            if (sampleExtractor11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            trackFormat = sampleExtractor11.getTrackFormat(this.trackIndex);
                        } catch (Exception e2) {
                            trackFormat = new MediaFormat();
                        }
                        // inputFormat is still null at this point, so an audio-typed requested
                        // track is taken with its own format and its index selected, without
                        // scanning.
                        if (AudioFormatter.isAudioMime(trackFormat.getString(MediaFormat.KEY_MIME))) {
                            MediaFormat mediaFormat2 = (MediaFormat) inputFormat.element;
                            MediaFormat mediaFormat;
                            if (mediaFormat2 != null) {
                                mediaFormat = AudioFormatter.mergeFormats(mediaFormat2, trackFormat);
                            } else {
                                mediaFormat = trackFormat;
                            }
                            inputFormat.element = mediaFormat;
                            if (Intrinsics.areEqual(mediaFormat, trackFormat)) {
                                selectedTrack.element = this.trackIndex;
                            }
                        } else {
                            // A requested track that is not audio falls back to scanning all
                            // tracks.
                            selectAudioTrack(this, inputFormat, selectedTrack);
                        }
                    } else {
                        selectAudioTrack(this, inputFormat, selectedTrack);
                    }
                    // With no audio track found, nothing is selected and inputFormat stays null.
                    int i2 = selectedTrack.element;
                    if (i2 != -1) {
                        SampleExtractor sampleExtractor12 = this.extractor;
                        if (sampleExtractor12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        sampleExtractor12.selectTrack(i2);
                    }
                }
                if (inputFormat.element != null) {
                    String string = ((MediaFormat) inputFormat.element).getString(MediaFormat.KEY_MIME, "");
                    Intrinsics.checkNotNullExpressionValue(string, "inputFormat!!.getString(MediaFormat.KEY_MIME, \"\")");
                    // An empty MIME type can't name a decoder, so it ends in MimeTypeError or a
                    // fallback. A usable format first has its encoder delay set to 0 and its
                    // pcm-encoding key removed.
                    if (!(string.length() == 0)) {
                        ((MediaFormat) inputFormat.element).setInteger(MediaFormat.KEY_ENCODER_DELAY, 0);
                        ((MediaFormat) inputFormat.element).removeKey("pcm-encoding");
                        this.durationUs = ((MediaFormat) inputFormat.element).getLong(MediaFormat.KEY_DURATION, 0L);
                        if (this.durationUs == 0L) {
                            SampleExtractor sampleExtractor13 = this.extractor;
                            if (sampleExtractor13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            // getExactDurationMs gives milliseconds, so the result is multiplied
                            // by 1000 to match the microsecond unit of KEY_DURATION.
                            this.durationUs = sampleExtractor13.getExactDurationMs(null) * 1000;
                        }
                        this.sourceChannels = ((MediaFormat) inputFormat.element).getInteger(MediaFormat.KEY_CHANNEL_COUNT, 0);
                        // For Native, the rate and channels come from audioTrackInfo; the other
                        // types read them from the chosen format. The channel count is capped at 2
                        // either way.
                        if (this.extractorType != ExtractorType.Native) {
                            this.sampleRate = ((MediaFormat) inputFormat.element).getInteger(MediaFormat.KEY_SAMPLE_RATE, 0);
                            this.outChannels = Math.min(2, this.sourceChannels);
                        } else {
                            this.sampleRate = audioTrackInfo.sampleRateHz;
                            this.outChannels = Math.min(2, audioTrackInfo.channelCount);
                        }
                        // Reset on each pass; only the decoder's output format in transcodeLoop
                        // can turn it on.
                        this.needsDownmix = false;
                        int i3 = this.sampleRate;
                        // Rates above 48000 Hz are resampled to 48000: 96000 gets a resampler and
                        // outputSampleRate 48000, while 44100 or 48000 is written at its own rate.
                        if (i3 > 48000) {
                            this.resampling = true;
                            this.outputSampleRate = 48000;
                            this.resampler = new InterleavedResampler(this.outChannels);
                        } else {
                            this.resampling = false;
                            this.outputSampleRate = i3;
                        }
                        // Ffmpeg decodes through NativeAudioCodec, built from the extractor's
                        // codec parameter pointer; other types use MediaCodecWrapper named by the
                        // MIME string. Only an IOException here leads to a fallback; other
                        // exceptions propagate.
                        try {
                            AudioCodec audioCodec5;
                            if (this.extractorType == ExtractorType.Ffmpeg) {
                                SampleExtractor sampleExtractor14 = this.extractor;
                                if (sampleExtractor14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                audioCodec5 = new NativeAudioCodec(sampleExtractor14.getCodecParamsPtr());
                            } else {
                                audioCodec5 = new MediaCodecWrapper(string);
                            }
                            this.decoder = audioCodec5;
                            audioCodec5.configure((MediaFormat) inputFormat.element);
                        } catch (IOException e3) {
                            if (!canFallBack()) {
                                throw new PlayerException.MediaDecoderError(e3.getMessage());
                            }
                            this.extractorType = nextExtractorType();
                            retry = true;
                            continue;
                        }
                        AudioCodec audioCodec6 = this.decoder;
                        if (audioCodec6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }
                        audioCodec6.start();
                        // retry is still false here, so this continue ends the do-while with the
                        // extractor and decoder ready.
                        continue;
                    } else if (!canFallBack()) {
                        throw PlayerException.MimeTypeError.INSTANCE;
                    }
                } else if (!canFallBack()) {
                    throw PlayerException.MediaFormatError.INSTANCE;
                }
                // Reached only when a pass found no usable format or MIME type and canFallBack
                // allowed another type.
                this.extractorType = nextExtractorType();
                retry = true;
            } while (retry);
        } catch (Throwable th) {
            // sneakyThrow rethrows the same throwable, so run receives the PlayerException
            // subtypes as thrown.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns false for Ffmpeg, and for Exoplayer when extractorExhausted is true; otherwise true.
     * For example, Native gives true, and Exoplayer with extractorExhausted false gives true, so
     * Ffmpeg comes next.
     */
    public final boolean canFallBack() {
        ExtractorType extractorType = this.extractorType;
        return (extractorType == ExtractorType.Ffmpeg || (extractorType == ExtractorType.Exoplayer && this.extractorExhausted)) ? false : true;
    }

    /**
     * Runs from run's finally block. It first removes queued progress messages (what 0) so that
     * none is delivered after the result. It then flushes and closes the file, releases the
     * extractor, and stops and releases the decoder. Each resource is null-checked, so a failure
     * before that resource was created is tolerated.
     */
    public final void sendResult() {
        try {
            ProgressHandler progressHandler = this.progressHandler;
            progressHandler.removeMessages(0);
            FileOutputStream outputStream = this.outputStream;
            if (outputStream != null) {
                outputStream.flush();
                outputStream.close();
            }
            SampleExtractor sampleExtractor = this.extractor;
            if (sampleExtractor != null) {
                sampleExtractor.release();
            }
            AudioCodec audioCodec = this.decoder;
            if (audioCodec != null) {
                audioCodec.stop();
                AudioCodec audioCodec2 = this.decoder;
                if (audioCodec2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                    throw null;
                }
                audioCodec2.release();
            }
            // Maps the final state to one message: PAUSED posts 1, ErrorState posts 3 carrying its
            // PlayerException, PLAYING posts 2, and IDLE posts nothing. Any other state throws
            // NoWhenBranchMatchedException.
            c_2 playerState = this.state;
            if (Intrinsics.areEqual(playerState, Playing.PAUSED)) {
                progressHandler.sendMessage(progressHandler.obtainMessage(1));
            } else if (playerState instanceof ErrorState) {
                progressHandler.sendMessage(progressHandler.obtainMessage(3, ((ErrorState) playerState).error));
            } else if (Intrinsics.areEqual(playerState, Playing.PLAYING)) {
                progressHandler.sendMessage(progressHandler.obtainMessage(2));
            } else if (!Intrinsics.areEqual(playerState, Idle.IDLE)) {
                throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Needs prepareExtractor to have set the extractor, the decoder and the rate and channel
     * fields. Each pass first tries to drain one decoded buffer into the file, then feeds one
     * compressed sample. Both steps use timeout 0, so the loop polls without blocking until both
     * end flags are true.
     */
    public final void transcodeLoop() {
        try {
            // Stored in the field as well, so sendResult can close the stream whether the loop
            // finishes or throws.
            FileOutputStream outputStream = this.outputStream = new FileOutputStream(this.outputFile);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            SampleExtractor sampleExtractor = this.extractor;
            if (sampleExtractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                throw null;
            }
            // Rewinds so decoding starts at the first sample, even after preparation probed the
            // Ffmpeg extractor with ffmpegAdvance.
            sampleExtractor.seekTo(0L, 0);
            // A format change is recorded here and applied only when the next buffer with data
            // arrives, reading the output format for that buffer's index.
            boolean formatChanged = false;
            while (!this.outputEnded || !this.inputEnded) {
                if (!this.outputEnded) {
                    AudioCodec audioCodec = this.decoder;
                    if (audioCodec == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    int outputIndex = audioCodec.dequeueOutputBuffer(bufferInfo, 0L);
                    if (outputIndex >= 0) {
                        AudioCodec audioCodec2 = this.decoder;
                        if (audioCodec2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }
                        ByteBuffer outputBuffer = audioCodec2.getOutputBuffer(outputIndex);
                        // Empty buffers, such as a size-0 end-of-stream buffer, skip conversion
                        // but are still released and checked for the end flag below.
                        if (bufferInfo.size > 0 && outputBuffer != null) {
                            if (formatChanged) {
                                // For non-Ffmpeg decoders, the new output format drives channel
                                // handling: 6 channels set needsDownmix and outChannels 2.
                                // sampleRate is updated, but the resampling choice and
                                // outputSampleRate made during preparation stay as they were.
                                if (this.extractorType != ExtractorType.Ffmpeg) {
                                    AudioCodec audioCodec3 = this.decoder;
                                    if (audioCodec3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                        throw null;
                                    }
                                    MediaFormat outputFormat = audioCodec3.getOutputFormat(outputIndex);
                                    int integer = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT, this.outChannels);
                                    this.needsDownmix = integer > 2;
                                    this.outChannels = Math.min(2, integer);
                                    this.sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE, this.sampleRate);
                                }
                                formatChanged = false;
                            }
                            // Only a track whose audioTrackInfo lists 6 channels, written as
                            // stereo, is downmixed; any other combination is logged and written
                            // unconverted.
                            if (this.needsDownmix) {
                                int channelCount = this.audioTrackInfo.channelCount;
                                if (channelCount == 6 && this.outChannels == 2) {
                                    outputBuffer = LazyKt.shortsToByteBuffer(conversion.LazyKt.toShorts(PcmUtils.downmixToStereo(outputBuffer)));
                                } else {
                                    Log.e("vf.d", "Not implemented downSampleChannels from " + channelCount + " to " + this.outChannels);
                                }
                            }
                            // After downmixing, the buffer is a new, smaller one, so the size
                            // follows its limit.
                            bufferInfo.size = outputBuffer.limit();
                            byte[] pcm;
                            // The buffer passes through d_2.q0 and PcmUtils.toFloatArray, is
                            // resampled from sampleRate to outputSampleRate for outChannels, and
                            // is turned back into shorts. Each short is packed little-endian as
                            // two bytes, so 1024 samples become 2048 bytes.
                            if (this.resampling) {
                                InterleavedResampler resampler = this.resampler;
                                if (resampler == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("resampler");
                                    throw null;
                                }
                                short[] samples = conversion.LazyKt.toShorts(resampler.resample(PcmUtils.toFloatArray(d_2.q0(outputBuffer)), this.sampleRate, this.outputSampleRate, this.outChannels));
                                pcm = new byte[samples.length * 2];
                                ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(samples);
                            } else {
                                // Without resampling, the decoded bytes are copied into the file
                                // unchanged.
                                pcm = new byte[outputBuffer.limit()];
                                outputBuffer.get(pcm);
                            }
                            outputStream.write(pcm, 0, pcm.length);
                        }
                        AudioCodec audioCodec4 = this.decoder;
                        if (audioCodec4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }
                        // The buffer goes back to the decoder after its bytes are copied,
                        // including empty ones, so the decoder can reuse it.
                        audioCodec4.releaseOutputBuffer(outputIndex);
                        ProgressHandler progressHandler = this.progressHandler;
                        // Progress is presentationTimeUs divided by durationUs in float
                        // arithmetic, e.g. 1,500,000 / 3,000,000 = 0.5. With durationUs 0 the
                        // division gives Infinity, or NaN at time 0, rather than throwing.
                        progressHandler.sendMessage(progressHandler.obtainMessage(0, Float.valueOf((float) bufferInfo.presentationTimeUs / this.durationUs)));
                        // Flag bit 4 marks the decoder's last output buffer; no further output is
                        // dequeued after it.
                        if ((bufferInfo.flags & 4) != 0) {
                            this.outputEnded = true;
                        }
                    } else if (outputIndex == -1) {
                        // -1 means no output is ready yet; the loop keeps polling until the
                        // end-of-stream output buffer arrives.
                    } else if (outputIndex == -2) {
                        // -2 signals a new output format; it is applied with the next non-empty
                        // buffer.
                        formatChanged = true;
                    }
                }
                if (!this.inputEnded) {
                    AudioCodec audioCodec5 = this.decoder;
                    if (audioCodec5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    int dequeueInputBuffer = audioCodec5.dequeueInputBuffer(0L);
                    if (dequeueInputBuffer >= 0) {
                        AudioCodec audioCodec6 = this.decoder;
                        if (audioCodec6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }
                        ByteBuffer inputBuffer = audioCodec6.getInputBuffer(dequeueInputBuffer);
                        if (inputBuffer != null) {
                            SampleExtractor sampleExtractor2 = this.extractor;
                            if (sampleExtractor2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            // A negative size means the extractor has no more samples.
                            int readSampleData = sampleExtractor2.readSampleData(inputBuffer, 0);
                            if (readSampleData >= 0) {
                                AudioCodec audioCodec7 = this.decoder;
                                if (audioCodec7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                    throw null;
                                }
                                SampleExtractor sampleExtractor3 = this.extractor;
                                if (sampleExtractor3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                // Time and flags are read before advance, since advance moves the
                                // extractor to the next sample.
                                long sampleTime = sampleExtractor3.getSampleTime();
                                SampleExtractor sampleExtractor4 = this.extractor;
                                if (sampleExtractor4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                audioCodec7.queueInputBuffer(dequeueInputBuffer, readSampleData, sampleTime, sampleExtractor4.getSampleFlags());
                                SampleExtractor sampleExtractor5 = this.extractor;
                                if (sampleExtractor5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                sampleExtractor5.advance();
                            } else {
                                AudioCodec audioCodec8 = this.decoder;
                                if (audioCodec8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                    throw null;
                                }
                                // An empty buffer with flag 4 tells the decoder that input is
                                // over, so it can flag its final output buffer, which is what sets
                                // outputEnded.
                                audioCodec8.queueInputBuffer(dequeueInputBuffer, 0, 0L, 4);
                                this.inputEnded = true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void run() {
        // The message handler is bound to the given looper and stored before any work begins. The
        // thread priority is then raised: on Android, a value below the default 0 means higher
        // priority.
        this.player = new PlaybackMessageHandler(this, this.looper);
        Process.setThreadPriority(-8);
        // prepareExtractor must finish before transcodeLoop, which relies on the extractor,
        // decoder and format fields it sets. An Idle state after a normal finish becomes PAUSED,
        // which sendResult reports as message 1.
        try {
            prepareExtractor();
            transcodeLoop();
            if (this.state instanceof Idle) {
                this.state = Playing.PAUSED;
            }
        } catch (Exception e) {
            // A PlayerException is kept as the error; any other Exception is wrapped in
            // ReverseTranscoderError with its message. A throwable that is not an Exception skips
            // this and leaves the state unchanged, but the finally block still calls sendResult.
            this.state = e instanceof PlayerException ? new ErrorState((PlayerException) e) : new ErrorState(new PlayerException.ReverseTranscoderError(e.getMessage()));
        } finally {
            sendResult();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the same
        // throwable propagates; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
