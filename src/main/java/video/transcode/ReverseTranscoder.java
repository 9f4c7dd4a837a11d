/*
 * Re-encodes the first video track of a URI into a muxer track through a decoder, an OpenGL
 * texture and an encoder fed from a surface. run() finds an encoder for the output MIME type, then
 * configureExtractor derives the output size, frame rate and both codec formats, configureEncoder
 * creates the encoder and its input surface, and encodeVideo builds the decoder on the EGL surface
 * and runs the transcodeFrames loop. The methods share mutable fields, so that order matters: the
 * decoder setup wraps the encoder's input surface and reads sizes set by the extractor step.
 * Encoder setup and encoding each get one retry with a lower bitrate. The final state becomes a
 * single handler message in releaseAndNotify.
 */
package video.transcode;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import kotlin.NoWhenBranchMatchedException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import collections.ListUtils;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import media.extract.ExtractorAdapter;

import media.extractor.SampleExtractor;

import formats.AudioFormatter;

import egl.EglCore;
import egl.InputWindowSurface;

import app.player6.PlayerHandler;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;


import luma.media.VideoCodec;

import app.media.muxer.FileMuxer;

import app.playback4.PlaybackMessageHandler;

import app.player.handler.StoryboardRenderer;

import shader.ShaderCodeLoader;
import app.shader2.ShaderId;
import app.shader2.ShaderProgram;
import shader.ShaderRegistration;
import app.shader2.StoryboardShader;



import app.player.state.ErrorState;
import app.player.state.Idle;
import app.player.state.PlayerStateHolder;
import app.player.state.Playing;


import app.filters.animation.CommonUtils;

/**
 * A Runnable meant to run on its own thread. The inherited state field is set by onEnter, onExit
 * and run, and releaseAndNotify reads it at the end. Subclasses supply only renderFrame, which
 * transcodeFrames calls between drain passes.
 */
public abstract class ReverseTranscoder extends PlayerStateHolder implements Runnable {
    public final Context context;
    /**
     * Turns on blocking dequeue timeouts in transcodeFrames and the large-frame decoder downgrade
     * check in configureDecoder.
     */
    public final boolean isFastMode;
    public final Looper looper;
    public final Map shaderCodeMap;
    /**
     * Not final, because configureExtractor switches it to Exoplayer and loops again when the
     * native extractor finds no video track.
     */
    public ExtractorType extractorType;
    public final String uriString;
    /**
     * Only 90 and 270 swap width and height in configureExtractor; any other value keeps the
     * source orientation and scaleFactor 1.
     */
    public final float rotation;
    /**
     * Muxer shared with the loop. Its started flag decides whether encoded samples are written and
     * what transcodeFrames returns.
     */
    public final FileMuxer frameWriter;
    public final VideoCodec outputMimeType;
    public final float iFrameIntervalSec;
    /**
     * The source height divided by its width when the rotation is 90 or 270, otherwise 1. It is
     * handed to the renderer.
     */
    public float scaleFactor = 1.0f;
    /**
     * Set only after configureExtractor finds a video track with a MIME type. prepareDecoder
     * throws MimeTypeError while it is null.
     */
    public String mimeType;
    public SampleExtractor extractor;
    /**
     * Format of the selected video track. Several methods change its priority, frame-rate and
     * operating-rate keys in place before setupDecoder configures the decoder with it.
     */
    public MediaFormat inputFormat;
    public MediaCodec decoder;
    public MediaCodec encoder;
    public InputWindowSurface inputWindowSurface;
    public EglCore eglCore;
    public MediaCodec.BufferInfo bufferInfo;
    /**
     * Dequeue timeouts in microseconds, reset at the start of every transcodeFrames call.
     */
    public long encoderTimeoutUs;
    public long decoderTimeoutUs;
    public int muxerTrackIndex;
    /**
     * Divisor of the progress value sent during encoding; it is filled from the track format or
     * from the extractor's exact duration.
     */
    public long durationUs;
    public float frameRate;
    /**
     * One frame in microseconds, 1,000,000 / frameRate; for example, 30 fps gives 33,333.33.
     */
    public double frameDurationUs;
    /**
     * Built by configureExtractor and lowered in place by the retry paths before configureEncoder
     * uses it.
     */
    public MediaFormat encoderFormat;
    /**
     * Volatile because onEnter and onExit set it from outside the loop. When it is set,
     * transcodeFrames skips renderFrame and reports success.
     */
    public volatile boolean isCancelled;
    public boolean inputEndReached;
    /**
     * Ends the outer loop of transcodeFrames. It is set when the encoder reports end of stream, or
     * from onEnter or onExit.
     */
    public volatile boolean outputEndReached;
    public final PlayerHandler handler;
    /**
     * Colour standard and transfer of the source; 0 when the track format has no such key. Both
     * are passed to the renderer.
     */
    public int colorStandard;
    public int colorTransfer;
    public StoryboardRenderer renderer;
    /**
     * Lets the fast-mode timeout raise happen only on the first drawn frame of a run.
     */
    public boolean isFirstFrameSet;
    /**
     * Created by the current encoder. setupDecoder wraps it in the EGL window surface, so
     * configureEncoder has to run first.
     */
    public Surface encoderInputSurface;
    public SurfaceTexture surfaceTexture;
    /**
     * Base bitrate. It is halved or quartered by frame rate and capped by the encoder's maximum
     * when the encoder format is built or retried.
     */
    public int targetBitrate;
    /**
     * Encoder frame size after the rotation swap and the alignment fallback; it is also the EGL
     * surface and renderer size.
     */
    public int outputWidth;
    public int outputHeight;
    /**
     * Width over height of the source before any rotation swap.
     */
    public float aspectRatio;
    /**
     * Starts empty, so releaseGlResources deletes no texture before setupDecoder has allocated
     * one.
     */
    public int[] textureIds = new int[0];

    /**
     * Only stores its arguments. No codec, extractor or GL work happens until run. Context,
     * looper, frameWriter and handler are not null-checked.
     */
    public ReverseTranscoder(Context context, boolean isFastMode, Looper looper, Map shaderCodeMap, ExtractorType videoExtractorType, String uriString, float rotation, FileMuxer frameWriter, VideoCodec outputMimeType, float iFrameIntervalSec, PlayerHandler handler) {
        Intrinsics.checkNotNullParameter(shaderCodeMap, "shaderCodeMap");
        Intrinsics.checkNotNullParameter(videoExtractorType, "videoExtractorType");
        Intrinsics.checkNotNullParameter(uriString, "uriString");
        Intrinsics.checkNotNullParameter(outputMimeType, "outputMimeType");

        this.context = context;
        this.isFastMode = isFastMode;
        this.looper = looper;
        this.shaderCodeMap = shaderCodeMap;
        this.extractorType = videoExtractorType;
        this.uriString = uriString;
        this.rotation = rotation;
        this.frameWriter = frameWriter;
        this.outputMimeType = outputMimeType;
        this.iFrameIntervalSec = iFrameIntervalSec;
        this.handler = handler;
    }


    /**
     * Scans the codec list built with argument 1 and collects each encoder whose supported types
     * match mimeType, ignoring case. It returns the first match, and throws MediaEncoderError when
     * there is none. A codec that lists the type twice is added twice, but only index 0 is ever
     * used.
     */
    public static MediaCodecInfo findEncoder(String mimeType) throws PlayerException.MediaEncoderError {
        List validCodecs = new ArrayList();
        MediaCodecList mediaCodecList = new MediaCodecList(1);
        MediaCodecInfo[] codecInfoList = mediaCodecList.getCodecInfos();
        Intrinsics.checkNotNullExpressionValue(codecInfoList, "codecInfoList");
        MediaCodecInfo[] codeInfos = codecInfoList;

        for (MediaCodecInfo info : codeInfos) {
            if (!info.isEncoder()) continue;

            String[] types = info.getSupportedTypes();

            for (String type : types) {
                if (StringsKt.equals(type, mimeType, true)) {
                    validCodecs.add(info);
                }
            }
        }

        if (validCodecs.size() <= 0) throw new PlayerException.MediaEncoderError("No valid encoder codec");

        return (MediaCodecInfo) validCodecs.get(0);
    }

    /**
     * Sets PLAYING and raises both flags. A running loop then stops at its next outer check, skips
     * renderFrame and returns true through isCancelled.
     */
    @Override
    public final void onEnter() {
        this.state = Playing.PLAYING;
        this.isCancelled = true;
        this.outputEndReached = true;
    }

    /**
     * Like onEnter, but leaves IDLE, which run turns into PAUSED once encoding returns.
     */
    @Override
    public final void onExit() {
        this.state = Idle.IDLE;
        this.isCancelled = true;
        this.outputEndReached = true;
    }

    /**
     * Releases any earlier decoder and GL objects, then builds an EGL window surface at the output
     * size over encoderInputSurface. It creates an external texture with a SurfaceTexture for the
     * decoder to render into, configures the decoder on that surface, and creates the renderer.
     * Calling it again rebuilds everything. Any throwable leaves it unchanged through sneakyThrow,
     * so prepareDecoder still sees PlayerException subclasses.
     */
    public final void setupDecoder(String mimeType) {
        try {
            if (this.decoder != null) {
                getDecoder().release();
            }

            this.releaseGlResources();
            EglCore newEglCore = new EglCore();
            newEglCore.createSurface(this.outputWidth, this.outputHeight);
            this.eglCore = newEglCore;
            this.inputWindowSurface = new InputWindowSurface(this.eglCore, this.encoderInputSurface, true);
            if (this.encoderInputSurface == null) {
                // The device gives no input surface: each presented frame reaches the encoder as a buffer (stand-in).
                this.inputWindowSurface.frameInput = new codec.EncoderInputStandIn(this.encoder, this.outputWidth, this.outputHeight, (long) this.frameDurationUs);
            }
            // The window surface's context must be current before glGenTextures, because GL calls
            // act on the current context.
            this.inputWindowSurface.makeCurrent();
            this.textureIds = new int[1];
            GLES20.glGenTextures(1, this.textureIds, 0);
            // 36197 is GL_TEXTURE_EXTERNAL_OES, the target the decoder output is drawn into
            GLES20.glBindTexture(36197, this.textureIds[0]);
            GLES20.glTexParameteri(36197, 10241, 9729);
            GLES20.glTexParameteri(36197, 10240, 9729);
            GLES20.glTexParameteri(36197, 10242, 33071);
            GLES20.glTexParameteri(36197, 10243, 33071);
            // The decoder renders each output frame into this SurfaceTexture, whose image backs
            // textureIds[0]; the renderer receives both.
            this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
            Surface surface = new Surface(this.surfaceTexture);

            // configureDecoder only picks and creates the codec. configure then binds it to
            // inputFormat and the SurfaceTexture's Surface. Any failure here becomes
            // MediaDecoderError carrying the original message.
            try {
                this.configureDecoder(mimeType);
                getDecoder().configure(this.inputFormat, surface, null, 0);
            } catch (Exception e) {
                throw new PlayerException.MediaDecoderError(e.getMessage());
            }

            Map shaderCodeMap = this.shaderCodeMap;
            Intrinsics.checkNotNullParameter(shaderCodeMap, "shaderCodeMap");
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 22));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 23));
            final Lazy storyboardShaderCodeLazy = LazyKt.lazy(new shader.ShaderCodeLoader(shaderCodeMap, 24));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 0));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 7));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 8));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 21));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 7));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 8));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 19));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 20));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 5));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 6));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 3));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 4));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 25));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 26));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 29));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 0));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 1));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 2));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 27));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 28));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 1));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 2));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 3));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 4));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 5));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 6));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 13));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 14));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 11));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 12));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 15));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 16));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 9));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 10));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 17));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 18));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 15));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 16));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 11));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 12));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 17));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 18));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 13));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 14));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 19));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 20));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 9));
            LazyKt.lazy(new ShaderRegistration(shaderCodeMap, 10));


            // Reading the value runs the loader for key 24 of shaderCodeMap. A programId of 0 is
            // treated as a missing program and stops the setup.
            if (((ShaderProgram) storyboardShaderCodeLazy.getValue()).programId == 0) {
                throw new IllegalStateException("Can't find storyboardShaderCode");
            } else {
                int firstProgramId = ((ShaderProgram) storyboardShaderCodeLazy.getValue()).programId;
                int secondProgramId = ((ShaderProgram) storyboardShaderCodeLazy.getValue()).programId;
                ShaderId storyboardShader = new StoryboardShader(firstProgramId, secondProgramId);
                // The renderer gets the size, colour values, rotation, aspect ratio and scale
                // computed in configureExtractor, plus the texture and SurfaceTexture.
                // transcodeFrames then calls its drawFrame before each swapBuffers.
                this.renderer = new StoryboardRenderer(this.outputWidth, this.outputHeight, this.colorStandard, this.colorTransfer, rotation, this.aspectRatio, this.scaleFactor, storyboardShader.extId, this.textureIds[0], this.surfaceTexture);
            }
        } catch (Throwable thrown) {
            // Rethrown as is, so checked PlayerExceptions reach prepareDecoder's catch with their
            // own type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks a decoder name from Media3's candidates for mimeType and creates that codec into
     * decoder without configuring it. Fast mode with a large frame and more than one candidate
     * sets inputFormat to non-realtime and prefers the first entry of the softwareCodecs list,
     * else the last candidate. Otherwise the first candidate is used. Throws MediaFormatError when
     * inputFormat is null and MediaDecoderError when there are no candidates.
     */
    public final void configureDecoder(String mimeType) throws PlayerException.MediaDecoderError, PlayerException.MediaFormatError, IOException, MediaCodecUtil.DecoderQueryException {
        Unit result;
        MediaFormat format = this.inputFormat;
        if (format != null) {
            boolean needDown = false;
            List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> allDecoderInfos = MediaCodecUtil.getDecoderInfos(mimeType, false, false);
            Intrinsics.checkNotNullExpressionValue(allDecoderInfos, "getDecoderInfos(mimeType, false, false)");
            ArrayList preferredDecoderInfos = codec.AudioFormatter.softwareCodecs(allDecoderInfos);
            if (this.isFastMode) {
                // Missing width or height reads as 0, which gives a product of 0 and no downgrade.
                // For example, 1920x1152 is exactly 2,211,840 pixels and does not qualify, because
                // the test is strict.
                int width = format.getInteger("width", 0);
                int height = format.getInteger("height", 0);
                int previewFrameLength = height * width;
                int maxInputSize = format.getInteger("max-input-size", 0);
                needDown = previewFrameLength > 2211840 && maxInputSize > 1000000;
            }

            // An empty candidate list stops here, before any name is picked.
            if (allDecoderInfos.isEmpty()) {
                throw new PlayerException.MediaDecoderError("Can't find acceptable MediaCodec");
            }

            String codecNameNew;
            if (needDown && allDecoderInfos.size() > 1) {
                MediaFormat decoderFormat = this.inputFormat;
                if (decoderFormat != null) {
                    // Priority 1 and -1 for frame-rate and operating-rate are written into
                    // inputFormat, which setupDecoder later passes to configure.
                    decoderFormat.setInteger("priority", 1);
                }

                decoderFormat = this.inputFormat;
                if (decoderFormat != null) {
                    decoderFormat.setInteger("frame-rate", -1);
                }

                decoderFormat = this.inputFormat;
                if (decoderFormat != null) {
                    decoderFormat.setInteger("operating-rate", -1);
                }

                if (!preferredDecoderInfos.isEmpty()) {
                    codecNameNew = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) ListUtils.first(preferredDecoderInfos)).name;
                } else {
                    codecNameNew = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) ListUtils.last(allDecoderInfos)).name;
                }
            } else {
                codecNameNew = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) ListUtils.first(allDecoderInfos)).name;
            }

            Intrinsics.checkNotNullExpressionValue(codecNameNew, "when {\n                m…          }\n            }");
            String codecName = codecNameNew;

            // If creation fails, every entry with the failed name is removed from the preferred
            // list and a second name is picked the same way, with inputFormat again set to
            // non-realtime. A failure of that second create propagates.
            try {
                MediaCodec newDecoder = MediaCodec.createByCodecName(codecName);
                Intrinsics.checkNotNullExpressionValue(newDecoder, "createByCodecName(codecName)");
                this.decoder = newDecoder;
            } catch (Exception e) {
                for (androidx.media3.exoplayer.mediacodec.MediaCodecInfo info : allDecoderInfos) {
                    if (codecName.equals(info.name)) {
                        preferredDecoderInfos.remove(info);
                    }
                }
                String fallbackCodecName;
                if (!preferredDecoderInfos.isEmpty()) {
                    fallbackCodecName = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) ListUtils.first(preferredDecoderInfos)).name;
                    Intrinsics.checkNotNullExpressionValue(fallbackCodecName, "{\n                    sw…().name\n                }");
                } else {
                    fallbackCodecName = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) ListUtils.last(allDecoderInfos)).name;
                    Intrinsics.checkNotNullExpressionValue(fallbackCodecName, "{\n                    me…().name\n                }");
                }

                MediaFormat decoderFormat = this.inputFormat;
                if (decoderFormat != null) {
                    decoderFormat.setInteger("priority", 1);
                }

                decoderFormat = this.inputFormat;
                if (decoderFormat != null) {
                    decoderFormat.setInteger("frame-rate", -1);
                }

                decoderFormat = this.inputFormat;
                if (decoderFormat != null) {
                    decoderFormat.setInteger("operating-rate", -1);
                }

                MediaCodec fallbackDecoder = MediaCodec.createByCodecName(fallbackCodecName);
                Intrinsics.checkNotNullExpressionValue(fallbackDecoder, "createByCodecName(codecName)");
                this.decoder = fallbackDecoder;
            }

            // result is null only when inputFormat was null at entry, and that case becomes
            // MediaFormatError below.
            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            throw PlayerException.MediaFormatError.INSTANCE;
        }
    }

    /**
     * Throws the uninitialized-property error until transcodeFrames assigns bufferInfo.
     */
    public final MediaCodec.BufferInfo getBufferInfo() {
        MediaCodec.BufferInfo info = this.bufferInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
            throw null;
        }

        return info;
    }

    /**
     * Throws the uninitialized-property error until configureDecoder has created a codec.
     */
    public final MediaCodec getDecoder() {
        MediaCodec codec = this.decoder;
        if (codec == null) {
            Intrinsics.throwUninitializedPropertyAccessException("decoder");
            throw null;
        }

        return codec;
    }

    /**
     * Throws the uninitialized-property error until configureExtractor has created an extractor.
     */
    public final SampleExtractor getExtractor() {
        SampleExtractor sampleExtractor = this.extractor;
        if (sampleExtractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("extractor");
            throw null;
        }

        return sampleExtractor;
    }

    /**
     * Needs mimeType from configureExtractor, else it throws MimeTypeError. Exceptions from
     * setupDecoder keep their type when they are PlayerException and are wrapped in
     * MediaDecoderError otherwise.
     */
    public final void prepareDecoder() throws PlayerException {
        Unit result;
        String mimeType = this.mimeType;
        if (mimeType != null) {
            try {
                this.setupDecoder(mimeType);
            } catch (Exception e) {
                PlayerException error;
                if (e instanceof PlayerException) {
                    error = (PlayerException) e;
                } else {
                    error = new PlayerException.MediaDecoderError(e.getMessage());
                }

                throw error;
            }

            result = Unit.INSTANCE;
        } else {
            result = null;
        }

        if (result == null) {
            throw PlayerException.MimeTypeError.INSTANCE;
        }
    }

    /**
     * Releases any previous encoder, creates one for outputMimeType and configures it with
     * encoderFormat using flag 1. It then replaces encoderInputSurface with the new encoder's
     * input surface. It must follow configureExtractor, which builds encoderFormat, and precede
     * setupDecoder, which wraps the surface. A create or configure failure becomes
     * MediaEncoderError naming the MIME type.
     */
    public final void configureEncoder() {
        try {
            VideoCodec videoCodec = this.outputMimeType;
            if (this.encoder != null) {
                MediaCodec oldEncoder = this.encoder;
                if (oldEncoder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("encoder");
                    throw null;
                }

                oldEncoder.release();
            }

            try {
                MediaCodec newEncoder = MediaCodec.createEncoderByType(videoCodec.getMimeType());
                Intrinsics.checkNotNullExpressionValue(newEncoder, "createEncoderByType(outputMimeType.mimeType)");
                this.encoder = newEncoder;
                newEncoder.configure(this.encoderFormat, null, null, 1);
            } catch (Exception e) {
                throw new PlayerException.MediaEncoderError("Error init encoder of mimeType=" + videoCodec.getMimeType() + ", " + e.getMessage());
            }

            // The previous surface came from the encoder released above, so it is released before
            // the new encoder's surface takes its place.
            if (this.encoderInputSurface != null) {
                Surface oldSurface = this.encoderInputSurface;
                if (oldSurface == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("encoderInputSurface");
                    throw null;
                }

                oldSurface.release();
            }

            MediaCodec currentEncoder = this.encoder;
            if (currentEncoder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("encoder");
                throw null;
            }

            Surface inputSurface = currentEncoder.createInputSurface();
            this.encoderInputSurface = inputSurface;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens uriString with the extractor chosen by extractorType and selects the first video
     * track. From it, it derives the duration, frame rate, output size, colour values and both
     * codec formats. If the native extractor finds no video track, the loop runs once more with
     * Exoplayer; Exoplayer finding none throws MediaFormatError. codecInfo should be the encoder
     * from findEncoder, because its capabilities bound the output size and bitrate.
     */
    public final void configureExtractor(MediaCodecInfo codecInfo) throws PlayerException.FileNotFoundError, PlayerException.MediaFormatError, PlayerException.MimeTypeError {
        boolean videoFormatNotFound;
        do {
            videoFormatNotFound = false;
            if (this.decoder != null) {
                try {
                    // Errors from stop are ignored so that release in finally still runs before
                    // the extractor is rebuilt.
                    this.getDecoder().stop();
                } catch (Exception e) {
                } finally {
                    this.getDecoder().release();
                }
            }

            if (this.extractor != null) {
                this.getExtractor().release();
            }

            // Native maps to NuMediaExtractor, and every other type maps to ExtractorAdapter.
            this.extractor = this.extractorType == ExtractorType.Native ? (SampleExtractor) (new NuMediaExtractor()) : (SampleExtractor) (new ExtractorAdapter());

            try {
                SampleExtractor sampleExtractor = this.getExtractor();
                Uri uri = Uri.parse(this.uriString);
                Intrinsics.checkNotNullExpressionValue(uri, "parse(uriString)");
                // Any failure to open, not only a missing file, surfaces as FileNotFoundError
                // carrying uriString.
                sampleExtractor.setDataSource(this.context, uri, null);
            } catch (Exception e) {
                String message = e.getMessage();
                throw new PlayerException.FileNotFoundError(message, null, this.uriString);
            }

            MediaFormat videoTrackFormat = null;
            int i = 0;

            // Only the first track whose MIME type counts as video is selected; later video tracks
            // are ignored.
            for(int trackCount = this.getExtractor().getTrackCount(); i < trackCount; ++i) {
                MediaFormat format = this.getExtractor().getTrackFormat(i);
                String mime = format.getString("mime");
                if (AudioFormatter.isVideoMime(mime)) {
                    videoTrackFormat = format;
                    this.getExtractor().selectTrack(i);
                    break;
                }
            }

            if (videoTrackFormat == null) {
                if (this.extractorType == ExtractorType.Exoplayer) {
                    throw PlayerException.MediaFormatError.INSTANCE;
                }

                // retry the whole setup with the Exoplayer extractor
                this.extractorType = ExtractorType.Exoplayer;
                videoFormatNotFound = true;
            } else {
                MediaFormat newMediaFormat = videoTrackFormat;
                String mimeType = videoTrackFormat.getString("mime");
                if (mimeType == null) {
                    throw PlayerException.MimeTypeError.INSTANCE;
                }

                // A missing or zero durationUs falls back to the extractor's exact duration in
                // milliseconds times 1000; for example, 12,345 ms gives 12,345,000 µs.
                this.durationUs = newMediaFormat.getLong("durationUs", 0L);
                if (this.durationUs == 0L) {
                    this.durationUs = this.getExtractor().getExactDurationMs(null) * (long)1000;
                }

                // If the first lookup yields null, frame-rate is read as an integer. When the key
                // holds a float that read throws, and the value is read as a float instead. A
                // missing key gives 0.
                Float frameRateOrNull = d_2.J(newMediaFormat);
                float frameRate;
                if (frameRateOrNull != null) {
                    frameRate = frameRateOrNull;
                } else {
                    try {
                        frameRate = newMediaFormat.getInteger("frame-rate", 0);
                    } catch (Exception e) {
                        frameRate = newMediaFormat.getFloat("frame-rate", 0.0F);
                    }
                }

                this.frameRate = frameRate;
                // A rate of 0 falls back to one measured from sample times. Only the two extractor
                // classes are handled, and any other type throws.
                if (this.frameRate == 0.0F) {
                    SampleExtractor sampleExtractor = this.getExtractor();
                    float frameRateBySampleTime;
                    if (sampleExtractor instanceof NuMediaExtractor) {
                        frameRateBySampleTime = sampleExtractor.getFrameRateBySampleTime();
                    } else {
                        if (!(sampleExtractor instanceof ExtractorAdapter)) {
                            throw new IllegalStateException("Can't cast to NuMediaExtractor");
                        }

                        frameRateBySampleTime = sampleExtractor.getFrameRateBySampleTime();
                    }

                    this.frameRate = frameRateBySampleTime;
                }

                // With a frame rate still 0 this division gives positive infinity.
                this.frameDurationUs = (double)1000000 / (double)this.frameRate;
                int width = newMediaFormat.getInteger("width", 0);
                int height = newMediaFormat.getInteger("height", 0);
                VideoCodec videoCodec = this.outputMimeType;
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(videoCodec.getMimeType());
                Intrinsics.checkNotNullExpressionValue(capabilities, "codecInfo.getCapabilitie…(outputMimeType.mimeType)");
                MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                int outputWidth;
                int outputHeight;
                float sizeRatio;
                // At 90 or 270 degrees, a 1920x1080 source gives a 1080x1920 output and
                // scaleFactor 1080/1920 = 0.5625.
                if (this.rotation == 90.0F || this.rotation == 270.0F) {
                    sizeRatio = (float)height / (float)width;
                    outputWidth = height / 1;
                    outputHeight = width / 1;
                    this.scaleFactor = sizeRatio;
                } else {
                    outputWidth = width / 1;
                    outputHeight = height / 1;
                    this.scaleFactor = 1.0F;
                }

                // aspectRatio keeps the source's width over height, while sizeRatio uses the
                // possibly swapped output size.
                this.aspectRatio = (float)width / (float)height;
                sizeRatio = (float)outputWidth / (float)outputHeight;
                if (!videoCapabilities.isSizeSupported(outputWidth, outputHeight)) {
                    // try a 16-aligned size, fall back to the original size if that is not supported either
                    this.outputWidth = CommonUtils.divideScaleOffset(outputWidth, 16, 16, 16);
                    // The height follows the new width at the same ratio. For example, an aligned
                    // width of 1088 with sizeRatio 1920/1080 gives rint(612.0) = 612.
                    this.outputHeight = (int) (float) Math.rint((double)((float)this.outputWidth / sizeRatio));
                    if (!videoCapabilities.isSizeSupported(this.outputWidth, this.outputHeight)) {
                        this.outputWidth = outputWidth;
                        this.outputHeight = outputHeight;
                    }
                } else {
                    this.outputWidth = outputWidth;
                    this.outputHeight = outputHeight;
                }

                // Defaults of 0 apply when the track does not carry colour information.
                this.colorStandard = newMediaFormat.getInteger("color-standard", 0);
                this.colorTransfer = newMediaFormat.getInteger("color-transfer", 0);
                // The decoder format starts at priority 0. Above 2,073,600 output pixels or 30
                // fps, its frame-rate and operating-rate become -1. run later overrides the
                // priority by frame rate.
                newMediaFormat.setInteger("priority", 0);
                if (this.outputWidth * this.outputHeight > 2073600 || this.frameRate > 30.0F) {
                    newMediaFormat.setInteger("frame-rate", -1);
                    newMediaFormat.setInteger("operating-rate", -1);
                }

                MediaFormat outputFormat = MediaFormat.createVideoFormat(videoCodec.getMimeType(), this.outputWidth, this.outputHeight);
                // 2130708361 is COLOR_FormatSurface
                outputFormat.setInteger("color-format", 2130708361);
                outputFormat.setFloat("i-frame-interval", this.iFrameIntervalSec);
                outputFormat.setInteger("bitrate-mode", 2);
                // When the encoder's top bitrate is below targetBitrate, the bitrate is half the
                // target for rounded rates 0 to 60 and a quarter otherwise, capped at that top.
                // The encoder is also set to non-realtime with frame-rate -1. For example, a
                // target of 20,000,000 with a maximum of 8,000,000 at 30 fps gives min(8,000,000,
                // 10,000,000) = 8,000,000.
                Comparable upperBitrate = videoCapabilities.getBitrateRange().getUpper();
                Intrinsics.checkNotNullExpressionValue(upperBitrate, "videoCapabilities.bitrateRange.upper");
                if (((Number) upperBitrate).intValue() < this.targetBitrate) {
                    int roundedFrameRate = MathKt.roundToInt(this.frameRate);
                    int newBitrate = roundedFrameRate >= 0 && roundedFrameRate < 61 ? this.targetBitrate / 2 : this.targetBitrate / 4;
                    Comparable maxBitrate = videoCapabilities.getBitrateRange().getUpper();
                    Intrinsics.checkNotNullExpressionValue(maxBitrate, "videoCapabilities.bitrateRange.upper");
                    outputFormat.setInteger("bitrate", Math.min(((Number) maxBitrate).intValue(), newBitrate));
                    outputFormat.setInteger("priority", 1);
                    outputFormat.setInteger("frame-rate", -1);
                    outputFormat.setInteger("operating-rate", -1);
                } else {
                    // Enough headroom: the full target up to 60 fps, half for 61 to 120, and a
                    // quarter above that or for negative rounded rates. For example, 12,000,000 at
                    // 90 fps gives 6,000,000.
                    int roundedFrameRate = MathKt.roundToInt(this.frameRate);
                    int bitrate;
                    if (roundedFrameRate >= 0 && roundedFrameRate < 61) {
                        bitrate = this.targetBitrate;
                    } else {
                        bitrate = 60 <= roundedFrameRate && roundedFrameRate < 121 ? this.targetBitrate / 2 : this.targetBitrate / 4;
                    }

                    outputFormat.setInteger("bitrate", bitrate);
                    outputFormat.setInteger("frame-rate", MathKt.roundToInt(this.frameRate));
                }

                // These fields are assigned only on a pass that found a video track, so a null
                // mimeType still means that no track was found.
                this.encoderFormat = outputFormat;
                this.inputFormat = newMediaFormat;
                this.mimeType = mimeType;
            }
        } while(videoFormatNotFound);

    }

    /**
     * Called by transcodeFrames after each inner drain pass, unless isCancelled is set, on the
     * same thread as the codec loop.
     */
    public abstract void renderFrame();

    /**
     * Drops pending progress messages (what 0), then releases the extractor, decoder, GL objects
     * and encoder, and clears the renderer. It then sends at most one message: 1 for PAUSED, 3
     * with the exception for ErrorState, 2 for PLAYING and none for IDLE. Any other state throws.
     */
    public final void releaseAndNotify() {
        Handler playerHandler = this.handler;
        playerHandler.removeMessages(0);
        if (this.extractor != null) {
            this.getExtractor().release();
        }

        if (this.decoder != null) {
            this.getDecoder().release();
        }

        this.releaseGlResources();
        MediaCodec currentEncoder = this.encoder;
        if (currentEncoder != null) {
            currentEncoder.release();
        }

        this.renderer = null;
        c_2 currentState = this.state;
        if (Intrinsics.areEqual(currentState, Playing.PAUSED)) {
            playerHandler.sendMessage(playerHandler.obtainMessage(1));
        } else if (currentState instanceof ErrorState) {
            ErrorState errorState = (ErrorState) currentState;
            playerHandler.sendMessage(playerHandler.obtainMessage(3, errorState.error));
        } else if (Intrinsics.areEqual(currentState, Playing.PLAYING)) {
            playerHandler.sendMessage(playerHandler.obtainMessage(2));
        } else if (!Intrinsics.areEqual(currentState, Idle.IDLE)) {
            throw new NoWhenBranchMatchedException();
        }

    }

    /**
     * Deletes the textures, then releases the SurfaceTexture, the window surface and the EGL core
     * when they exist. setupDecoder calls it first to free objects from an earlier setup.
     */
    public final void releaseGlResources() {
        GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
        if (this.surfaceTexture != null) {
            SurfaceTexture texture = this.surfaceTexture;
            if (texture == null) {
                Intrinsics.throwUninitializedPropertyAccessException("surfaceTexture");
                throw null;
            }

            texture.release();
        }

        if (this.inputWindowSurface != null) {
            InputWindowSurface windowSurface = this.inputWindowSurface;
            if (windowSurface == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputWindowSurface");
                throw null;
            }

            windowSurface.release();
        }

        if (this.eglCore != null) {
            EglCore core = this.eglCore;
            if (core == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eglCore");
                throw null;
            }

            core.release();
        }

    }

    /**
     * Prepares the decoder, starts the encoder and then the decoder, and runs transcodeFrames; a
     * false result counts as failure. Any failure of that attempt lowers the encoder bitrate (half
     * up to 60 fps, a quarter above, capped at the encoder maximum), sets both formats to
     * non-realtime, rebuilds both codecs and tries once more. A second failure becomes
     * ReverseTranscoderError with its message.
     */
    public final void encodeVideo(MediaCodecInfo codecInfo) {
        try {
            try {
                try {
                    this.prepareDecoder();
                    MediaCodec currentEncoder = this.encoder;
                    if (currentEncoder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("encoder");
                        throw null;
                    }

                    currentEncoder.start();
                    this.getDecoder().start();
                    boolean transcoded = this.transcodeFrames();
                    if (!transcoded) {
                        throw new PlayerException.ReverseTranscoderError("Reverse Transcode error");
                    }
                } catch (Exception e) {
                    // retry once with a reduced bitrate and non-realtime priority
                    MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(this.outputMimeType.getMimeType());
                    Intrinsics.checkNotNullExpressionValue(capabilities, "codecInfo.getCapabilitie…(outputMimeType.mimeType)");
                    MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                    MediaFormat format = this.inputFormat;
                    if (format != null) {
                        format.setInteger("priority", 1);
                    }

                    format = this.encoderFormat;
                    if (format != null) {
                        int roundedFrameRate = MathKt.roundToInt(this.frameRate);
                        int newBitrate = roundedFrameRate >= 0 && roundedFrameRate < 61 ? this.targetBitrate / 2 : this.targetBitrate / 4;
                        Comparable maxBitrate = videoCapabilities.getBitrateRange().getUpper();
                        Intrinsics.checkNotNullExpressionValue(maxBitrate, "videoCapabilities.bitrateRange.upper");
                        format.setInteger("bitrate", Math.min(((Number) maxBitrate).intValue(), newBitrate));
                        format.setInteger("priority", 1);
                        format.setInteger("frame-rate", -1);
                        format.setInteger("operating-rate", -1);
                    }

                    // configureEncoder comes before prepareDecoder because setupDecoder wraps the
                    // new encoder's input surface; the old encoder is released inside
                    // configureEncoder.
                    this.configureEncoder();
                    this.prepareDecoder();
                    MediaCodec currentEncoder = this.encoder;
                    if (currentEncoder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("encoder");
                        throw null;
                    }

                    currentEncoder.start();
                    this.getDecoder().start();
                    boolean transcoded = this.transcodeFrames();
                    if (!transcoded) {
                        throw new PlayerException.ReverseTranscoderError("Reverse Transcode error");
                    }
                }

            } catch (Exception e) {
                // Any failure from the retry, even a PlayerException, reaches callers as
                // ReverseTranscoderError with the same message.
                throw new PlayerException.ReverseTranscoderError(e.getMessage());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Drives the decode, draw and encode loop until the encoder reports end of stream. Returns
     * whether the muxer was ever started, so a run that produced no track counts as a failure,
     * unless it was cancelled (a cancel before the loop skips it).
     * Timeouts are 0 outside fast mode, which makes every dequeue a non-blocking poll.
     */
    public boolean transcodeFrames() {
        try {
            boolean isFastMode = this.isFastMode;
            long outputFrameCount = 0L;
            this.encoderTimeoutUs = isFastMode ? 100L : 0L;
            this.decoderTimeoutUs = isFastMode ? 10000L : 0L;
            this.outputEndReached = this.isCancelled;
            this.inputEndReached = false;
            // The start time for the 800 ms limit on getting the muxer started.
            long now = System.currentTimeMillis();
            this.bufferInfo = new MediaCodec.BufferInfo();
            this.isFirstFrameSet = false;

            // Each outer pass drains until neither codec gives anything more, then lets the
            // subclass render.
            while (!this.outputEndReached) {
                // The decoder is polled only until it has reported end of stream.
                boolean decoderOutputPending = !this.inputEndReached;
                boolean encoderOutputPending = true;

                while (encoderOutputPending || decoderOutputPending) {
                    MediaCodec currentEncoder = this.encoder;
                    if (currentEncoder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("encoder");
                        throw null;
                    }

                    // -2: output format changed, -1: no output available yet
                    int encoderOutputIndex = currentEncoder.dequeueOutputBuffer(this.getBufferInfo(), this.encoderTimeoutUs);
                    FileMuxer muxer;
                    // The track is added only once. If the muxer has already started, a -2 matches
                    // no branch, and because it is not -1 the decoder is skipped on this pass.
                    if (encoderOutputIndex == -2 && !(muxer = this.frameWriter).started) {
                        MediaFormat newFormat = currentEncoder.getOutputFormat();
                        Intrinsics.checkNotNullExpressionValue(newFormat, "encoder.outputFormat");
                        // addTrack supplies the track index used for every sample written later in
                        // this run.
                        this.muxerTrackIndex = muxer.addTrack(newFormat);
                        this.frameWriter.active = false;
                        Thread.sleep(100L);
                        if (this.isFastMode) {
                            this.encoderTimeoutUs = 100L;
                        }
                    } else if (encoderOutputIndex >= 0) {
                        ByteBuffer encoderOutputBuffer = currentEncoder.getOutputBuffer(encoderOutputIndex);
                        if (encoderOutputBuffer != null) {
                            // Buffers with flag 2 are set to size 0, so they are released without
                            // being written.
                            if ((this.getBufferInfo().flags & 2) != 0) {
                                this.getBufferInfo().size = 0;
                            }

                            // Samples are written only after the muxer has started. Earlier output
                            // is released without being written, and outputFrameCount does not
                            // advance.
                            if (this.getBufferInfo().size != 0 && this.frameWriter.started) {
                                ((Buffer) encoderOutputBuffer).position(this.getBufferInfo().offset);
                                ((Buffer) encoderOutputBuffer).limit(this.getBufferInfo().offset + this.getBufferInfo().size);
                                // Timestamps are rebuilt from the count of written samples, not
                                // taken from the encoder. At 30 fps the third written sample,
                                // count 2, gets 2,000,000 / 30 = 66,666 µs.
                                double presentationTimeUs = (double) (1000000 * outputFrameCount) / this.frameRate;
                                this.getBufferInfo().presentationTimeUs = (long) presentationTimeUs;
                                this.frameWriter.writeSample(this.muxerTrackIndex, encoderOutputBuffer, this.getBufferInfo());
                                // Progress is that time over durationUs; for example, 66,666 /
                                // 2,000,000 ≈ 0.033, sent as message 0 with a Float.
                                float progress = (float) this.getBufferInfo().presentationTimeUs / this.durationUs;
                                Handler progressHandler = this.handler;
                                progressHandler.sendMessage(progressHandler.obtainMessage(0, Float.valueOf(progress)));
                                outputFrameCount += 1L;
                            }

                            currentEncoder.releaseOutputBuffer(encoderOutputIndex, false);
                            // Flag 4 on encoder output sets outputEndReached. The break skips the
                            // decoder step, so the outer loop ends after renderFrame.
                            if ((this.getBufferInfo().flags & 4) != 0) {
                                this.outputEndReached = true;
                                break;
                            }
                        }
                    } else if (encoderOutputIndex == -1) {
                        // With no encoder output, 800 ms since the start without a started muxer
                        // aborts the run with false. Clearing encoderOutputPending lets the inner
                        // loop end once the decoder is also empty.
                        if (System.currentTimeMillis() - now > 800L && !this.frameWriter.started) {
                            return false;
                        }

                        encoderOutputPending = false;
                    }

                    // The decoder is polled only after the encoder returned -1 and before decoder
                    // end of stream, so pending encoder output is always drained first.
                    if (encoderOutputIndex != -1 || this.inputEndReached) {
                        continue;
                    }

                    int outputBufferId = this.getDecoder().dequeueOutputBuffer(this.getBufferInfo(), this.decoderTimeoutUs);
                    if (outputBufferId >= 0) {
                        this.getDecoder().getOutputBuffer(outputBufferId);
                        boolean hasData = false;
                        if (this.getBufferInfo().size > 0) {
                            hasData = true;
                        }

                        // Releasing a non-empty buffer with render true sends the frame to the
                        // SurfaceTexture. The renderer then draws it, and swapBuffers presents it
                        // on the window surface built over the encoder input.
                        this.getDecoder().releaseOutputBuffer(outputBufferId, hasData);
                        if (hasData) {
                            StoryboardRenderer currentRenderer = this.renderer;
                            if (currentRenderer != null) {
                                currentRenderer.drawFrame();
                            }

                            InputWindowSurface windowSurface = this.inputWindowSurface;
                            if (windowSurface == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("inputWindowSurface");
                                throw null;
                            }

                            windowSurface.swapBuffers();
                            // In fast mode the first drawn frame raises the encoder timeout to
                            // 700,000 µs, so later encoder polls wait longer for output.
                            if (!this.isFirstFrameSet && this.isFastMode) {
                                this.encoderTimeoutUs = 700000L;
                                this.isFirstFrameSet = true;
                            }
                        }

                        // Decoder end of stream is passed on with signalEndOfInputStream, and
                        // inputEndReached stops further decoder polling.
                        if ((this.getBufferInfo().flags & 4) != 0) {
                            this.inputEndReached = true;
                            MediaCodec endEncoder = this.encoder;
                            if (endEncoder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                throw null;
                            }

                            endEncoder.signalEndOfInputStream();
                        }
                        // Goes back to the encoder, so output caused by this frame is drained
                        // before the next decoder poll.
                        continue;
                    }

                    // Only -1 clears decoderOutputPending; other negative codes keep the inner
                    // loop running.
                    if (outputBufferId == -1) {
                        decoderOutputPending = false;
                    }
                }

                if (!this.isCancelled) {
                    this.renderFrame();
                }
            }

            return this.frameWriter.started || this.isCancelled;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Worker entry point. It installs a PlaybackMessageHandler on looper as player, sets thread
     * priority -8, then finds the encoder, configures the extractor and encoder, and encodes.
     * Every failure becomes an ErrorState, and releaseAndNotify runs in all cases.
     */
    @Override
    public final void run() {
        VideoCodec videoCodec = this.outputMimeType;
        this.player = new PlaybackMessageHandler(this, this.looper);
        android.os.Process.setThreadPriority(-8);
        try {
            MediaCodecInfo codecInfo;
            try {
                // A missing encoder becomes ReverseTranscoderError, which the outer catch stores
                // as ErrorState.
                codecInfo = findEncoder(videoCodec.getMimeType());
            } catch (Exception e) {
                throw new PlayerException.ReverseTranscoderError(e.getMessage());
            }

            this.configureExtractor(codecInfo);
            int priority = 0;
            try {
                this.configureEncoder();
            } catch (Exception e) {
                // retry with a reduced bitrate and non-realtime priority
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(videoCodec.getMimeType());
                Intrinsics.checkNotNullExpressionValue(capabilities, "codecInfo.getCapabilitie…(outputMimeType.mimeType)");
                MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                // The same reduction as in encodeVideo; for example, a target of 12,000,000 at 90
                // fps gives 3,000,000 if the maximum allows it. A second configureEncoder failure
                // goes to the outer catch.
                MediaFormat format = this.encoderFormat;
                if (format != null) {
                    int roundedFrameRate = MathKt.roundToInt(this.frameRate);
                    int newBitrate = roundedFrameRate >= 0 && roundedFrameRate < 61 ? this.targetBitrate / 2 : this.targetBitrate / 4;
                    Comparable maxBitrate = videoCapabilities.getBitrateRange().getUpper();
                    Intrinsics.checkNotNullExpressionValue(maxBitrate, "videoCapabilities.bitrateRange.upper");
                    format.setInteger("bitrate", Math.min(((Number) maxBitrate).intValue(), newBitrate));
                    format.setInteger("priority", 1);
                    format.setInteger("frame-rate", -1);
                    format.setInteger("operating-rate", -1);
                }

                this.configureEncoder();
            }

            // Above 60 fps the decoder runs at priority 1, otherwise 0, replacing the 0 set in
            // configureExtractor. For example, 59.94 fps gives 0 and 120 gives 1.
            if (!(this.frameRate <= 60.0F)) {
                priority = 1;
            }

            MediaFormat decoderFormat = this.inputFormat;
            if (decoderFormat != null) {
                decoderFormat.setInteger("priority", priority);
            }

            try {
                this.encodeVideo(codecInfo);
            } catch (Exception e) {
                // A failed encode is recorded as ErrorState, replacing any state set by onEnter or
                // onExit during the run.
                this.state = e instanceof PlayerException ? new ErrorState((PlayerException) e)
                        : new ErrorState(new PlayerException.ReverseTranscoderError(e.getMessage()));
            }

            // A run that ends with state Idle is reported as PAUSED, which releaseAndNotify sends
            // as message 1.
            if (this.state instanceof Idle) {
                this.state = Playing.PAUSED;
            }
        } catch (Exception e) {
            this.state = e instanceof PlayerException ? new ErrorState((PlayerException) e)
                    : new ErrorState(new PlayerException.ReverseTranscoderError(e.getMessage()));
        } finally {
            // In finally, so codecs and GL objects are released and the state is turned into a
            // message even after a failure.
            this.releaseAndNotify();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original exception object is thrown. The declared
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
