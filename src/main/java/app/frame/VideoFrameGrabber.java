/*
 * Decodes one video frame from a media source and hands it to a FrameGrabber, which draws it
 * through a GL shader stack and returns thumbnails. grabFrames opens an extractor, selects the
 * first video track and clamps the start time to the last sample. It then builds the EGL context,
 * the SurfaceTexture that receives decoder output and five framebuffer targets, configures a
 * decoder with retries and runs feedAndDrain. feedAndDrain feeds samples until the first frame at
 * or after the start time is rendered or the stream ends, and stores the thumbnails in frames.
 * setUp and feedAndDrain share the inputDone and outputDone flags, so setUp can end a running
 * decode loop. tearDown frees GL, decoder and extractor resources and reports the stored result to
 * handler5.
 */
package app.frame;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import kotlin.NoWhenBranchMatchedException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import app.datastore.CallbackAdapter;
import app.filter3.AuxiliaryBuffers;
import app.filter3.ProgramData;
import app.filters.animation.CommonUtils;
import app.shader2.ShaderKeys;
import app.shader2.ShaderStack;
import app.thumbs.ThumbnailGrabber;

import codec.AudioFormatter;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import collections.ListUtils;
import kotlin.collections.MapsKt;

import com.bumptech.glide.d_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import egl.EglCore;

import kotlin.text.StringsKt;
import media.extract.ExtractorAdapter;
import media.extractor.SampleExtractor;

import player.effect.PlayerCropping;
import player.effect.PlayerOpacity;


import render.transform.GlobalTransformation2;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class VideoFrameGrabber extends ThumbnailGrabber {
    public final Context context;
    /**
     * When true, feedAndDrain pauses 50 ms after seeking; the value is also passed to
     * FrameGrabber.
     */
    public final boolean throttlePlayback;
    /**
     * Shader sources turned into ShaderKeys and then into the effect list given to ProgramData.
     */
    public final Map shaderCodeMap;
    /**
     * Not final: grabFrames switches it to Exoplayer when a pass finds no video track, so a later
     * grabFrames call on this instance starts with Exoplayer.
     */
    public ExtractorType extractorType;
    public final String sourceUri;
    public final int frameWidth;
    public final int frameHeight;
    public final float rotation;
    /**
     * Copied into codecFlags and passed to AudioFormatter.isCodecSuitable each time a decoder is
     * chosen, which sets isFallbackCodec.
     */
    public final int decoderFlags;
    public final int targetWidth;
    public final int targetHeight;
    /**
     * Both lists go unchanged to FrameGrabber.collectThumbnails when a frame is rendered.
     */
    public final List sampleTimes;
    public final List thumbnailIndices;
    public final GlobalTransformation2 globalTransformation;
    public final PlayerCropping cropping;
    public final PlayerOpacity veldaDexOpacity;
    /**
     * Receives message 2 from setUp and code 1, 2 or 3 messages from tearDown, which also removes
     * pending code 0 messages.
     */
    public final ThumbnailHandler handler5;
    /**
     * Extractor and decoder are recreated on each pass of grabFrames after the previous instances
     * are released; tearDown releases whatever is left.
     */
    public SampleExtractor extractor;
    public MediaCodec decoder;
    /**
     * Created in grabFrames just before decoding; feedAndDrain fails its null check if it runs
     * earlier.
     */
    public MediaCodec.BufferInfo bufferInfo;
    /**
     * Decode-loop flags: feedAndDrain clears both and loops until both are set, and setUp sets
     * both to stop it.
     */
    public boolean inputDone;
    public boolean outputDone;
    /**
     * Presentation time in microseconds of the wanted frame; grabFrames lowers it to the last
     * sample time when it lies past the end of the track.
     */
    public long startTimeUs;
    /**
     * The three codec flags are reset at the start of each pass; tearDown reports
     * CodecResourceOverloaded only when all three are true at an error.
     */
    public boolean isHevc;
    public boolean isSoftwareCodec;
    public boolean isFallbackCodec;
    /**
     * Built on textureIds[0] and wrapped in the Surface the decoder renders into.
     */
    public SurfaceTexture surfaceTexture;
    public EglCore glRenderer;
    /**
     * Both id arrays start empty so tearDown's glDelete calls do nothing if grabFrames never
     * allocated GL objects; after allocation they hold 7 textures and 5 framebuffers.
     */
    public int[] textureIds;
    public int[] framebufferIds;

    /**
     * Only stores its arguments; no extractor, decoder or GL object exists until grabFrames runs.
     */
    public VideoFrameGrabber(Context context, Looper looper, boolean throttlePlayback, Map shaderCodeMap, ExtractorType extractorType, String sourceUri, long startTimeUs, int frameWidth, int frameHeight, float rotation, int decoderFlags, int targetWidth, int targetHeight, List sampleTimes, List thumbnailIndices, GlobalTransformation2 globalTransformation, PlayerCropping cropping, PlayerOpacity veldaDexOpacity, ThumbnailHandler handler5) {
        super(looper);
        // Only the Kotlin non-null parameters are checked; context, the two lists and handler5 are
        // stored unchecked.
        Intrinsics.checkNotNullParameter(shaderCodeMap, "shaderCodeMap");
        Intrinsics.checkNotNullParameter(extractorType, "videoExtractorType");
        Intrinsics.checkNotNullParameter(sourceUri, "uriString");
        Intrinsics.checkNotNullParameter(globalTransformation, "globalTransformation");
        Intrinsics.checkNotNullParameter(cropping, "cropping");
        Intrinsics.checkNotNullParameter(veldaDexOpacity, "veldaDexOpacity");

        this.context = context;
        this.throttlePlayback = throttlePlayback;
        this.shaderCodeMap = shaderCodeMap;
        this.extractorType = extractorType;
        this.sourceUri = sourceUri;
        this.startTimeUs = startTimeUs;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.rotation = rotation;
        this.decoderFlags = decoderFlags;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.sampleTimes = sampleTimes;
        this.thumbnailIndices = thumbnailIndices;
        this.globalTransformation = globalTransformation;
        this.cropping = cropping;
        this.veldaDexOpacity = veldaDexOpacity;
        this.handler5 = handler5;

        this.textureIds = new int[0];
        this.framebufferIds = new int[0];
    }

    /**
     * Stops grabbing: marks the result as Retry, which tearDown later turns into message 2, and
     * cancels the current FrameGrabber.
     */
    @Override
    public final void setUp() {
        this.result = Retry.INSTANCE;

        // listener is null before grabFrames builds it and after tearDown clears it, so there may
        // be nothing to cancel.
        FrameGrabber listener = this.listener;
        if (listener != null) {
            listener.cancelled = true;
        }

        // Both flags set means feedAndDrain has finished, so message 2 is sent now. Otherwise
        // setting them ends a running feedAndDrain loop at its next check; feedAndDrain clears
        // them when it starts, so setting them before it runs does not prevent a later decode.
        if (inputDone && outputDone) {
            ThumbnailHandler handler = this.handler5;
            Message message = handler.obtainMessage(2);
            handler.sendMessage(message);
        } else {
            this.inputDone = true;
            this.outputDone = true;
        }
    }

    /**
     * Every failure, checked or not, leaves through sneakyThrow unchanged, so PlayerException
     * subtypes and interruptions from Thread.sleep reach the caller as thrown.
     */
    @Override
    public final void grabFrames() {
        try {
            boolean _retry;
            int codecFlags = this.decoderFlags;

            // Runs a second time with the Exoplayer extractor when no video track was found
            do {
                _retry = false;
                // Reset for each pass so flags from a first-pass decoder do not survive into the
                // Exoplayer retry.
                this.isHevc = false;
                this.isSoftwareCodec = false;
                this.isFallbackCodec = false;

                // A decoder exists here only on a retry pass or a repeated grabFrames call; on a
                // first call this block is skipped.
                MediaCodec codec = this.decoder;
                if (codec != null) {
                    try {
                        codec.stop();
                    } catch (Exception ignored) {
                        // a failed stop still releases the decoder below
                    } finally {
                        codec = this.decoder;
                        if (codec == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }

                        codec.release();
                    }
                }

                SampleExtractor extractor = this.extractor;
                if (extractor != null) {
                    extractor.release();
                }

                // Native gets NuMediaExtractor; Exoplayer and any other type get ExtractorAdapter.
                switch (this.extractorType) {
                    case Native:
                        extractor = new NuMediaExtractor();
                        break;
                    default:
                        extractor = new ExtractorAdapter();
                        break;
                }

                this.extractor = extractor;

                try {
                    Context context = this.context;
                    String uriString = this.sourceUri;
                    Intrinsics.checkNotNullParameter(uriString, "uriString");
                    Uri uri;
                    if (!StringsKt.startsWith(uriString, "content://", false) && !StringsKt.startsWith(uriString, "file://", false)) {
                        uri = Uri.parse("content://media" + uriString);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(\"${CONTENT_MEDIA_PREFIX}$uriString\")");
                    } else {
                        uri = Uri.parse(uriString);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(uriString)");
                    }

                    // Any failure while opening, including parsing, becomes FileNotFoundError
                    // carrying the source string.
                    extractor.setDataSource(context, uri, null);
                } catch (Exception e) {
                    String message = e.getMessage();
                    throw new PlayerException.FileNotFoundError(message, null, this.sourceUri);
                }

                MediaFormat mediaFormat = null;
                extractor = this.extractor;
                if (extractor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                    throw null;
                }

                // Selects only the first track whose mime AudioFormatter.isVideo accepts;
                // mediaFormat stays null when no track matches.
                int trackCount = extractor.getTrackCount();
                int i = 0;

                while (true) {
                    if (i >= trackCount) {
                        break;
                    }

                    extractor = this.extractor;
                    if (extractor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }

                    MediaFormat format = extractor.getTrackFormat(i);
                    String formatMimeType = format.getString("mime");
                    if (AudioFormatter.isVideo(formatMimeType)) {
                        mediaFormat = format;
                        extractor = this.extractor;
                        if (extractor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }
                        extractor.selectTrack(i);
                        break;
                    }
                    i++;
                }

                if (mediaFormat != null) {
                    String inputMimeType = mediaFormat.getString("mime");
                    // A video track without a mime string fails with MimeTypeError.
                    if (inputMimeType == null) {
                        throw PlayerException.MimeTypeError.INSTANCE;
                    }

                    // Case-sensitive match, so "video/hevc" sets isHevc.
                    this.isHevc = StringsKt.contains(inputMimeType, "hevc", false);
                    // Missing width, height or duration read as 0; a 0 duration makes the
                    // end-of-stream scan below start from time 0 and walk the whole track.
                    int inputWidth = mediaFormat.getInteger("width", 0);
                    int inputHeight = mediaFormat.getInteger("height", 0);
                    long duration = mediaFormat.getLong("durationUs", 0L);
                    // The rate comes first from d_2.J, then from "frame-rate";
                    // MediaFormat.getInteger throws ClassCastException when that key holds a
                    // float, so the catch reads it as a float.
                    Float fpsFrames = d_2.J(mediaFormat);
                    float fps;
                    if (fpsFrames != null) {
                        fps = fpsFrames;
                    } else {
                        try {
                            fps = mediaFormat.getInteger("frame-rate", 0);
                        } catch (Exception e) {
                            fps = mediaFormat.getFloat("frame-rate", 0.0F);
                        }
                    }

                    // With no rate in the format, the extractor estimates one from sample times;
                    // both extractor classes used here provide this, and any other class fails
                    // with IllegalStateException.
                    if (fps == 0.0F) {
                        extractor = this.extractor;
                        if (extractor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }

                        if (extractor instanceof NuMediaExtractor) {
                            fps = extractor.getFrameRateBySampleTime();
                        } else {
                            if (!(extractor instanceof ExtractorAdapter)) {
                                throw new IllegalStateException("Can't cast to NuMediaExtractor");
                            }

                            fps = extractor.getFrameRateBySampleTime();
                        }
                    }

                    // Colour standard and transfer default to 0 when absent and are handed to the
                    // FrameGrabber.
                    int colorStandard = mediaFormat.getInteger("color-standard", 0);
                    int colorTransfer = mediaFormat.getInteger("color-transfer", 0);
                    // Large or fast sources trip this: for 3840x2160 the product 8,294,400 exceeds
                    // 2,073,600, and 60 fps trips it at any size. MediaFormat priority 1 requests
                    // non-realtime decoding, and the two rate keys are set to -1 before configure.
                    if (inputWidth * inputHeight > 2073600 || fps > 30.0F) {
                        mediaFormat.setInteger("priority", 1);
                        mediaFormat.setInteger("frame-rate", -1);
                        mediaFormat.setInteger("operating-rate", -1);
                    }

                    extractor = this.extractor;
                    if (extractor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }

                    // Seeks to the reported duration, then advances to the end keeping the largest
                    // sample time; -1 readings after the first are skipped. The result is the last
                    // sample's time, not the container duration.
                    extractor.seekTo(duration, 0);
                    extractor = this.extractor;
                    if (extractor == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("extractor");
                        throw null;
                    }

                    long endOfStream = extractor.getSampleTime();

                    while (true) {
                        extractor = this.extractor;
                        if (extractor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }

                        if (!extractor.advance()) {
                            break;
                        }

                        extractor = this.extractor;
                        if (extractor == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("extractor");
                            throw null;
                        }

                        if (extractor.getSampleTime() != -1L) {
                            extractor = this.extractor;
                            if (extractor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }

                            endOfStream = Math.max(endOfStream, extractor.getSampleTime());
                        }
                    }

                    // With startTimeUs 12,000,000 and a last sample at 9,966,000, decoding targets
                    // 9,966,000, so a start past the end still yields the final frame.
                    this.startTimeUs = Math.min(this.startTimeUs, endOfStream);
                    // The EGL context must be current before any GLES20 call below, since the
                    // textures, framebuffers and SurfaceTexture are created in it.
                    EglCore glRender = new EglCore();
                    glRender.createSurface(this.frameWidth, this.frameHeight);
                    glRender.makeCurrent();
                    this.glRenderer = glRender;
                    Map shaderCodeMap = this.shaderCodeMap;
                    Intrinsics.checkNotNullParameter(shaderCodeMap, "shaderCodeMap");
                    ShaderKeys shaderKeys = new ShaderKeys(shaderCodeMap);
                    List effects = (new ShaderStack(shaderKeys)).getEffects();
                    // Texture 0 becomes the external OES texture (36197 is
                    // GL_TEXTURE_EXTERNAL_OES) that receives decoded frames, with linear filtering
                    // and clamp-to-edge wrapping on both axes.
                    GLES20.glGenTextures(7, this.textureIds = new int[7], 0);
                    GLES20.glBindTexture(36197, this.textureIds[0]);
                    GLES20.glTexParameteri(36197, 10241, 9729);
                    GLES20.glTexParameteri(36197, 10240, 9729);
                    GLES20.glTexParameteri(36197, 10242, 33071);
                    GLES20.glTexParameteri(36197, 10243, 33071);
                    // Bound to texture 0, so frames released with render set land in that texture.
                    this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
                    SurfaceTexture texture = this.surfaceTexture;
                    if (texture == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("surfaceTexture");
                        throw null;
                    }

                    Surface surface = new Surface(texture);
                    // The Surface is released in the matching finally once decoding ends or fails,
                    // after every decoder that used it.
                    try {
                    // Candidates for the mime with secure and tunneling decoders not requested;
                    // swCodecs is the software subset chosen by AudioFormatter.
                    List<MediaCodecInfo> mediaCodecInfos = MediaCodecUtil.getDecoderInfos(inputMimeType, false, false);
                    Intrinsics.checkNotNullExpressionValue(mediaCodecInfos, "getDecoderInfos(inputMimeType, false, false)");
                    ArrayList<MediaCodecInfo> swCodecs = AudioFormatter.softwareCodecs(mediaCodecInfos);

                    try {
                        // The platform's default decoder for the mime is tried first;
                        // isSoftwareCodec is true when its name is in swCodecs, and
                        // isFallbackCodec when isCodecSuitable rejects it for codecFlags.
                        codec = MediaCodec.createDecoderByType(inputMimeType);
                        Intrinsics.checkNotNullExpressionValue(codec, "createDecoderByType(inputMimeType)");
                        this.decoder = codec;
                        String name = codec.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "decoder.name");
                        List<String> swCodecNames = new ArrayList<>(CollectionUtils.sizeOrDefault(swCodecs, 10));
                        for (MediaCodecInfo info : swCodecs) {
                            swCodecNames.add(info.name);
                        }

                        this.isSoftwareCodec = swCodecNames.contains(name);
                        this.isFallbackCodec = !AudioFormatter.isCodecSuitable(mediaCodecInfos, codecFlags, name);
                    } catch (IOException e) {
                        String message = e.getMessage();
                        throw new PlayerException.MediaDecoderError(message);
                    }

                    // Framebuffer i gets textureIds[i + 2] as its colour texture; texture 1 gets
                    // no framebuffer and goes to ProgramData as a plain id.
                    GLES20.glGenFramebuffers(5, this.framebufferIds = new int[5], 0);
                    int framebuffer0 = this.framebufferIds[0];
                    int framebuffer1 = this.framebufferIds[1];
                    int framebuffer2 = this.framebufferIds[2];
                    int framebuffer3 = this.framebufferIds[3];
                    int framebuffer4 = this.framebufferIds[4];
                    int texture2 = this.textureIds[2];
                    int texture3 = this.textureIds[3];
                    int texture4 = this.textureIds[4];
                    int texture5 = this.textureIds[5];
                    int texture6 = this.textureIds[6];
                    createFramebufferTexture(framebuffer0, texture2);
                    createFramebufferTexture(framebuffer1, texture3);
                    createFramebufferTexture(framebuffer2, texture4);
                    createFramebufferTexture(framebuffer3, texture5);
                    createFramebufferTexture(framebuffer4, texture6);
                    // Rebinds the default framebuffer, since createFramebufferTexture leaves
                    // framebuffer 4 bound.
                    GLES20.glBindFramebuffer(36160, 0);
                    // Framebuffers 0 and 1 with textures 2 and 3 go to ProgramData; framebuffers 2
                    // to 4 go to AuxiliaryBuffers with textures 4, 6 and 5 in that order.
                    ProgramData programData = new ProgramData(effects, this.textureIds[0], this.textureIds[1], this.framebufferIds[0], this.framebufferIds[1], texture2, texture3, 0, 0, 0, 0, 0, 0, 25, 26, 27, 28, 0, 0, 802564, 0);
                    AuxiliaryBuffers auxiliaryBuffers = new AuxiliaryBuffers(framebuffer2, framebuffer3, framebuffer4, texture4, texture6, texture5, 29, 30, 31);
                    // Negative rotations gain one full turn, so -90 becomes 270; values below -360
                    // stay negative.
                    float rotation = this.rotation;
                    if (rotation < 0.0F) {
                        rotation += 360.0F;
                    }

                    SurfaceTexture frameTexture = this.surfaceTexture;
                    if (frameTexture == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("surfaceTexture");
                        throw null;
                    }

                    // The FrameGrabber becomes listener: setUp cancels it and feedAndDrain asks it
                    // for thumbnails.
                    FrameGrabber listener = new FrameGrabber(this.context, this.throttlePlayback, EffectGroup.VideoEffects, true, this.frameWidth, this.frameHeight, rotation, this.targetWidth, this.targetHeight, this.globalTransformation, this.cropping, this.veldaDexOpacity, frameTexture, programData, auxiliaryBuffers);
                    listener.colorStandard = colorStandard;
                    listener.colorTransfer = colorTransfer;
                    this.listener = listener;
                    this.bufferInfo = new MediaCodec.BufferInfo();

                    // On a configure failure the next decoder from the list is tried
                    int failures = 0;
                    // attempt and failures rise together, and the fourth failure throws before
                    // attempt can reach 4, so the loop ends only by the break after a successful
                    // start or by an exception; at most four decoders are configured.
                    int attempt = 0;
                    while (attempt < 4) {
                        try {
                            codec = this.decoder;
                            if (codec == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }

                            // Configuring with the Surface sends decoded output to texture 0
                            // instead of to byte buffers.
                            codec.configure(mediaFormat, surface, null, 0);
                            codec = this.decoder;
                            if (codec == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }

                            codec.start();
                        } catch (Exception e) {
                            if (++failures >= 4) {
                                String message = e.getMessage();
                                throw new PlayerException.MediaDecoderError(message);
                            }

                            // The failed decoder is released before a new one replaces it in
                            // this.decoder.
                            codec = this.decoder;
                            if (codec != null) {
                                codec.release();
                            }

                            // Backoff grows with failures: 50 ms after the first, 100 after the
                            // second, 150 after the third.
                            Thread.sleep((long) ((float) failures / 2 * 100));
                            // The failure count picks the decoder entry, clamped to the list. With
                            // two entries, failures 1, 2 and 3 try indexes 0, 1 and 1, so
                            // the last entry is retried once the list runs out.
                            int infoIndex = Math.max(0, Math.min(failures - 1, mediaCodecInfos.size() - 1));

                            try {
                                // An empty mediaCodecInfos makes index 0 out of range, which the
                                // catch below turns into MediaDecoderError.
                                String codecName = mediaCodecInfos.get(infoIndex).name;
                                Intrinsics.checkNotNullExpressionValue(codecName, "mediaCodecInfos[infoIndex].name");
                                codec = MediaCodec.createByCodecName(codecName);
                                Intrinsics.checkNotNullExpressionValue(codec, "createByCodecName(codecName)");
                                this.decoder = codec;
                                List<String> swCodecNames = new ArrayList<>(CollectionUtils.sizeOrDefault(swCodecs, 10));
                                for (MediaCodecInfo info : swCodecs) {
                                    swCodecNames.add(info.name);
                                }

                                this.isSoftwareCodec = swCodecNames.contains(codecName);
                                this.isFallbackCodec = !AudioFormatter.isCodecSuitable(mediaCodecInfos, codecFlags, codecName);
                                attempt++;
                                continue;
                            } catch (Exception e1) {
                                String message = e1.getMessage();
                                throw new PlayerException.MediaDecoderError(message);
                            }
                        }
                        break;
                    }

                    try {
                        // A failure while decoding, not while configuring, leads to the single
                        // extra attempt below.
                        this.feedAndDrain();
                    } catch (Exception e) {
                        // Decoding failed: retry once with a software decoder
                        if (this.decoder != null) {
                            codec = this.decoder;
                            if (codec == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }

                            // The failed decoder is released without a stop before being replaced.
                            codec.release();
                        }

                        Thread.sleep(50L);
                        // With no software decoder the last candidate is used, so isSoftwareCodec
                        // and isFallbackCodec are recomputed from the chosen name.
                        MediaCodecInfo firstSwCodec = (MediaCodecInfo) ListUtils.firstOrNull(swCodecs);
                        String case2Name;
                        if (firstSwCodec == null || (case2Name = firstSwCodec.name) == null) {
                            case2Name = ((MediaCodecInfo) ListUtils.last(mediaCodecInfos)).name;
                        }
                        Intrinsics.checkNotNullExpressionValue(case2Name, "swCodecs.firstOrNull()?.…diaCodecInfos.last().name");
                        List<String> case2SwCodecNames = new ArrayList<>(CollectionUtils.sizeOrDefault(swCodecs, 10));
                        for (MediaCodecInfo info : swCodecs) {
                            case2SwCodecNames.add(info.name);
                        }

                        this.isSoftwareCodec = case2SwCodecNames.contains(case2Name);
                        this.isFallbackCodec = !AudioFormatter.isCodecSuitable(mediaCodecInfos, codecFlags, case2Name);

                        // Failure to create, configure or start this decoder ends with
                        // MediaDecoderError.
                        try {
                            codec = MediaCodec.createByCodecName(case2Name);
                            Intrinsics.checkNotNullExpressionValue(codec, "createByCodecName(codecName)");
                            this.decoder = codec;
                            codec.configure(mediaFormat, surface, null, 0);
                            codec = this.decoder;
                            if (codec == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }

                            codec.start();
                        } catch (Exception e1) {
                            String message = e1.getMessage();
                            throw new PlayerException.MediaDecoderError(message);
                        }

                        // A failure in this second decode propagates; no further decoder is tried.
                        this.feedAndDrain();
                    }

                    } finally {
                        surface.release();
                    }
                } else {
                    ExtractorType newExtractorType = ExtractorType.Exoplayer;
                    // An Exoplayer pass without a video track fails with MediaFormatError, so
                    // there are at most two passes.
                    if (this.extractorType == newExtractorType) {
                        throw PlayerException.MediaFormatError.INSTANCE;
                    }

                    this.extractorType = newExtractorType;
                    _retry = true;
                }
            } while (_retry);
        } catch (Throwable e) {
            // Rethrows the original throwable without wrapping it.
            throw sneakyThrow(e);
        }
    }

    /**
     * Works after a partial or failed grabFrames, since every resource is null-checked or starts
     * as an empty array; releases run before the result is reported.
     */
    @Override
    public final void tearDown() {
        ThumbnailHandler handler = this.handler5;
        handler.removeMessages(0);
        // GL objects are deleted before glRenderer is released, while the EGL context still
        // exists; with the initial empty arrays nothing is deleted.
        GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
        GLES20.glDeleteFramebuffers(this.framebufferIds.length, this.framebufferIds, 0);
        SampleExtractor extractor = this.extractor;
        if (extractor != null) {
            extractor.release();
        }

        MediaCodec codec = this.decoder;
        if (codec != null) {
            try {
                // A failing stop is only logged, and release still runs.
                codec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }

            codec = this.decoder;
            if (codec == null) {
                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                throw null;
            }

            codec.release();
        }

        // With listener cleared, a later setUp has no FrameGrabber to cancel.
        this.listener = null;
        SurfaceTexture texture = this.surfaceTexture;
        if (texture != null) {
            texture.release();
        }

        EglCore glRender = this.glRenderer;
        if (glRender != null) {
            glRender.release();
        }

        // ThumbsComplete sends code 1 or 3, ThumbsError code 3 and Retry code 2; Idle sends
        // nothing and any other result throws.
        GrabResult result = this.result;
        LinkedHashMap frames = this.frames;
        if (result instanceof ThumbsComplete) {
            // Emptiness is judged on frames, filled by feedAndDrain, while the code 1 payload is a
            // copy of the result's thumbMap.
            if (!frames.isEmpty()) {
                handler.sendMessage(handler.obtainMessage(1, MapsKt.toMap(((ThumbsComplete) result).thumbMap)));
            } else {
                handler.sendMessage(handler.obtainMessage(3, new PlayerException.ThumbsGrabberError("Empty thumbList")));
            }
        } else if (result instanceof ThumbsError) {
            // A HEVC stream on a software decoder that isCodecSuitable rejected reports
            // CodecResourceOverloaded instead of the stored error.
            boolean overloaded = this.isHevc && this.isSoftwareCodec && this.isFallbackCodec;
            Object obj = overloaded ? new PlayerException.CodecResourceOverloaded() : ((ThumbsError) result).error;
            handler.sendMessage(handler.obtainMessage(3, obj));
        } else if (Intrinsics.areEqual(result, Retry.INSTANCE)) {
            handler.sendMessage(handler.obtainMessage(2));
        } else if (!Intrinsics.areEqual(result, Idle.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }

        // Cleared for every result after dispatch, so the next grab starts with no frames.
        frames.clear();
    }

    /**
     * Non-blocking decode loop that stops at the first rendered frame at or after startTimeUs or
     * at end of stream; grabFrames must have set extractor, decoder and bufferInfo first.
     */
    public final void feedAndDrain() {
        try {
            SampleExtractor extractor = this.extractor;
            if (extractor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                throw null;
            }

            // Decoding starts at the seek point; frames decoded before startTimeUs are released
            // unrendered below.
            extractor.seekTo(this.startTimeUs, 0);
            if (this.throttlePlayback) {
                Thread.sleep(50L);
            }
            // Cleared here, so a setUp call made before this point does not stop the loop.
            this.inputDone = false;
            this.outputDone = false;

            // Each turn polls output first, then feeds at most one sample; zero dequeue timeouts
            // make both calls return at once, so the loop spins until a flag ends it.
            while (!this.inputDone || !this.outputDone) {
                if (!this.outputDone) {
                    MediaCodec codec = this.decoder;
                    if (codec == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }

                    MediaCodec.BufferInfo info = this.bufferInfo;
                    if (info == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                        throw null;
                    }

                    // Negative indexes, such as try-again-later or format-changed results, are
                    // ignored and the loop polls again.
                    int outputBufferIndex = codec.dequeueOutputBuffer(info, 0L);
                    if (outputBufferIndex >= 0) {
                        codec = this.decoder;
                        if (codec == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }

                        codec.getOutputBuffer(outputBufferIndex);
                        info = this.bufferInfo;
                        if (info == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                            throw null;
                        }

                        // With startTimeUs 2,000,000, a frame at 1,966,666 is released without
                        // rendering, and one at 2,000,000 is drawn to the SurfaceTexture.
                        boolean render = info.size > 0 && info.presentationTimeUs >= this.startTimeUs;

                        codec = this.decoder;
                        if (codec == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }

                        codec.releaseOutputBuffer(outputBufferIndex, render);
                        if (render) {
                            FrameGrabber listener = this.listener;
                            Map thumbs;
                            if (listener != null) {
                                // The listener draws from the SurfaceTexture and returns
                                // thumbnails for sampleTimes and thumbnailIndices; with no
                                // listener an empty map is added.
                                thumbs = listener.collectThumbnails(this.sampleTimes, this.thumbnailIndices, CollectionsKt.emptyList(), new CallbackAdapter(this, 7));
                            } else {
                                thumbs = MapsKt.emptyMap();
                            }

                            this.frames.putAll(thumbs);
                            // One rendered frame ends the loop, so later frames are never decoded.
                            this.inputDone = true;
                            this.outputDone = true;
                        }

                        info = this.bufferInfo;
                        if (info == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                            throw null;
                        }

                        // end-of-stream flag
                        if ((info.flags & 4) != 0) {
                            this.outputDone = true;
                        }
                    }
                }

                // Input is fed only until the extractor runs dry or a frame has been rendered.
                if (!this.inputDone) {
                    MediaCodec codec = this.decoder;
                    if (codec == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("decoder");
                        throw null;
                    }

                    int inputBufferIndex = codec.dequeueInputBuffer(0L);
                    if (inputBufferIndex >= 0) {
                        codec = this.decoder;
                        if (codec == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("decoder");
                            throw null;
                        }

                        ByteBuffer inputBuffer = codec.getInputBuffer(inputBufferIndex);
                        if (inputBuffer != null) {
                            extractor = this.extractor;
                            if (extractor == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                throw null;
                            }

                            // A sample is queued with its time and flags and the extractor
                            // advances; continue restarts the loop so output is polled before the
                            // next sample.
                            int sampleSize = extractor.readSampleData(inputBuffer, 0);
                            if (sampleSize >= 0) {
                                codec = this.decoder;
                                if (codec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                    throw null;
                                }

                                extractor = this.extractor;
                                if (extractor == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }

                                long sampleTime = extractor.getSampleTime();
                                extractor = this.extractor;
                                if (extractor == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }

                                codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, sampleTime, extractor.getSampleFlags());
                                extractor = this.extractor;
                                if (extractor == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("extractor");
                                    throw null;
                                }

                                extractor.advance();
                                continue;
                            }

                            codec = this.decoder;
                            if (codec == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("decoder");
                                throw null;
                            }

                            // readSampleData below 0 means no samples remain: an empty buffer with
                            // flag 4 (BUFFER_FLAG_END_OF_STREAM) makes the decoder flush, and its
                            // output later carries the same flag.
                            codec.queueInputBuffer(inputBufferIndex, 0, 0, 0L, 4);
                            this.inputDone = true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Binds framebufferId and attaches textureId as its colour attachment 0: an RGBA,
     * unsigned-byte 2D texture with linear filtering and clamp-to-edge wrapping, given width and
     * height 0 and no pixel data. Both stay bound afterward, so grabFrames rebinds framebuffer 0
     * once all five are made.
     */
    public static final void createFramebufferTexture(int framebufferId, int textureId) {
        GLES20.glBindFramebuffer(36160, framebufferId);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glTexImage2D(3553, 0, 6408, 0, 0, 0, 6408, 5121, null);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
