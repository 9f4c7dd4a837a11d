/*
 * Transcodes the audio of a media URI between startTimeUs and endTimeUs into AAC, writes it to one
 * track of a shared FileMuxer, and reports progress and the outcome through a Handler. run drives
 * everything on its own thread: setupCodecs picks an extractor type, selects an audio track,
 * builds the decoder and an AAC MediaCodec encoder, and seeks to the start, moving between the
 * Native, Exoplayer and Ffmpeg extractor types when a step fails. transcodeLoop then pumps
 * extractor samples into the decoder, and decoded PCM (trimmed, downmixed and resampled as needed)
 * into the encoder and on to the muxer. finish releases the codecs and extractor and posts the
 * result. setupCodecs must run before transcodeLoop, because the loop reads the codecs, bufferInfo
 * and computed fields such as skipBytes and the sample rates, while the inherited state field both
 * gates the loop and selects the final message.
 */
package app.player.progress;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;


import app.audio.codec.AudioCodec;
import app.audio.codec.MediaCodecWrapper;
import app.audio.codec.NativeAudioCodec;
import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.audio.pcm.PcmUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import media.extract.ExtractorAdapter;
import media.extractor.SampleExtractor;
import ffmpeg.FallbackExtractor;
import formats.AudioFormatter;
import app.playback4.PlaybackMessageHandler;
import app.media2.ListFactory;
import app.media.muxer.FileMuxer;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import states.ViewFinder;
import audio.resample.InterleavedResampler;
import app.player.state.PlayerStateHolder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Holds the construction settings as final fields and the per-run codec state as mutable ones.
 * setupCodecs fills the mutable fields and transcodeLoop reads and updates them, all on the thread
 * that calls run. No field here is guarded by synchronization.
 */
public final class AudioEncoderSession extends PlayerController {
    /**
     * Replaced on every setupCodecs attempt. Reads go through null checks that throw Kotlin's
     * UninitializedPropertyAccessException, so any use before setupCodecs assigns it fails with
     * that exception.
     */
    public SampleExtractor extractor;
    /**
     * A NativeAudioCodec built from the extractor's codec parameters when extractorType is Ffmpeg,
     * and a MediaCodecWrapper for the other types; configured from the selected input format.
     */
    public AudioCodec decoder;
    /**
     * AAC encoder whose output transcodeLoop writes to the muxer; it is started together with the
     * decoder at the end of a successful setup pass.
     */
    public MediaCodec encoder;
    /**
     * Set once an end-of-stream buffer has been queued to the decoder; after that transcodeLoop
     * stops reading extractor samples.
     */
    public boolean inputEnded;
    /**
     * Set when the decoder emits a buffer flagged end-of-stream; when set, drainDecoder starts
     * each outer pass as false.
     */
    public boolean decodeFinished;
    /**
     * Ends transcodeLoop; set when the encoder emits end-of-stream, or right after end-of-stream
     * is handed to the encoder.
     */
    public boolean encodeFinished;
    /**
     * One BufferInfo is shared by the encoder and decoder dequeue calls and by the encoder queue
     * calls, so each use must read its fields before the next dequeue overwrites them.
     */
    public MediaCodec.BufferInfo bufferInfo;
    /**
     * Track index returned by muxer.addTrack and passed to every writeSample.
     */
    public int muxerTrack;
    /**
     * endTimeUs minus startTimeUs; the divisor for progress fractions.
     */
    public long clipDurationUs;
    /**
     * Byte count derived in setupCodecs from the gap between the seek landing point and
     * startTimeUs, rounded down to a multiple of outputChannels times two.
     */
    public int skipBytes;
    /**
     * Bytes of decoded PCM still to drop. Set to skipBytes times the decoder's channel count on a
     * format change, and counted down as whole buffers are discarded.
     */
    public int skipRemaining;
    /**
     * True when the decoder reports more than two channels; only a six-to-two mix is actually
     * carried out.
     */
    public boolean downmix;
    /**
     * Rate of the decoded PCM: taken from the track format, or from sourceSampleRate for Native,
     * and updated from the decoder's output format.
     */
    public int sampleRate;
    /**
     * Encoder rate: sampleRate, or 48000 when sampleRate is above that.
     */
    public int outputSampleRate;
    /**
     * Encoder channel count, capped at two.
     */
    public int outputChannels;
    public int inputChannels;
    /**
     * True when sampleRate exceeds 48000. resampler is created only in that case, so this flag
     * must be checked before resampler is used.
     */
    public boolean resample;
    public InterleavedResampler resampler;
    /**
     * Encoder max-input-size, at least 65536 bytes.
     */
    public int maxInputSize;
    public final Context context;
    public final Looper looper;
    public final String uriString;
    /**
     * Muxer track count to wait for before this session adds its own track.
     */
    public final int prebufferCount;
    /**
     * Requested track index, or -1 to pick an audio track automatically.
     */
    public final int audioTrack;
    /**
     * When the Ffmpeg probe finds no samples, the value 2 makes setup retry with Native, and any
     * other value with Exoplayer.
     */
    public final int preferredExtractor;
    /**
     * Once true, an Exoplayer failure cannot fall back to Ffmpeg, a requested Ffmpeg start is
     * moved to Native, and an Exoplayer seek that lands too early becomes BrokenAudioError.
     */
    public boolean exoplayerFailed;
    /**
     * Extractor type of the current setup attempt; setupCodecs advances it on fallback.
     */
    public ExtractorType extractorType;
    public final long startTimeUs;
    public final long endTimeUs;
    /**
     * For the Native type, used instead of the track format for channels and rate; also checked by
     * the downmix step.
     */
    public final int sourceChannels;
    public final int sourceSampleRate;
    /**
     * Written into the encoder output format as its language before the muxer track is added.
     */
    public final String language;
    /**
     * Shared muxer. This class reads its active, started and trackCount fields and adds one track.
     */
    public final FileMuxer muxer;
    /**
     * Receives progress messages (what 0) from transcodeLoop and the final outcome from finish.
     */
    public final PlayerProgressHandler progressHandler;

    /**
     * Only checks the four string arguments for null and stores the settings; no extractor or
     * codec is created until setupCodecs runs.
     */
    public AudioEncoderSession(Context context, Looper looper, String uriString, int prebufferCount, int audioTrack, int preferredExtractor, boolean exoplayerFailed, ExtractorType extractorType, long startTimeUs, long endTimeUs, String assetMimeType, int sourceChannels, int sourceSampleRate, String assetLanguage, FileMuxer muxer, PlayerProgressHandler progressHandler) {
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        Intrinsics.checkNotNullParameter(extractorType, "extractorType");
        Intrinsics.checkNotNullParameter(assetMimeType, "assetMimeType");
        Intrinsics.checkNotNullParameter(assetLanguage, "assetLanguage");
        this.context = context;
        this.looper = looper;
        this.uriString = uriString;
        this.prebufferCount = prebufferCount;
        this.audioTrack = audioTrack;
        this.preferredExtractor = preferredExtractor;
        this.exoplayerFailed = exoplayerFailed;
        this.extractorType = extractorType;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.sourceChannels = sourceChannels;
        this.sourceSampleRate = sourceSampleRate;
        this.language = assetLanguage;
        this.muxer = muxer;
        this.progressHandler = progressHandler;
    }

    /**
     * Scans every track of the current extractor and skips non-audio ones. Each audio track is
     * compared against the best format so far through AudioFormatter.preferredFormat, and the
     * winner is kept in objectRef. intRef ends as the index of the latest track whose own format
     * was chosen, or keeps its starting value when none was.
     */
    public static final void selectAudioTrack(AudioEncoderSession audioEncoderSession, ObjectRef objectRef, IntRef intRef) {
        SampleExtractor sampleExtractor2 = audioEncoderSession.extractor;
        if (sampleExtractor2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }
        int trackCount = sampleExtractor2.getTrackCount();
        for (int i = 0; i < trackCount; i++) {
            SampleExtractor sampleExtractor3 = audioEncoderSession.extractor;
            if (sampleExtractor3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                throw null;
            }
            MediaFormat trackFormat = sampleExtractor3.getTrackFormat(i);
            if (AudioFormatter.isAudioMime(trackFormat.getString("mime"))) {
                MediaFormat format = trackFormat;
                MediaFormat mediaFormat = (MediaFormat) objectRef.element;
                // The first audio track is taken as is; a later track replaces it only by winning
                // the comparison.
                if (mediaFormat != null) {
                    format = AudioFormatter.preferredFormat(mediaFormat, trackFormat);
                }
                objectRef.element = format;
                if (Intrinsics.areEqual(format, trackFormat)) {
                    intRef.element = i;
                }
            }
        }
    }

    /**
     * The fallback order is Native, then Exoplayer, then Ffmpeg. Ffmpeg has no successor and
     * throws, so every caller checks canFallback first.
     */
    public final ExtractorType nextExtractor() {
        switch (this.extractorType) {
            case Native:
                return ExtractorType.Exoplayer;
            case Exoplayer:
                return ExtractorType.Ffmpeg;
            default:
                throw new IllegalStateException("Can't find next actual ExtractorType");
        }
    }

    /**
     * Loops over extractor types until one gives a usable audio format, a configured decoder and
     * encoder, and a seek that did not land too far before startTimeUs; on success both codecs are
     * started and the loop exits. A failing step either advances extractorType through
     * nextExtractor, when canFallback allows it, or throws a PlayerException that names the step.
     */
    public final void setupCodecs() throws PlayerException {
        ExtractorType extractorType;
        SampleExtractor nuMediaExtractor;
        AudioCodec mediaCodecWrapper;
        String str = this.uriString;
        // After an earlier Exoplayer failure, a requested Ffmpeg start is moved to Native. With
        // exoplayerFailed set, the chain can then reach Exoplayer but cannot go on to Ffmpeg.
        if (this.exoplayerFailed && this.extractorType == ExtractorType.Ffmpeg) {
            this.extractorType = ExtractorType.Native;
        }
        // Every pass that neither breaks nor throws has changed extractorType, so the next pass
        // tries a different extractor.
        loop0: while (true) {
            // Releases the previous attempt's decoder. Errors from stop are swallowed so that
            // release still runs.
            AudioCodec audioCodec = this.decoder;
            if (audioCodec != null) {
                try {
                    audioCodec.stop();
                } catch (Exception e) {
                    // a decoder that fails to stop is still released below
                } finally {
                    AudioCodec audioCodec2 = this.decoder;
                    if (audioCodec2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    audioCodec2.release();
                }
            }
            // The previous extractor is released before the field is overwritten with a new one.
            SampleExtractor sampleExtractor = this.extractor;
            if (sampleExtractor != null) {
                sampleExtractor.release();
            }
            switch (this.extractorType) {
                case Native:
                    nuMediaExtractor = new NuMediaExtractor();
                    break;
                case Exoplayer:
                    nuMediaExtractor = new ExtractorAdapter();
                    break;
                case Ffmpeg:
                    nuMediaExtractor = new FallbackExtractor(0);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            this.extractor = nuMediaExtractor;
            // A source that cannot be opened moves on to the next extractor type, or becomes a
            // TranscoderError when no fallback is left.
            try {
                Context context = this.context;
                Uri parse = Uri.parse(str);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(uriString)");
                nuMediaExtractor.setDataSource(context, parse, null);
            } catch (Exception e4) {
                if (canFallback()) {
                    extractorType = nextExtractor();
                    this.extractorType = extractorType;
                    continue;
                } else {
                    throw new PlayerException.TranscoderError(e4.getMessage());
                }
            }
            // Carries the chosen input MediaFormat. It stays null when no usable audio track is
            // found, and that case is handled after both branches.
            ObjectRef objectRef = new ObjectRef();
            ExtractorType extractorType2 = this.extractorType;
            ExtractorType extractorType3 = ExtractorType.Ffmpeg;
            int i = this.audioTrack;
            // The Ffmpeg extractor is asked for a format directly instead of having its tracks
            // scanned.
            if (extractorType2 == extractorType3) {
                try {
                    MediaFormat trackFormat;
                    // With an explicit track, an incomplete format (empty mime, zero channels or
                    // zero sample rate) is replaced by the format reported for track -1, the same
                    // call used when no track is requested.
                    if (i != -1) {
                        SampleExtractor sampleExtractor2 = this.extractor;
                        if (sampleExtractor2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        sampleExtractor2.selectTrack(i);
                        SampleExtractor sampleExtractor3 = this.extractor;
                        if (sampleExtractor3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        trackFormat = sampleExtractor3.getTrackFormat(i);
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
                    objectRef.element = null;
                }
                // Probe: seek to 0 and advance once. A sample time of -1 means no sample could be
                // read, so Ffmpeg is abandoned and exoplayerFailed is set, which later stops
                // Exoplayer from falling back to Ffmpeg again.
                if (objectRef.element != null) {
                    SampleExtractor sampleExtractor10 = this.extractor;
                    if (sampleExtractor10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    sampleExtractor10.seekTo(0L, 0);
                    SampleExtractor sampleExtractor11 = this.extractor;
                    if (sampleExtractor11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    sampleExtractor11.ffmpegAdvance();
                    SampleExtractor sampleExtractor12 = this.extractor;
                    if (sampleExtractor12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    if (sampleExtractor12.getSampleTime() == -1) {
                        this.exoplayerFailed = true;
                        this.extractorType = this.preferredExtractor == 2 ? ExtractorType.Native : ExtractorType.Exoplayer;
                        continue;
                    }
                }
            } else {
                // Other extractor types pick a track by index. intRef2 stays -1 when none is
                // picked, and then no track is selected.
                IntRef intRef2 = new IntRef();
                intRef2.element = -1;
                if (i != -1) {
                    MediaFormat trackFormat;
                    // If the requested index cannot be read, an empty MediaFormat is used; its
                    // mime lookup returns null, and that decides whether the full scan below runs.
                    try {
                        SampleExtractor sampleExtractor13 = this.extractor;
                        if (sampleExtractor13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        trackFormat = sampleExtractor13.getTrackFormat(i);
                    } catch (Exception e) {
                        trackFormat = new MediaFormat();
                    }
                    // A requested track that is audio is taken directly, since objectRef is still
                    // null here. Otherwise every track is scanned as if no index had been given.
                    if (AudioFormatter.isAudioMime(trackFormat.getString("mime"))) {
                        MediaFormat format = trackFormat;
                        MediaFormat mediaFormat = (MediaFormat) objectRef.element;
                        if (mediaFormat != null) {
                            format = AudioFormatter.preferredFormat(mediaFormat, trackFormat);
                        }
                        objectRef.element = format;
                        if (Intrinsics.areEqual(format, trackFormat)) {
                            intRef2.element = i;
                        }
                    } else {
                        selectAudioTrack(this, objectRef, intRef2);
                    }
                } else {
                    selectAudioTrack(this, objectRef, intRef2);
                }
                int i2 = intRef2.element;
                if (i2 != -1) {
                    SampleExtractor sampleExtractor14 = this.extractor;
                    if (sampleExtractor14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    sampleExtractor14.selectTrack(i2);
                }
            }
            // No format: try the next extractor, or fail with MediaFormatError.
            MediaFormat mediaFormat2 = (MediaFormat) objectRef.element;
            if (mediaFormat2 == null) {
                if (canFallback()) {
                    extractorType = nextExtractor();
                    this.extractorType = extractorType;
                } else {
                    throw PlayerException.MediaFormatError.INSTANCE;
                }
            } else {
                String string = mediaFormat2.getString("mime", "");
                Intrinsics.checkNotNullExpressionValue(string, "inputFormat!!.getString(MediaFormat.KEY_MIME, \"\")");
                // An empty mime cannot name a decoder, so it is handled like a missing format but
                // reported as MimeTypeError.
                if (string.length() == 0) {
                    if (canFallback()) {
                        extractorType = nextExtractor();
                        this.extractorType = extractorType;
                    } else {
                        throw PlayerException.MimeTypeError.INSTANCE;
                    }
                } else {
                    MediaFormat mediaFormat3 = (MediaFormat) objectRef.element;
                    Intrinsics.checkNotNull(mediaFormat3);
                    // These two edits change the same MediaFormat object that the decoder's
                    // configure call receives below.
                    mediaFormat3.setInteger("encoder-delay", 0);
                    MediaFormat mediaFormat4 = (MediaFormat) objectRef.element;
                    Intrinsics.checkNotNull(mediaFormat4);
                    mediaFormat4.removeKey("pcm-encoding");
                    // Example: startTimeUs 30,000,000 and endTimeUs 40,000,000 give 10,000,000.
                    this.clipDurationUs = this.endTimeUs - this.startTimeUs;
                    MediaFormat mediaFormat5 = (MediaFormat) objectRef.element;
                    Intrinsics.checkNotNull(mediaFormat5);
                    // The encoder reuses the source bitrate, or 128000 when the track format has
                    // none.
                    int integer = mediaFormat5.getInteger("bitrate", 128000);
                    MediaFormat mediaFormat6 = (MediaFormat) objectRef.element;
                    Intrinsics.checkNotNull(mediaFormat6);
                    this.inputChannels = mediaFormat6.getInteger("channel-count", 0);
                    // Native takes rate and channels from the constructor values; the other types
                    // read them from the track format, getting 0 when a key is absent. Both cap
                    // output at two channels: 6 source channels give 2, and 1 gives 1.
                    if (this.extractorType != ExtractorType.Native) {
                        MediaFormat mediaFormat7 = (MediaFormat) objectRef.element;
                        Intrinsics.checkNotNull(mediaFormat7);
                        this.sampleRate = mediaFormat7.getInteger("sample-rate", 0);
                        this.outputChannels = Math.min(2, this.inputChannels);
                    } else {
                        this.sampleRate = this.sourceSampleRate;
                        this.outputChannels = Math.min(2, this.sourceChannels);
                    }
                    // downmix is decided later, from the decoder's own output format.
                    this.downmix = false;
                    // Example: 96000 Hz input is encoded at 48000 with a resampler, while 44100 Hz
                    // input is encoded at 44100 and no resampler is made.
                    if (this.sampleRate > 48000) {
                        this.resample = true;
                        this.outputSampleRate = 48000;
                        this.resampler = new InterleavedResampler(this.outputChannels);
                    } else {
                        this.resample = false;
                        this.outputSampleRate = this.sampleRate;
                    }
                    // Ffmpeg decodes through NativeAudioCodec on the extractor's codec parameters;
                    // the other types get a MediaCodecWrapper for the track mime.
                    try {
                        if (this.extractorType == ExtractorType.Ffmpeg) {
                            SampleExtractor sampleExtractor15 = this.extractor;
                            if (sampleExtractor15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            mediaCodecWrapper = new NativeAudioCodec(sampleExtractor15.getCodecParamsPtr());
                        } else {
                            mediaCodecWrapper = new MediaCodecWrapper(string);
                        }
                        this.decoder = mediaCodecWrapper;
                        mediaCodecWrapper.configure((MediaFormat) objectRef.element);
                    } catch (IOException e3) {
                        if (canFallback()) {
                            extractorType = nextExtractor();
                            this.extractorType = extractorType;
                            continue;
                        } else {
                            throw new PlayerException.MediaDecoderError(e3.getMessage());
                        }
                    }
                    MediaFormat mediaFormat8 = (MediaFormat) objectRef.element;
                    Intrinsics.checkNotNull(mediaFormat8);
                    // Example: a track max-input-size of 8192 gives 65536, while 131072 stays
                    // 131072. A missing key reads as 0 and also gives 65536.
                    this.maxInputSize = Math.max(mediaFormat8.getInteger("max-input-size", 0), 65536);
                    // AAC-LC (profile value 2) at the output rate and channel count, with the
                    // source bitrate.
                    MediaFormat createAudioFormat = MediaFormat.createAudioFormat("audio/mp4a-latm", this.outputSampleRate, this.outputChannels);
                    createAudioFormat.setInteger("aac-profile", 2);
                    createAudioFormat.setInteger("bitrate", integer);
                    createAudioFormat.setInteger("max-input-size", this.maxInputSize);
                    // Only the long-seek retry below loops back after an encoder exists, so that
                    // is the case where this release runs.
                    if (this.encoder != null) {
                        this.encoder.release();
                    }
                    try {
                        MediaCodec createEncoderByType = MediaCodec.createEncoderByType("audio/mp4a-latm");
                        Intrinsics.checkNotNullExpressionValue(createEncoderByType, "createEncoderByType(AUDIO_MIME_TYPE)");
                        this.encoder = createEncoderByType;
                        // Flag 1 is MediaCodec.CONFIGURE_FLAG_ENCODE, with no surface or crypto. A
                        // failure here throws MediaEncoderError without trying another extractor.
                        createEncoderByType.configure(createAudioFormat, null, null, 1);
                        this.bufferInfo = new MediaCodec.BufferInfo();
                    } catch (IOException e2) {
                        String message = Intrinsics.stringPlus("Error init encoder of mimeType=audio/mp4a-latm, ", e2.getMessage());
                        throw new PlayerException.MediaEncoderError(message);
                    }
                    SampleExtractor sampleExtractor16 = this.extractor;
                    if (sampleExtractor16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    sampleExtractor16.seekTo(this.startTimeUs, 0);
                    // As in the probe above, the Ffmpeg extractor gets an ffmpegAdvance after the
                    // seek, before its sample time is read.
                    if (this.extractorType == ExtractorType.Ffmpeg) {
                        SampleExtractor sampleExtractor17 = this.extractor;
                        if (sampleExtractor17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        sampleExtractor17.ffmpegAdvance();
                    }
                    SampleExtractor sampleExtractor18 = this.extractor;
                    if (sampleExtractor18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }
                    // bytes of 16-bit PCM between the sample the extractor landed on and the requested start
                    long j = this.startTimeUs - sampleExtractor18.getSampleTime();
                    // Example: the extractor lands 10,000 µs early at 44,100 Hz, so j is 10,000
                    // and n0 is round(2 × 10,000 × 44,100 / 1,000,000) = 882. With two output
                    // channels the frame size i3 is 4, so skipBytes is 880. A landing point after
                    // startTimeUs makes j and skipBytes negative, and the skip step ignores that.
                    int n0 = MathKt.roundToInt(2 * j * this.sampleRate / 1E06);
                    int i3 = this.outputChannels * 2;
                    this.skipBytes = (n0 / i3) * i3;
                    // An Exoplayer seek that lands more than 20,000,000 µs before startTimeUs is
                    // not used. For example, a start at 60 s and a landing at 35 s give j
                    // 25,000,000, so setup retries with Ffmpeg, or throws BrokenAudioError when
                    // exoplayerFailed is already set. In every other case both codecs are started
                    // and setup ends.
                    if (this.extractorType != ExtractorType.Exoplayer || j <= 20000000) {
                        MediaCodec mediaCodec = this.encoder;
                        if (mediaCodec == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("encoder");
                            throw null;
                        }
                        mediaCodec.start();
                        AudioCodec audioCodec3 = this.decoder;
                        if (audioCodec3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }
                        audioCodec3.start();
                        break loop0;
                    }
                    if (this.exoplayerFailed) {
                        throw new PlayerException.BrokenAudioError("Broken audio content", str);
                    }
                    this.extractorType = ExtractorType.Ffmpeg;
                }
            }
        }
    }

    /**
     * True for Native, true for Exoplayer only while exoplayerFailed is false, and never true for
     * Ffmpeg; this keeps nextExtractor from reaching its throwing branch.
     */
    public final boolean canFallback() {
        return this.extractorType != ExtractorType.Ffmpeg && (this.extractorType != ExtractorType.Exoplayer || !this.exoplayerFailed);
    }

    /**
     * Runs after every run, including failed ones. Pending progress messages are removed first so
     * none arrive after the outcome. Codecs and extractor may be null when setup failed early. The
     * outcome is then sent as one message: 1 for ReadyState.ALT_INSTANCE, 3 with the error for
     * ErrorState, 2 for ReadyState.INSTANCE, and none for StoppedState.INSTANCE. Any other
     * state throws.
     */
    public final void finish() {
        Handler handler = this.progressHandler;
        handler.removeMessages(0);
        AudioCodec audioCodec = this.decoder;
        if (audioCodec != null) {
            audioCodec.release();
        }
        SampleExtractor sampleExtractor = this.extractor;
        if (sampleExtractor != null) {
            sampleExtractor.release();
        }
        MediaCodec mediaCodec = this.encoder;
        if (mediaCodec != null) {
            mediaCodec.release();
        }
        ViewFinder currentState = this.state;
        if (Intrinsics.areEqual(currentState, ReadyState.ALT_INSTANCE)) {
            handler.sendMessage(handler.obtainMessage(1));
        } else if (currentState instanceof ErrorState) {
            handler.sendMessage(handler.obtainMessage(3, ((ErrorState) currentState).error));
        } else if (Intrinsics.areEqual(currentState, ReadyState.INSTANCE)) {
            handler.sendMessage(handler.obtainMessage(2));
        } else if (!Intrinsics.areEqual(currentState, StoppedState.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Pumps data until encodeFinished is set or state stops equalling StoppedState.INSTANCE. Each
     * outer pass drains encoder output to the muxer and decoder output into the encoder for as
     * long as either has something ready, then queues at most one extractor sample into the
     * decoder. setupCodecs must have run, since every codec and bufferInfo access throws when
     * unset.
     */
    public final void transcodeLoop() throws InterruptedException {
        long currentTimeMillis = System.currentTimeMillis();
        // wait up to 2400 ms while the muxer is active
        while (this.muxer.active && System.currentTimeMillis() - currentTimeMillis <= 2400) {
        }
        // skipPending lets the start-trim run at most once per call. outputFormatChanged holds a
        // decoder format-change signal until a non-Ffmpeg decoder delivers a buffer with data.
        boolean skipPending = true;
        boolean outputFormatChanged = false;
        // Runs only while state equals StoppedState.INSTANCE. Any other state ends the loop
        // after the current pass.
        while (!this.encodeFinished && Intrinsics.areEqual(this.state, StoppedState.INSTANCE)) {
            // Both flags start each outer pass true (drainDecoder only while decoding is
            // unfinished). Each is cleared when its codec reports nothing ready, which ends the
            // drain phase.
            boolean drainDecoder = !this.decodeFinished;
            boolean drainEncoder = true;
            // While either flag is set, each iteration polls the encoder once. The labeled block
            // drain is left either by break drain on encoder end-of-stream or when both flags are
            // false; then one input sample is fed and the inner loop ends.
            while (true) {
                drain: {
                    if (drainEncoder || drainDecoder) {
                        MediaCodec mediaCodec = this.encoder;
                        if (mediaCodec == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("encoder");
                            throw null;
                        }
                        MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
                        if (bufferInfo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                            throw null;
                        }
                        // 400 µs timeout. -2 is MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, -1 is
                        // INFO_TRY_AGAIN_LATER, and a non-negative value is a buffer index.
                        int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 400L);
                        // The muxer track is added only on the encoder's format change, and only
                        // before the muxer has started. The code first sleeps in 3 ms steps, at
                        // most 400 times (about 1.2 s), until the muxer holds prebufferCount
                        // tracks, then adds its track either way.
                        if (dequeueOutputBuffer == -2 && !this.muxer.started) {
                            int i2 = 0;
                            while (this.muxer.trackCount < this.prebufferCount && i2 < 400) {
                                i2++;
                                Thread.sleep(3L);
                            }
                            MediaCodec mediaCodec2 = this.encoder;
                            if (mediaCodec2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                throw null;
                            }
                            MediaFormat outputFormat = mediaCodec2.getOutputFormat();
                            outputFormat.setString("language", this.language);
                            this.muxerTrack = this.muxer.addTrack(outputFormat);
                        } else if (dequeueOutputBuffer >= 0) {
                            MediaCodec mediaCodec3 = this.encoder;
                            if (mediaCodec3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                throw null;
                            }
                            ByteBuffer encodedBuffer = mediaCodec3.getOutputBuffer(dequeueOutputBuffer);
                            if (encodedBuffer != null) {
                                MediaCodec.BufferInfo bufferInfo2 = this.bufferInfo;
                                if (bufferInfo2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                    throw null;
                                }
                                // Codec-config buffers (flag 2, BUFFER_FLAG_CODEC_CONFIG) are
                                // given size 0, so they are released without being written.
                                if ((bufferInfo2.flags & 2) != 0) {
                                    bufferInfo2.size = 0;
                                }
                                // Buffers that are empty, or that arrive before muxer.started, are
                                // released without being written and send no progress.
                                if (bufferInfo2.size != 0 && this.muxer.started) {
                                    encodedBuffer.position(bufferInfo2.offset);
                                    MediaCodec.BufferInfo bufferInfo3 = this.bufferInfo;
                                    if (bufferInfo3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                        throw null;
                                    }
                                    encodedBuffer.limit(bufferInfo3.offset + bufferInfo3.size);
                                    MediaCodec.BufferInfo bufferInfo4 = this.bufferInfo;
                                    if (bufferInfo4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                        throw null;
                                    }
                                    long j = bufferInfo4.presentationTimeUs;
                                    // Timestamps are shifted 40,000 µs earlier, and buffers at or
                                    // below 40,000 µs are not written. Example: 63,220 is written
                                    // as 23,220, while 40,000 is skipped.
                                    if (j > 40000) {
                                        bufferInfo4.presentationTimeUs = j - 40000;
                                        this.muxer.writeSample(this.muxerTrack, encodedBuffer, bufferInfo4);
                                    }
                                    MediaCodec.BufferInfo bufferInfo5 = this.bufferInfo;
                                    if (bufferInfo5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                        throw null;
                                    }
                                    // Progress uses the shifted timestamp whenever a shift was
                                    // applied. Example: a clip of 10,000,000 µs and an encoder
                                    // time of 5,040,000 give 5,000,000 / 10,000,000 = 0.5.
                                    float progress = (float) ((double) bufferInfo5.presentationTimeUs / this.clipDurationUs);
                                    Handler handler = this.progressHandler;
                                    handler.sendMessage(handler.obtainMessage(0, Float.valueOf(progress)));
                                }
                                MediaCodec mediaCodec4 = this.encoder;
                                if (mediaCodec4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                    throw null;
                                }
                                // Every dequeued encoder buffer is released, written or not,
                                // before its end-of-stream flag is checked.
                                mediaCodec4.releaseOutputBuffer(dequeueOutputBuffer, false);
                                MediaCodec.BufferInfo bufferInfo6 = this.bufferInfo;
                                if (bufferInfo6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                    throw null;
                                }
                                // Flag 4 is BUFFER_FLAG_END_OF_STREAM: encoding is done and the
                                // drain block is left.
                                if ((bufferInfo6.flags & 4) != 0) {
                                    this.encodeFinished = true;
                                    break drain;
                                }
                            }
                        } else if (dequeueOutputBuffer == -1) {
                            // The encoder has nothing ready; it is polled again only while the
                            // decoder still needs draining.
                            drainEncoder = false;
                        }
                        // The decoder is polled only after the encoder reported nothing ready, and
                        // only while decoding is unfinished; any other encoder result loops back
                        // to poll the encoder again.
                        if (dequeueOutputBuffer != -1 || this.decodeFinished) {
                            continue;
                        }
                        AudioCodec audioCodec = this.decoder;
                        if (audioCodec == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }
                        MediaCodec.BufferInfo bufferInfo7 = this.bufferInfo;
                        if (bufferInfo7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                            throw null;
                        }
                        // 4000 µs timeout. The result is written into the shared bufferInfo,
                        // overwriting the encoder's values.
                        int outputIndex = audioCodec.dequeueOutputBuffer(bufferInfo7, 4000L);
                        if (outputIndex >= 0) {
                            AudioCodec audioCodec2 = this.decoder;
                            if (audioCodec2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }
                            ByteBuffer outputBuffer = audioCodec2.getOutputBuffer(outputIndex);
                            MediaCodec.BufferInfo bufferInfo8 = this.bufferInfo;
                            if (bufferInfo8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                throw null;
                            }
                            // Empty or missing decoder buffers skip straight to the release below.
                            if (bufferInfo8.size > 0 && outputBuffer != null) {
                                // Handles a pending decoder format change for non-Ffmpeg types:
                                // channel count and rate are read again, downmix is enabled above
                                // two channels, and the start-trim size is scaled by the channel
                                // count. For Ffmpeg nothing here runs, so skipRemaining stays zero
                                // and no trimming happens.
                                if (outputFormatChanged) {
                                    ExtractorType type = this.extractorType;
                                    if (type != ExtractorType.Ffmpeg) {
                                        if (type != ExtractorType.Ffmpeg) {
                                            AudioCodec audioCodec3 = this.decoder;
                                            if (audioCodec3 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                                throw null;
                                            }
                                            MediaFormat format = audioCodec3.getOutputFormat(outputIndex);
                                            int integer = format.getInteger("channel-count", this.outputChannels);
                                            this.downmix = integer > 2;
                                            // Example: skipBytes 880 and a stereo decoder give
                                            // 1,760 bytes to drop; a 6-channel decoder gives
                                            // 5,280, while outputChannels becomes 2.
                                            this.skipRemaining = this.skipBytes * integer;
                                            this.outputChannels = Math.min(2, integer);
                                            this.sampleRate = format.getInteger("sample-rate", this.sampleRate);
                                        } else {
                                            this.skipRemaining = this.skipBytes * 2;
                                        }
                                        outputFormatChanged = false;
                                    }
                                }
                                // drop decoded bytes that precede the requested start time
                                if (skipPending && this.skipRemaining > 0) {
                                    int skipRemaining = this.skipRemaining;
                                    // A buffer whose limit is within the remaining skip is dropped
                                    // whole and released without reaching the encoder, but its
                                    // end-of-stream flag is still honoured. Example: skipRemaining
                                    // 1,760 and a 1,024-byte buffer leave 736 to skip.
                                    if (outputBuffer.limit() <= skipRemaining) {
                                        this.skipRemaining = skipRemaining - outputBuffer.limit();
                                        if (this.skipRemaining == 0) {
                                            skipPending = false;
                                        }
                                        AudioCodec audioCodec4 = this.decoder;
                                        if (audioCodec4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                            throw null;
                                        }
                                        audioCodec4.releaseOutputBuffer(outputIndex);
                                        MediaCodec.BufferInfo bufferInfo9 = this.bufferInfo;
                                        if (bufferInfo9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                            throw null;
                                        }
                                        if ((bufferInfo9.flags & 4) != 0) {
                                            this.decodeFinished = true;
                                            drainDecoder = false;
                                        }
                                        continue;
                                    }
                                    // Otherwise the buffer's position moves past the remaining
                                    // skip bytes: 736 into a 4,096-byte buffer leaves 3,360 bytes.
                                    // Trimming then ends for this call.
                                    outputBuffer.position(skipRemaining);
                                    skipPending = false;
                                }
                                // Only six source channels into two output channels are mixed; any
                                // other combination is logged and the buffer is passed on
                                // unchanged. The check uses sourceChannels from the constructor,
                                // not the decoder's count.
                                if (this.downmix) {
                                    int i4 = this.sourceChannels;
                                    if (i4 == 6 && this.outputChannels == 2) {
                                        outputBuffer = PcmUtils.toByteBuffer(PcmUtils.downmixToStereo(outputBuffer));
                                    } else {
                                        int logLevel = PlayerStateHolder.NO_FLAGS;
                                        Log.e("vf.d", "Not implemented downSampleChannels from " + i4 + " to " + this.outputChannels);
                                    }
                                }
                                MediaCodec.BufferInfo bufferInfo10 = this.bufferInfo;
                                if (bufferInfo10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                    throw null;
                                }
                                // Records the buffer's limit in the shared bufferInfo; the size
                                // queued to the encoder is taken from the input buffer's position
                                // instead.
                                bufferInfo10.size = outputBuffer.limit();
                                // The PCM is converted to a float array, resampled from sampleRate
                                // to outputSampleRate across outputChannels interleaved channels,
                                // and converted back into a ByteBuffer.
                                if (this.resample) {
                                    InterleavedResampler interleavedResampler = this.resampler;
                                    if (interleavedResampler == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("resampler");
                                        throw null;
                                    }
                                    outputBuffer = PcmUtils.toByteBuffer(interleavedResampler.resample(PcmUtils.toFloatArray(com.bumptech.glide.d_2.q0(outputBuffer)), this.sampleRate, this.outputSampleRate, this.outputChannels));
                                }
                                MediaCodec mediaCodec5 = this.encoder;
                                if (mediaCodec5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                    throw null;
                                }
                                // If no encoder input buffer frees up within 400 µs, this decoded
                                // block is not queued, though the decoder buffer is still released
                                // below.
                                int dequeueInputBuffer = mediaCodec5.dequeueInputBuffer(400L);
                                if (dequeueInputBuffer >= 0) {
                                    MediaCodec mediaCodec6 = this.encoder;
                                    if (mediaCodec6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                        throw null;
                                    }
                                    ByteBuffer inputBuffer2 = mediaCodec6.getInputBuffer(dequeueInputBuffer);
                                    if (inputBuffer2 != null) {
                                        inputBuffer2.clear();
                                    }
                                    if (inputBuffer2 != null) {
                                        // put copies from the PCM buffer's position to its limit,
                                        // so trimmed bytes are left out. More bytes than the input
                                        // buffer can hold makes ByteBuffer.put throw
                                        // BufferOverflowException, which run reports as a
                                        // TranscoderError.
                                        inputBuffer2.put(outputBuffer);
                                    }
                                    MediaCodec mediaCodec7 = this.encoder;
                                    if (mediaCodec7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                        throw null;
                                    }
                                    // After put, the input buffer's position is the number of
                                    // bytes copied, so that is the size queued.
                                    int limit = inputBuffer2 != null ? inputBuffer2.position() : 0;
                                    MediaCodec.BufferInfo bufferInfo11 = this.bufferInfo;
                                    if (bufferInfo11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                        throw null;
                                    }
                                    // Encoder input time is the decoder timestamp rebased to the
                                    // clip start: 30,023,220 with startTimeUs 30,000,000 gives
                                    // 23,220.
                                    mediaCodec7.queueInputBuffer(dequeueInputBuffer, 0, limit, bufferInfo11.presentationTimeUs - this.startTimeUs, 0);
                                }
                            }
                            AudioCodec audioCodec5 = this.decoder;
                            if (audioCodec5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }
                            // The decoder buffer is released here in every case, whether it was
                            // queued or not.
                            audioCodec5.releaseOutputBuffer(outputIndex);
                            MediaCodec.BufferInfo bufferInfo12 = this.bufferInfo;
                            if (bufferInfo12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                throw null;
                            }
                            // Without end-of-stream, the inner loop polls again.
                            if ((bufferInfo12.flags & 4) == 0) {
                                continue;
                            }
                            // On decoder end-of-stream, an empty end-of-stream buffer is queued to
                            // the encoder if one frees up within 400 µs, and encodeFinished is set
                            // at once. Both drain flags are then false, so both loops exit on this
                            // pass.
                            this.decodeFinished = true;
                            MediaCodec mediaCodec8 = this.encoder;
                            if (mediaCodec8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                throw null;
                            }
                            int dequeueInputBuffer2 = mediaCodec8.dequeueInputBuffer(400L);
                            if (dequeueInputBuffer2 >= 0) {
                                MediaCodec mediaCodec9 = this.encoder;
                                if (mediaCodec9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                    throw null;
                                }
                                MediaCodec.BufferInfo bufferInfo13 = this.bufferInfo;
                                if (bufferInfo13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                    throw null;
                                }
                                mediaCodec9.queueInputBuffer(dequeueInputBuffer2, 0, 0, bufferInfo13.presentationTimeUs - this.startTimeUs, 4);
                            }
                            this.encodeFinished = true;
                        } else if (outputIndex != -1) {
                            if (outputIndex == -2) {
                                outputFormatChanged = true;
                            }
                            continue;
                        }
                        // The decoder has nothing ready (-1). The encoder flag is already clear
                        // here, since the decoder is only polled after the encoder returned -1, so
                        // the drain phase ends.
                        drainDecoder = false;
                        continue;
                    }
                }
                // Feed phase: one extractor sample per outer pass while input has not ended. When
                // no decoder input buffer frees up within 4000 µs, nothing is read on this pass.
                if (!this.inputEnded) {
                    AudioCodec audioCodec6 = this.decoder;
                    if (audioCodec6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }
                    int inputIndex = audioCodec6.dequeueInputBuffer(4000L);
                    if (inputIndex >= 0) {
                        AudioCodec audioCodec7 = this.decoder;
                        if (audioCodec7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }
                        ByteBuffer inputBuffer = audioCodec7.getInputBuffer(inputIndex);
                        if (inputBuffer != null) {
                            SampleExtractor sampleExtractor = this.extractor;
                            if (sampleExtractor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            // A negative count is treated as end of data and queues end-of-stream
                            // below.
                            int readSampleData = sampleExtractor.readSampleData(inputBuffer, 0);
                            SampleExtractor sampleExtractor2 = this.extractor;
                            if (sampleExtractor2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }
                            long sampleTime = sampleExtractor2.getSampleTime();
                            if (readSampleData >= 0) {
                                // A sample past endTimeUs is not decoded. An empty end-of-stream
                                // buffer is queued instead and the sample already read is dropped,
                                // so decoding ends at the clip end.
                                if (sampleTime > this.endTimeUs) {
                                    AudioCodec audioCodec8 = this.decoder;
                                    if (audioCodec8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                        throw null;
                                    }
                                    audioCodec8.queueInputBuffer(inputIndex, 0, 0L, 4);
                                    this.inputEnded = true;
                                    break;
                                }
                                AudioCodec audioCodec9 = this.decoder;
                                if (audioCodec9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                    throw null;
                                }
                                SampleExtractor sampleExtractor3 = this.extractor;
                                if (sampleExtractor3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                // The sample keeps its source timestamp here; rebasing to the clip
                                // start happens when PCM goes to the encoder.
                                audioCodec9.queueInputBuffer(inputIndex, readSampleData, sampleTime, sampleExtractor3.getSampleFlags());
                                SampleExtractor sampleExtractor4 = this.extractor;
                                if (sampleExtractor4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }
                                sampleExtractor4.advance();
                                break;
                            }
                            AudioCodec audioCodec10 = this.decoder;
                            if (audioCodec10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }
                            audioCodec10.queueInputBuffer(inputIndex, 0, 0L, 4);
                            this.inputEnded = true;
                        }
                    }
                }
                // After the feed phase the inner loop ends, and the outer loop checks
                // encodeFinished and state again.
                break;
            }
        }
    }

    /**
     * Thread body: installs the message handler, raises the thread priority, runs setup and then
     * the transcode loop, turns the result or any exception into state, and always calls finish.
     */
    @Override
    public final void run() {
        this.handler = new PlaybackMessageHandler(this, this.looper);
        // -19 is Process.THREAD_PRIORITY_URGENT_AUDIO; the call applies to the calling thread.
        android.os.Process.setThreadPriority(-19);
        try {
            setupCodecs();
            transcodeLoop();
            // Reached when transcodeLoop returns. A StoppedState here marks the run as finished
            // with ReadyState.ALT_INSTANCE, which finish reports as message 1; any other state set
            // meanwhile is kept.
            if (this.state instanceof StoppedState) {
                this.state = ReadyState.ALT_INSTANCE;
            }
        } catch (Exception e) {
            // PlayerException subclasses keep their type. Anything else, including
            // InterruptedException from the muxer wait and buffer overflows, is wrapped in a
            // TranscoderError carrying its message.
            if (e instanceof PlayerException) {
                this.state = new ErrorState((PlayerException) e);
            } else {
                this.state = new ErrorState(new PlayerException.TranscoderError(e.getMessage()));
            }
        } finally {
            // finish runs even after an error and releases whatever setup created.
            finish();
        }
    }
}
