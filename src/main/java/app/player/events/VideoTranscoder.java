/*
 * Transcodes the video track of a source URI between a start and an end time into a muxer track,
 * and reports progress and the final outcome as messages on an event handler. run() drives the
 * whole job in a fixed order: it finds an encoder for the output MIME type, picks the video track
 * and builds both formats in selectTrackAndConfigure, creates the encoder, then transcodes. The
 * decoder either renders straight into the encoder's input surface, or renders through an EGL/GL
 * stage that draws each frame with a storyboard shader. drainCodecs pumps extractor, decoder,
 * encoder and muxer in a single loop. The codecs, surfaces and GL objects live in fields shared by
 * these methods. releaseAll frees them and posts the result message.
 */
package app.player.events;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import media.extract.ExtractorAdapter;

import luma.media.VideoCodec;

import kotlin.collections.CollectionsKt;

import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.filters.animation.CommonUtils;

import egl.EglCore;
import egl.InputWindowSurface;

import media.extractor.SampleExtractor;

import kotlin.Lazy;





import formats.AudioFormatter;

import app.media.muxer.FileMuxer;

import app.playback4.PlaybackMessageHandler;

import app.player.handler.StoryboardRenderer;

import shader.ShaderCodeLoader;
import app.shader2.ShaderProgram;
import shader.ShaderSourceLoader;
import app.shader2.StoryboardShader;

import r5.DrawableUtils;


import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Runs one transcode job on the thread that calls run(). Later steps depend on fields that earlier
 * steps fill in, so selectTrackAndConfigure must run before createEncoder, and createEncoder
 * before prepareDecoder, because the decoder side renders into encoderInputSurface.
 */
public final class VideoTranscoder
   extends PlayerStateHolder {
   public final Context context;
   public final Looper looper;
   public final boolean highResolutionMode;
   /**
    * Keyed lookup passed to the shader loaders. Only the program stored under key 24 is read, and
    * it becomes the storyboard shader.
    */
   public final Map shaderCodeMap;
   /**
    * Not final: selectTrackAndConfigure switches it to Exoplayer when the chosen extractor finds
    * no video track.
    */
   public com.pelnodor.luma.extractor.entity.ExtractorType extractorType;
   public final String sourceUri;
   public final long startTimeUs;
   public final long endTimeUs;
   public final int targetWidth;
   public final int targetHeight;
   /**
    * When false, selectTrackAndConfigure replaces the requested target size with the track's own
    * width and height. When true, run() routes the job to the GL path.
    */
   public final boolean useSourceSize;
   /**
    * Compared exactly against 90 and 270 to decide whether width and height are swapped. On the
    * direct-surface path it is also written to the muxer as the orientation hint.
    */
   public final float rotation;
   /**
    * Used as the frame rate only when greater than zero. Otherwise the rate is read from the
    * track.
    */
   public final float frameRateOverride;
   public final FileMuxer muxerWrapper;
   public final VideoCodec outputMimeType;
   /**
    * Receives progress messages (what 0, a Float fraction) during draining, and one final message
    * (1, 2 or 3) from releaseAll.
    */
   public final PlayerEventHandler handler2;
   /**
    * Starting bitrate. It is halved or quartered depending on the frame rate and the encoder's
    * bitrate ceiling.
    */
   public final int baseBitrate;
   public SampleExtractor extractor;
   public MediaCodec decoder;
   public MediaCodec encoder;
   public EglCore eglCore;
   public InputWindowSurface inputWindowSurface;
   public SurfaceTexture surfaceTexture;
   public StoryboardRenderer frameRenderer;
   /**
    * Output format built by selectTrackAndConfigure. The retry paths lower its bitrate in place
    * before calling createEncoder again.
    */
   public MediaFormat encoderFormat;
   /**
    * Track format of the selected video track. Several paths set its priority and rate keys in
    * place before the decoder is configured with it.
    */
   public MediaFormat inputFormat;
   public String mimeType;
   public MediaCodec.BufferInfo bufferInfo;
   /**
    * Track index returned by the muxer when the encoder's output format is added. Every sample
    * write uses it.
    */
   public int muxerTrackIndex;
   public Surface encoderInputSurface;
   private Surface decoderOutputSurface;
   /**
    * Length of the requested range, endTimeUs minus startTimeUs. It is the denominator of the
    * progress fraction.
    */
   public long durationUs;
   public float frameRate;
   public int colorStandard;
   public int colorTransfer;
   public int outputWidth;
   public int outputHeight;
   /**
    * Source width divided by source height, taken before any swap for rotation.
    */
   public float aspectRatio;
   /**
    * Stays 1 unless the rotation is 90 or 270, in which case it becomes source height over width.
    */
   public float scaleY;
   /**
    * Zero (no waiting) unless highResolutionMode is on. Reset at the start of each drainCodecs
    * call.
    */
   public long decoderTimeoutUs;
   public long encoderTimeoutUs;
   /**
    * End-of-stream flags for the input side, encoder output and decoder output. drainCodecs clears
    * all three before each pass.
    */
   public boolean inputEos;
   public boolean encoderOutputEos;
   public boolean decoderOutputEos;
   /**
    * Counts rendered decoder frames that fall before startTimeUs. The encoder side drops that many
    * outputs before it writes any.
    */
   public long skippedFrames;
   /**
    * Microseconds per frame, 1,000,000 divided by frameRate. For example, 33,333.3 at 30 fps.
    */
   public double frameDurationUs;
   /**
    * Starts empty, so releaseGlResources deletes nothing before the GL path has created its
    * texture.
    */
   public int[] textureIds;

   public VideoTranscoder(Context context, Looper looper, boolean highResolutionMode, Map shaderCodeMap, com.pelnodor.luma.extractor.entity.ExtractorType videoExtractorType, String uriString, long startTimeUs, long endTimeUs, int targetWidth, int targetHeight, boolean useSourceSize, float rotation, int baseBitrate, float frameRateOverride, FileMuxer muxerWrapper, VideoCodec outputMimeType, PlayerEventHandler handler) {
      super();
      this.context = context;
      this.looper = looper;
      this.highResolutionMode = highResolutionMode;
      this.shaderCodeMap = shaderCodeMap;
      this.extractorType = videoExtractorType;
      this.sourceUri = uriString;
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
      this.useSourceSize = useSourceSize;
      this.rotation = rotation;
      this.frameRateOverride = frameRateOverride;
      this.muxerWrapper = muxerWrapper;
      this.outputMimeType = outputMimeType;
      this.handler2 = handler;
      this.baseBitrate = baseBitrate;
      this.scaleY = 1.0F;
      this.textureIds = new int[0];
   }

   /**
    * Scans every codec the platform lists and collects the encoders that declare the MIME type,
    * matched case-insensitively. It returns the first match in list order. With no match it raises
    * MediaEncoderError through sneakyThrow, and so does any other failure.
    */
   public static MediaCodecInfo findEncoderForMime(String mimeType) {
      try {
         ArrayList<MediaCodecInfo> validCodecs = new ArrayList<>();
         MediaCodecInfo[] codecInfoList = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
         for (MediaCodecInfo codecInfo : codecInfoList) {
            if (codecInfo.isEncoder()) {
               String[] supportedTypes = codecInfo.getSupportedTypes();
               for (String supportedType : supportedTypes) {
                  if (StringsKt.equals(supportedType, mimeType, true)) {
                     validCodecs.add(codecInfo);
                  }
               }
            }
         }

         if (validCodecs.size() <= 0) {
            throw new PlayerException.MediaEncoderError("No valid encoder codec");
         }

         return validCodecs.get(0);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Picks a decoder name for the MIME type and creates it. It fails with MediaFormatError when no
    * track format has been stored yet. It fails with MediaDecoderError when the codec utility
    * lists no decoder.
    */
   public final void createDecoder(String mimeType) throws PlayerException.MediaDecoderError, PlayerException.MediaFormatError, IOException, MediaCodecUtil.DecoderQueryException {
      MediaFormat inputFormat = this.inputFormat;
      if (inputFormat != null) {
         List<androidx.media3.exoplayer.mediacodec.MediaCodecInfo> decoders = MediaCodecUtil.getDecoderInfos(mimeType, false, false);
         List decoders2 = codec.AudioFormatter.softwareCodecs(decoders);
         boolean useSoftwareDecoder = false;
         // High-resolution mode asks for the alternate decoder choice only for streams above
         // 2,211,840 pixels whose max-input-size exceeds 1,000,000. A 1920x1080 stream (2,073,600
         // pixels) never qualifies.
         if (this.highResolutionMode) {
            int width = inputFormat.getInteger("width", 0);
            if (inputFormat.getInteger("height", 0) * width > 2211840 && inputFormat.getInteger("max-input-size", 0) > 1000000) {
               useSoftwareDecoder = true;
            }
         }

         if (decoders.isEmpty()) {
            throw new PlayerException.MediaDecoderError("Can't find acceptable MediaCodec");
         }

         String codecName;
         // With a single candidate there is no alternative, so the first decoder is used even when
         // software decoding was requested. The fallback prefers the first entry of the software
         // list, then the last entry of the full list.
         if (useSoftwareDecoder && decoders.size() > 1) {
            // Choosing the alternate decoder also sets priority 1 and a frame-rate and
            // operating-rate of -1 on the input format, before configure sees it.
            MediaFormat format = this.inputFormat;
            if (format != null) {
               format.setInteger("priority", 1);
            }

            format = this.inputFormat;
            if (format != null) {
               format.setInteger("frame-rate", -1);
            }

            format = this.inputFormat;
            if (format != null) {
               format.setInteger("operating-rate", -1);
            }

            if (!decoders2.isEmpty()) {
               codecName = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) CollectionsKt.first(decoders2)).name;
            } else {
               codecName = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) CollectionsKt.last(decoders)).name;
            }
         } else {
            codecName = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) CollectionsKt.first(decoders)).name;
         }

         try {
            this.decoder = MediaCodec.createByCodecName(codecName);
         } catch (Exception e) {
            for (androidx.media3.exoplayer.mediacodec.MediaCodecInfo info : decoders) {
               if (codecName.equals(info.name)) {
                  decoders2.remove(info);
               }
            }
            String softDecoderName;
            if (!decoders2.isEmpty()) {
               softDecoderName = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) CollectionsKt.first(decoders2)).name;
            } else {
               softDecoderName = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) CollectionsKt.last(decoders)).name;
            }

            MediaFormat format = this.inputFormat;
            if (format != null) {
               format.setInteger("priority", 1);
            }

            format = this.inputFormat;
            if (format != null) {
               format.setInteger("frame-rate", -1);
            }

            format = this.inputFormat;
            if (format != null) {
               format.setInteger("operating-rate", -1);
            }

            this.decoder = MediaCodec.createByCodecName(softDecoderName);
         }
      } else {
         throw PlayerException.MediaFormatError.INSTANCE;
      }
   }

   /**
    * Releases any previous decoder, then creates and configures a new one. With directToEncoder
    * the decoder renders straight into the encoder's input surface. Otherwise it renders into a
    * SurfaceTexture whose frames StoryboardRenderer draws onto an EGL window surface wrapping that
    * same encoder input surface. Both paths need createEncoder to have run first.
    */
   public final void configureDecoder(String mimeType, boolean directToEncoder) {
      try {
         MediaCodec codec = this.decoder;
         if (codec != null) {
            codec.release();
         }

         if (directToEncoder) {
            try {
               this.createDecoder(mimeType);
               this.decoder.configure(this.inputFormat, this.encoderInputSurface, null, 0);
            } catch (Exception e) {
               throw new PlayerException.MediaDecoderError(e.getMessage());
            }
         } else {
            // Frees any GL objects left from an earlier attempt before a new EGL context is built.
            this.releaseGlResources();
            EglCore eglCore = new EglCore();
            eglCore.createSurface(this.outputWidth, this.outputHeight);
            this.eglCore = eglCore;
            this.inputWindowSurface = new InputWindowSurface(this.eglCore, this.encoderInputSurface, true);
            // The window surface must be current before glGenTextures, so the texture and all
            // later draws belong to this context.
            this.inputWindowSurface.makeCurrent();
            this.textureIds = new int[1];
            GLES20.glGenTextures(1, this.textureIds, 0);
            // Binds the new texture and sets its parameters before the SurfaceTexture is built
            // around its id.
            GLES20.glBindTexture(36197, this.textureIds[0]);
            GLES20.glTexParameteri(36197, 10241, 9729);
            GLES20.glTexParameteri(36197, 10240, 9729);
            GLES20.glTexParameteri(36197, 10242, 33071);
            GLES20.glTexParameteri(36197, 10243, 33071);
            this.surfaceTexture = new SurfaceTexture(this.textureIds[0]);
            Surface surface = new Surface(this.surfaceTexture);
            this.decoderOutputSurface = surface;

            try {
               this.createDecoder(mimeType);
               // The decoder outputs into the Surface backed by the GL texture, so each released
               // decoder buffer becomes a texture frame for frameRenderer.
               this.decoder.configure(this.inputFormat, surface, null, 0);
            } catch (Exception e) {
               throw new PlayerException.MediaDecoderError(e.getMessage());
            }

            Map shaderCodeMap = this.shaderCodeMap;
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 22));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 23));
            Lazy storyboardShaderCode = LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 24));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 0));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 7));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 8));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 21));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 7));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 8));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 19));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 20));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 5));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 6));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 3));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 4));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 25));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 26));
            LazyKt.lazy(new ShaderCodeLoader(shaderCodeMap, 29));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 0));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 1));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 2));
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
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 15));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 16));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 11));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 12));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 17));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 18));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 13));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 14));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 19));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 20));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 9));
            LazyKt.lazy(new ShaderSourceLoader(shaderCodeMap, 10));
            // Evaluating the lazy loads the program stored under key 24. A program id of 0 stops
            // the GL path with IllegalStateException.
            if (((ShaderProgram) storyboardShaderCode.getValue()).programId == 0) {
               throw new IllegalStateException("Can't find storyboardShaderCode");
            }

            int vertexProgramId = ((ShaderProgram) storyboardShaderCode.getValue()).programId;
            int fragmentProgramId = ((ShaderProgram) storyboardShaderCode.getValue()).programId;
            // The same program id is passed as both constructor arguments.
            StoryboardShader storyboardShader = new StoryboardShader(vertexProgramId, fragmentProgramId);
            int width = this.outputWidth;
            int height = this.outputHeight;
            int colorStandard = this.colorStandard;
            int colorTransfer = this.colorTransfer;
            float rotation = this.rotation;
            float aspectRatio = this.aspectRatio;
            float scaleY = this.scaleY;
            int program = storyboardShader.extId;
            int textureId = this.textureIds[0];
            // The renderer receives the output size, the track's color standard and transfer,
            // rotation, aspectRatio and scaleY, so drawFrame can map the source texture into the
            // output frame.
            this.frameRenderer = new StoryboardRenderer(width, height, colorStandard, colorTransfer, rotation, aspectRatio, scaleY, program, textureId, this.surfaceTexture);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Guards configureDecoder: a null mimeType means selectTrackAndConfigure has not completed,
    * which raises MimeTypeError. PlayerException failures pass through unchanged. Any other
    * exception is wrapped as MediaDecoderError.
    */
   public final void prepareDecoder(boolean directToEncoder) {
      try {
         String mimeType = this.mimeType;
         if (mimeType != null) {
            try {
               this.configureDecoder(mimeType, directToEncoder);
            } catch (Exception e) {
               if (e instanceof PlayerException) {
                  throw e;
               }

               throw new PlayerException.MediaDecoderError(e.getMessage());
            }
         } else {
            throw PlayerException.MimeTypeError.INSTANCE;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Deletes the texture, then releases the SurfaceTexture and the decoder output Surface. It
    * releases the EGL window surface before the EglCore that owns it. Each release is skipped when
    * its field is null.
    */
   public final void releaseGlResources() {
      int[] textureIds = this.textureIds;
      GLES20.glDeleteTextures(textureIds.length, textureIds, 0);
      SurfaceTexture surfaceTexture = this.surfaceTexture;
      if (surfaceTexture != null) {
         surfaceTexture.release();
      }

      Surface decoderOutputSurface = this.decoderOutputSurface;
      if (decoderOutputSurface != null) {
         decoderOutputSurface.release();
      }

      InputWindowSurface inputWindowSurface = this.inputWindowSurface;
      if (inputWindowSurface != null) {
         inputWindowSurface.release();
      }

      EglCore eglCore = this.eglCore;
      if (eglCore != null) {
         eglCore.release();
      }
   }

   /**
    * Called from run()'s finally block. It clears queued progress messages (what 0), then releases
    * the extractor, decoder, GL objects, encoder and encoder input surface. Finally it posts one
    * message chosen by the final state.
    */
   public final void releaseAll() {
      Handler eventHandler = this.handler2;
      eventHandler.removeMessages(0);
      SampleExtractor extractor = this.extractor;
      if (extractor != null) {
         extractor.release();
      }

      MediaCodec decoder = this.decoder;
      if (decoder != null) {
         decoder.release();
      }

      this.releaseGlResources();
      MediaCodec encoder = this.encoder;
      if (encoder != null) {
         encoder.release();
      }

      Surface encoderInputSurface = this.encoderInputSurface;
      if (encoderInputSurface != null) {
         encoderInputSurface.release();
      }

      this.frameRenderer = null;
      DrawableUtils state = this.state;
      // ALTERNATE_INSTANCE, set by run() after a pass that left the state unchanged, posts what 1.
      // An ErrorState posts what 3 with its error. IdleState.INSTANCE posts what 2. ReleasedState
      // posts nothing, and any other state throws.
      if (Objects.equals(state, IdleState.ALTERNATE_INSTANCE)) {
         eventHandler.sendMessage(eventHandler.obtainMessage(1));
      } else if (state instanceof ErrorState) {
         eventHandler.sendMessage(eventHandler.obtainMessage(3, ((ErrorState) state).error));
      } else if (Objects.equals(state, IdleState.INSTANCE)) {
         eventHandler.sendMessage(eventHandler.obtainMessage(2));
      } else if (!Objects.equals(state, ReleasedState.INSTANCE)) {
         throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Releases any earlier encoder and its input surface, then creates an encoder for the output
    * MIME type from encoderFormat. Configure failures become MediaEncoderError carrying the MIME
    * type.
    */
   public final void createEncoder() {
      try {
         VideoCodec outputMimeType = this.outputMimeType;
         MediaCodec oldEncoder = this.encoder;
         if (oldEncoder != null) {
            oldEncoder.release();
         }

         Surface oldInputSurface = this.encoderInputSurface;
         if (oldInputSurface != null) {
            oldInputSurface.release();
         }

         try {
            MediaCodec encoder = MediaCodec.createEncoderByType(outputMimeType.getMimeType());
            this.encoder = encoder;
            encoder.configure(this.encoderFormat, null, null, 1);
         } catch (Exception e) {
            throw new PlayerException.MediaEncoderError("Error init encoder of mimeType=" + outputMimeType.getMimeType() + ", " + e.getMessage());
         }

         // The input surface can only be created after configure and before start. The decoder or
         // the EGL window later renders into it.
         this.encoderInputSurface = this.encoder.createInputSurface();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Opens the source and selects its first video track. It derives the frame rate, output size,
    * color info and both codec formats from that track, and stores them in fields. It loops at
    * most twice: when no video track is found with a non-Exoplayer extractor it switches to
    * Exoplayer and retries. When Exoplayer also finds none it raises MediaFormatError.
    */
   public final void selectTrackAndConfigure(MediaCodecInfo codecInfo) {
      try {
         boolean retry;
         do {
            MediaCodec oldDecoder = this.decoder;
            if (oldDecoder != null) {
               try {
                  oldDecoder.stop();
               } catch (Exception e) {
                  // A failed stop() still releases the codec below
               } finally {
                  // The old decoder is released whether or not stop() succeeded.
                  this.decoder.release();
               }
            }

            SampleExtractor oldExtractor = this.extractor;
            if (oldExtractor != null) {
               oldExtractor.release();
            }

            SampleExtractor newExtractor;
            if (this.extractorType == ExtractorType.Native) {
               newExtractor = new NuMediaExtractor();
            } else {
               newExtractor = new ExtractorAdapter();
            }

            this.extractor = newExtractor;

            try {
               // Any failure opening the URI becomes FileNotFoundError carrying the URI.
               newExtractor.setDataSource(this.context, Uri.parse(this.sourceUri), null);
            } catch (Exception e) {
               throw new PlayerException.FileNotFoundError(e.getMessage(), null, this.sourceUri);
            }

            int trackCount = this.extractor.getTrackCount();
            int trackIndex = 0;
            MediaFormat format;
            while (true) {
               if (trackIndex >= trackCount) {
                  format = null;
                  break;
               }

               format = this.extractor.getTrackFormat(trackIndex);
               // Tracks are scanned in index order, and the first whose MIME type isVideoMime
               // accepts is selected. Later video tracks are ignored.
               if (!AudioFormatter.isVideoMime(format.getString("mime"))) {
                  trackIndex++;
                  continue;
               }

               this.extractor.selectTrack(trackIndex);
               break;
            }

            if (format == null) {
               // No video track found: retry once with the Exoplayer extractor
               ExtractorType fallbackType = ExtractorType.Exoplayer;
               if (this.extractorType == fallbackType) {
                  throw PlayerException.MediaFormatError.INSTANCE;
               }

               this.extractorType = fallbackType;
               retry = true;
            } else {
               String mimeType = format.getString("mime");
               if (mimeType == null) {
                  throw PlayerException.MimeTypeError.INSTANCE;
               }

               this.durationUs = this.endTimeUs - this.startTimeUs;
               float frameRateOverride = this.frameRateOverride;
               if (frameRateOverride > 0.0F) {
                  this.frameRate = frameRateOverride;
               } else {
                  // Order of frame-rate sources: a non-null result from this call, then the
                  // integer frame-rate key, then the float key if reading it as an integer throws.
                  // If all give 0, the extractor's sample-time estimate is used.
                  Float detectedFrameRate = com.bumptech.glide.d_2.J(format);
                  float frameRate;
                  if (detectedFrameRate != null) {
                     frameRate = detectedFrameRate;
                  } else {
                     try {
                        frameRate = (float) format.getInteger("frame-rate", 0);
                     } catch (Exception e) {
                        frameRate = format.getFloat("frame-rate", 0.0F);
                     }
                  }

                  this.frameRate = frameRate;
                  if (frameRate == 0.0F) {
                     SampleExtractor extractor = this.extractor;
                     if (extractor instanceof NuMediaExtractor) {
                        this.frameRate = extractor.getFrameRateBySampleTime();
                     } else {
                        // Only NuMediaExtractor and ExtractorAdapter can supply the sample-time
                        // estimate. Any other extractor type raises IllegalStateException.
                        if (!(extractor instanceof ExtractorAdapter)) {
                           throw new IllegalStateException("Can't cast to NuMediaExtractor");
                        }

                        this.frameRate = extractor.getFrameRateBySampleTime();
                     }
                  }
               }

               this.frameDurationUs = 1000000.0D / (double) this.frameRate;
               int width = format.getInteger("width", 0);
               int height = format.getInteger("height", 0);
               VideoCodec outputMimeType = this.outputMimeType;
               MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(outputMimeType.getMimeType()).getVideoCapabilities();
               float rotation = this.rotation;
               int targetWidth = this.targetWidth;
               int targetHeight = this.targetHeight;
               boolean useSourceSize = this.useSourceSize;
               // For 90 or 270 degrees the target dimensions are swapped. For example, a 1920x1080
               // track with useSourceSize false gets targets 1080x1920 and scaleY = 1080/1920 =
               // 0.5625, while aspectRatio stays 1920/1080 ≈ 1.778.
               if (!(rotation == 90.0F) && !(rotation == 270.0F)) {
                  if (!useSourceSize) {
                     targetWidth = width;
                     targetHeight = height;
                  }

                  this.scaleY = 1.0F;
               } else {
                  if (!useSourceSize) {
                     targetWidth = width;
                     targetHeight = height;
                  }

                  this.scaleY = (float) height / width;
                  int swapped = targetHeight;
                  targetHeight = targetWidth;
                  targetWidth = swapped;
               }

               this.aspectRatio = (float) width / height;
               float scaledWidth = (float) targetWidth;
               float targetAspectRatio = scaledWidth / targetHeight;
               // When the encoder rejects the target size, the width is recomputed by
               // divideScaleOffset and the height set to rint(width / target aspect). If that pair
               // is also rejected, the unsupported target size is used as is.
               if (!videoCapabilities.isSizeSupported(targetWidth, targetHeight)) {
                  this.outputWidth = CommonUtils.divideScaleOffset(targetWidth, 16, 16, 16);
                  int alignedHeight = this.outputHeight = (int) (float) Math.rint(this.outputWidth / targetAspectRatio);
                  if (!videoCapabilities.isSizeSupported(this.outputWidth, alignedHeight)) {
                     this.outputWidth = targetWidth;
                     this.outputHeight = targetHeight;
                  }
               } else {
                  this.outputWidth = targetWidth;
                  this.outputHeight = targetHeight;
               }

               this.colorStandard = format.getInteger("color-standard", 0);
               this.colorTransfer = format.getInteger("color-transfer", 0);
               format.setInteger("priority", 0);
               // Clearing the rate hints applies when useSourceSize is set, when the output
               // exceeds 2,073,600 pixels, or when the rate exceeds 30 fps. Otherwise the track's
               // frame-rate key is left unchanged.
               if (useSourceSize || this.outputWidth * this.outputHeight > 2073600 || this.frameRate > 30.0F) {
                  format.setInteger("frame-rate", -1);
                  format.setInteger("operating-rate", -1);
               }

               float iFrameInterval = 0.3F;
               // H.264 output uses a keyframe interval of 0.6 seconds, and every other codec uses
               // 0.3.
               if (outputMimeType == VideoCodec.h264) {
                  iFrameInterval = 0.6F;
               }

               MediaFormat mediaFormat = MediaFormat.createVideoFormat(outputMimeType.getMimeType(), this.outputWidth, this.outputHeight);
               mediaFormat.setInteger("color-format", 2130708361);
               mediaFormat.setFloat("i-frame-interval", iFrameInterval);
               mediaFormat.setInteger("bitrate-mode", 2);
               int bitrate = this.baseBitrate;
               // When the base bitrate exceeds the encoder's ceiling, it is halved for rounded
               // rates 0–60 and quartered otherwise, then capped by the ceiling. For example,
               // 20,000,000 at 30 fps with a 12,000,000 ceiling gives 10,000,000.
               if (videoCapabilities.getBitrateRange().getUpper() < bitrate) {
                  int roundedFrameRate = MathKt.roundToInt(this.frameRate);
                  int reducedBitrate = roundedFrameRate >= 0 && roundedFrameRate < 61 ? bitrate / 2 : bitrate / 4;
                  mediaFormat.setInteger("bitrate", Math.min(videoCapabilities.getBitrateRange().getUpper(), reducedBitrate));
                  mediaFormat.setInteger("priority", 1);
                  mediaFormat.setInteger("frame-rate", -1);
                  mediaFormat.setInteger("operating-rate", -1);
               } else {
                  // Within the ceiling, rates 0–60 keep the full bitrate, 61–120 halve it, and
                  // anything else (above 120 or negative) quarters it. For example, 90 fps turns
                  // 8,000,000 into 4,000,000.
                  int roundedFrameRate = MathKt.roundToInt(this.frameRate);
                  if (!(roundedFrameRate >= 0 && roundedFrameRate < 61)) {
                     if (60 <= roundedFrameRate && roundedFrameRate < 121) {
                        bitrate /= 2;
                     } else {
                        bitrate /= 4;
                     }
                  }

                  mediaFormat.setInteger("bitrate", bitrate);
                  mediaFormat.setInteger("frame-rate", MathKt.roundToInt(this.frameRate));
               }

               // The formats and MIME type are stored only on success, so prepareDecoder still
               // sees a null mimeType if this method threw.
               this.encoderFormat = mediaFormat;
               this.inputFormat = format;
               this.mimeType = mimeType;
               retry = false;
            }
         } while (retry);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Tries the direct decoder-to-encoder-surface path. Any exception, including a drain that
    * returns false while the state is not IdleState.INSTANCE, recreates the encoder and falls back
    * to the GL path.
    */
   public final void transcodeWithSurface(MediaCodecInfo codecInfo) {
      try {
         this.prepareDecoder(true);
         this.encoder.start();
         this.decoder.start();
         if (!this.drainCodecs(true) && !Objects.equals(this.state, IdleState.INSTANCE)) {
            throw new PlayerException.TranscoderError("Transcode error");
         }
      } catch (Exception e) {
         this.createEncoder();
         this.transcodeWithFallback(codecInfo);
      }
   }

   /**
    * Runs the GL rendering path. On failure it raises input priority, reduces the bitrate as in
    * run()'s encoder retry, and recreates the encoder and decoder. Then it tries once more. A
    * second failure becomes TranscoderError with the retry's message.
    */
   public final void transcodeWithFallback(MediaCodecInfo codecInfo) {
      try {
         try {
            this.prepareDecoder(false);
            this.encoder.start();
            this.decoder.start();
            if (!this.drainCodecs(false) && !Objects.equals(this.state, IdleState.INSTANCE)) {
               throw new PlayerException.TranscoderError("Transcode error");
            }
         } catch (Exception e) {
            try {
               // Retry once with a lower bitrate and a fresh encoder
               MediaCodecInfo.VideoCapabilities videoCapabilities = codecInfo.getCapabilitiesForType(this.outputMimeType.getMimeType()).getVideoCapabilities();
               MediaFormat inputFormat = this.inputFormat;
               if (inputFormat != null) {
                  inputFormat.setInteger("priority", 1);
               }

               MediaFormat encoderFormat = this.encoderFormat;
               if (encoderFormat != null) {
                  // Rounded rates 0–60 halve the base bitrate and others quarter it, capped by the
                  // encoder ceiling. For example, 12,000,000 at 120 fps becomes 3,000,000.
                  int roundedFrameRate = MathKt.roundToInt(this.frameRate);
                  boolean halfBitrate = roundedFrameRate >= 0 && roundedFrameRate < 61;
                  int bitrate = halfBitrate ? this.baseBitrate / 2 : this.baseBitrate / 4;
                  encoderFormat.setInteger("bitrate", Math.min(videoCapabilities.getBitrateRange().getUpper(), bitrate));
                  encoderFormat.setInteger("priority", 1);
                  encoderFormat.setInteger("frame-rate", -1);
                  encoderFormat.setInteger("operating-rate", -1);
               }

               this.createEncoder();
               this.prepareDecoder(false);
               this.encoder.start();
               this.decoder.start();
               if (!this.drainCodecs(false) && !Objects.equals(this.state, IdleState.INSTANCE)) {
                  throw new PlayerException.TranscoderError("Transcode error");
               }
            } catch (Exception retryError) {
               throw new PlayerException.TranscoderError(retryError.getMessage());
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Seeks to startTimeUs and pumps samples until the encoder reports end of stream or the state
    * stops being ReleasedState.INSTANCE. Each outer pass drains encoder and decoder outputs until
    * both report status -1, then queues at most one input sample. It returns whether the muxer has
    * started, or false early when nothing starts within 1.5 s.
    */
   public final boolean drainCodecs(boolean directToEncoder) {
      try {
         boolean highResolutionMode = this.highResolutionMode;
         long droppedFrames = 0L;
         this.encoderTimeoutUs = highResolutionMode ? 100L : 0L;
         this.decoderTimeoutUs = highResolutionMode ? 10000L : 0L;
         this.extractor.seekTo(this.startTimeUs, 0);
         this.skippedFrames = 0L;
         this.encoderOutputEos = false;
         this.decoderOutputEos = false;
         this.inputEos = false;
         long startTime = System.currentTimeMillis();
         this.bufferInfo = new MediaCodec.BufferInfo();
         long frameIndex = 0L;

         // The label below lets the end-of-stream case skip the remaining draining but still reach
         // the input step before the outer condition ends the loop.
         while (!this.encoderOutputEos && Objects.equals(this.state, ReleasedState.INSTANCE)) {
            boolean decoderOutputAvailable = !this.decoderOutputEos;
            boolean encoderOutputAvailable = true;

            while (true) {
               drain:
               {
                  if (encoderOutputAvailable || decoderOutputAvailable) {
                     int encoderStatus = this.encoder.dequeueOutputBuffer(this.bufferInfo, this.encoderTimeoutUs);
                     // Status -2 while the muxer has not started adds the encoder's output format
                     // as a track. It also sets the orientation hint: the rotation on the direct
                     // path, 0 on the GL path where rotation is drawn into the frames.
                     if (encoderStatus == -2 && !this.muxerWrapper.started) {
                        if (directToEncoder) {
                           int orientation = (int) this.rotation;
                           MediaMuxer muxer = this.muxerWrapper.muxer;
                           muxer.setOrientationHint(orientation);
                        } else {
                           MediaMuxer muxer = this.muxerWrapper.muxer;
                           muxer.setOrientationHint(0);
                        }

                        MediaFormat outputFormat = this.encoder.getOutputFormat();
                        this.muxerTrackIndex = this.muxerWrapper.addTrack(outputFormat);
                        this.muxerWrapper.active = false;
                        Thread.sleep(700L);
                     } else if (encoderStatus >= 0) {
                        ByteBuffer outputBuffer = this.encoder.getOutputBuffer(encoderStatus);
                        if (outputBuffer != null) {
                           MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
                           // Buffers with flag bit 2 get size 0, so they are released without
                           // being written.
                           if ((bufferInfo.flags & 2) != 0) {
                              bufferInfo.size = 0;
                           }

                           // Output is written only once the muxer reports started. Until then
                           // encoded buffers are released and lost.
                           if (bufferInfo.size != 0 && this.muxerWrapper.started) {
                              // Frames decoded before the start position are dropped from the output
                              if (droppedFrames >= this.skippedFrames) {
                                 ((Buffer) outputBuffer).position(bufferInfo.offset);
                                 ((Buffer) outputBuffer).limit(this.bufferInfo.offset + this.bufferInfo.size);
                                 // Timestamps are rebuilt from a frame counter instead of taken
                                 // from the encoder. For example, frame 45 at 30 fps becomes
                                 // 45,000,000 / 30 = 1,500,000 us. With durationUs 6,000,000 that
                                 // sends progress 0.25.
                                 this.bufferInfo.presentationTimeUs = (long) ((double) (1000000 * frameIndex) / this.frameRate);
                                 this.muxerWrapper.writeSample(this.muxerTrackIndex, outputBuffer, this.bufferInfo);
                                 float progress = (float) this.bufferInfo.presentationTimeUs / this.durationUs;
                                 Handler eventHandler = this.handler2;
                                 eventHandler.sendMessage(eventHandler.obtainMessage(0, Float.valueOf(progress)));
                                 frameIndex += 1L;
                              } else {
                                 droppedFrames += 1L;
                              }
                           }

                           this.encoder.releaseOutputBuffer(encoderStatus, false);
                           if ((this.bufferInfo.flags & 4) != 0) {
                              this.encoderOutputEos = true;
                              break drain;
                           }
                        }
                     } else if (encoderStatus == -1) {
                        // If the encoder still has no output 1,500 ms after this call began and
                        // the muxer has not started, the pass gives up and returns false.
                        if (System.currentTimeMillis() - startTime > 1500L && !this.muxerWrapper.started) {
                           return false;
                        }

                        encoderOutputAvailable = false;
                     }

                     // The decoder is polled only when the encoder had nothing ready (status -1).
                     // This keeps the encoder drained before more decoded frames are pushed into
                     // it.
                     if (encoderStatus == -1 && !this.decoderOutputEos) {
                        int decoderStatus = this.decoder.dequeueOutputBuffer(this.bufferInfo, this.decoderTimeoutUs);
                        if (decoderStatus >= 0) {
                           this.decoder.getOutputBuffer(decoderStatus);
                           boolean doRender;
                           if (this.bufferInfo.size > 0) {
                              doRender = true;
                           } else {
                              doRender = false;
                           }

                           // Only buffers with data are rendered to the output surface. Empty
                           // buffers, such as the final end-of-stream one, are released without
                           // rendering.
                           this.decoder.releaseOutputBuffer(decoderStatus, doRender);
                           // A frame counts as pre-roll only if it is more than a quarter frame
                           // before startTimeUs. At 30 fps with a start of 5,000,000 us, the
                           // cutoff is 5,000,000 - 8,333.3 us, so a frame timestamped a little
                           // early still counts as the first kept frame. Skips are counted on
                           // both the GL path and the direct-surface path.
                           if (doRender && this.bufferInfo.presentationTimeUs < this.startTimeUs - this.frameDurationUs / 4) {
                              ++this.skippedFrames;
                           }

                           // On the GL path each rendered frame is drawn from the texture and
                           // swapped to the encoder's input surface. The direct path needs
                           // neither, because the decoder already rendered into that surface.
                           if (doRender && !directToEncoder) {
                              StoryboardRenderer frameRenderer = this.frameRenderer;
                              if (frameRenderer != null) {
                                 frameRenderer.drawFrame();
                              }

                              this.inputWindowSurface.swapBuffers();
                           }

                           // Decoder end of stream is passed on with signalEndOfInputStream,
                           // because the encoder takes its input from a surface rather than from
                           // queued buffers.
                           if ((this.bufferInfo.flags & 4) != 0) {
                              this.decoderOutputEos = true;
                              this.encoder.signalEndOfInputStream();
                           }
                        } else if (decoderStatus == -1) {
                           decoderOutputAvailable = false;
                        }
                     }

                     continue;
                  }
               }

               if (!this.inputEos) {
                  int inputIndex = this.decoder.dequeueInputBuffer(this.decoderTimeoutUs);
                  if (inputIndex >= 0) {
                     ByteBuffer inputBuffer = this.decoder.getInputBuffer(inputIndex);
                     if (inputBuffer != null) {
                        int sampleSize = this.extractor.readSampleData(inputBuffer, 0);
                        if (sampleSize >= 0) {
                           // The first sample later than endTimeUs ends input with an empty
                           // flagged buffer. That sample is never queued, so the range includes
                           // samples up to and including endTimeUs.
                           if (this.extractor.getSampleTime() > this.endTimeUs) {
                              this.decoder.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                              this.inputEos = true;
                              break;
                           }

                           long presentationTimeUs = this.extractor.getSampleTime();
                           this.decoder.queueInputBuffer(inputIndex, 0, sampleSize, presentationTimeUs, this.extractor.getSampleFlags());
                           this.extractor.advance();
                           break;
                        }

                        // A negative sample size means the extractor has run out of samples, so
                        // input ends with the same empty flagged buffer.
                        this.decoder.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                        this.inputEos = true;
                     }
                  }
               }

               break;
            }
         }

         return this.muxerWrapper.started;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Entry point of the job: installs the playback message handler on the given looper, sets this
    * thread's priority, and builds formats and encoder. A rate of 60 fps or less without
    * useSourceSize takes the direct-surface path, and everything else takes the GL path. Any
    * failure becomes an ErrorState. releaseAll always runs last and reports the outcome.
    */
   @Override
   public final void run() {
      VideoCodec outputMimeType = this.outputMimeType;
      this.handler = new PlaybackMessageHandler(this, this.looper);
      android.os.Process.setThreadPriority(-8);

      try {
         MediaCodecInfo selectedCodecInfo = findEncoderForMime(outputMimeType.getMimeType());
         this.selectTrackAndConfigure(selectedCodecInfo);
         boolean useEncoderSurface;
         if (this.useSourceSize) {
            MediaFormat format = this.inputFormat;
            if (format != null) {
               format.setInteger("priority", 1);
            }

            useEncoderSurface = false;
         } else if (this.frameRate <= 60.0F) {
            MediaFormat format = this.inputFormat;
            if (format != null) {
               format.setInteger("priority", 0);
            }

            useEncoderSurface = true;
         } else {
            MediaFormat format = this.inputFormat;
            if (format != null) {
               format.setInteger("priority", 1);
            }

            useEncoderSurface = false;
         }

         try {
            this.createEncoder();
         } catch (Exception e) {
            // Retry once with a lower bitrate
            MediaCodecInfo.VideoCapabilities videoCapabilities = selectedCodecInfo.getCapabilitiesForType(outputMimeType.getMimeType()).getVideoCapabilities();
            MediaFormat encoderFormat = this.encoderFormat;
            if (encoderFormat != null) {
               int roundedFrameRate = MathKt.roundToInt(this.frameRate);
               boolean halfBitrate = roundedFrameRate >= 0 && roundedFrameRate < 61;
               int bitrate = halfBitrate ? this.baseBitrate / 2 : this.baseBitrate / 4;
               encoderFormat.setInteger("bitrate", Math.min(videoCapabilities.getBitrateRange().getUpper(), bitrate));
               encoderFormat.setInteger("priority", 1);
               encoderFormat.setInteger("frame-rate", -1);
               encoderFormat.setInteger("operating-rate", -1);
            }

            this.createEncoder();
         }

         try {
            if (useEncoderSurface) {
               this.transcodeWithSurface(selectedCodecInfo);
            } else {
               this.transcodeWithFallback(selectedCodecInfo);
            }
         } catch (Exception e) {
            this.state = e instanceof PlayerException ? new ErrorState((PlayerException) e) : new ErrorState(new PlayerException.TranscoderError(e.getMessage()));
         }

         // If the pass ended without the state changing, it is marked ALTERNATE_INSTANCE, which
         // releaseAll reports as what 1.
         if (this.state instanceof ReleasedState) {
            this.state = IdleState.ALTERNATE_INSTANCE;
         }
      } catch (Exception e) {
         this.state = e instanceof PlayerException ? new ErrorState((PlayerException) e) : new ErrorState(new PlayerException.TranscoderError(e.getMessage()));
      } finally {
         this.releaseAll();
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
