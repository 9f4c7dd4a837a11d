/*
 * Decodes the audio between startTimeUs and endTimeUs of a media URI on its own thread, turns the
 * PCM into oscillogram points, and reports the outcome to a Handler. run() calls prepare(), which
 * tries extractor types in a fallback order until one gives an audio format, a seek that lands
 * near the start, and a configured decoder. decodeLoop() then pumps compressed samples into the
 * AudioCodec and feeds the decoded floats to an OscillogramBuilder. The two end flags and state
 * are shared with cancel(), which may run on another thread. release() runs last on every path,
 * frees the codec and extractor, and posts message 1, 2 or 3 depending on state.
 */
package app.waveform;

import media.extract.ExtractorAdapter;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

import app.media2.ListFactory;

import app.audio.codec.AudioCodec;
import app.audio.codec.MediaCodecWrapper;
import app.audio.codec.NativeAudioCodec;

import kotlin.collections.EmptyList;
import collections.ListUtils;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.NuMediaExtractor;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.filters.animation.CommonUtils;

import app.audio.pcm.PcmUtils;

import media.extractor.SampleExtractor;

import ffmpeg.FallbackExtractor;

import formats.AudioFormatter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import luma.media.AudioData;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import threading.CancellableThread;

public final class WaveformDecoder extends CancellableThread {
   public final Context context;
   public final long startTimeUs;
   public final long endTimeUs;
   public final boolean useFfmpegFirst;
   public final AudioData source;
   public final String uriString;
   public AudioCodec decoder;
   public final OscillogramHandler handler;
   public SampleExtractor extractor;
   /**
    * Names the extractor used by the current prepare() pass. decodeLoop() also reads it to choose
    * ffmpegAdvance() over advance(), and to skip output-format updates for Ffmpeg.
    */
   public ExtractorType extractorType;
   /**
    * Number of output channels fed to the builder, capped at 2. inputChannelCount keeps the track
    * format's own count.
    */
   public int channelCount;
   public int inputChannelCount;
   /**
    * prepare() resets this to false. decodeLoop() sets it true when a non-Ffmpeg decoder reports
    * more than two output channels.
    */
   public boolean downmixed;
   /**
    * Volatile because cancel() writes both flags from another thread while decodeLoop() polls
    * them.
    */
   public volatile boolean inputEnded;
   public volatile boolean outputEnded;
   public int sampleRate;
   public OscillogramBuilder oscillogramBuilder;
   /**
    * Timeout for both dequeue calls: 10 µs when useFfmpegFirst is set, otherwise 0, so the calls
    * do not wait.
    */
   public long decoderTimeoutUs;
   /**
    * Starts as Cancelled.INSTANCE. cancel() sets Idle, run() sets Completed or Failed, and
    * release() picks its message from the value found here.
    */
   public volatile HelpAndSettingsState state;
   /**
    * Set by release() under the object's lock, and read by cancel() under the same lock.
    */
   private boolean reported;

   public WaveformDecoder(Context context, boolean useFfmpegFirst, String uriString, AudioData source, long startTimeUs, long endTimeUs, OscillogramHandler handler) {
      super();
      this.context = context;
      this.useFfmpegFirst = useFfmpegFirst;
      this.uriString = uriString;
      this.source = source;
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
      this.handler = handler;
      this.state = Cancelled.INSTANCE;
      this.extractorType = ExtractorType.Ffmpeg;
   }

   /**
    * Scans every track. format.element carries the running choice from preferredFormat across
    * iterations, and trackWithFormatIndex is left untouched when no track has an audio mime.
    */
   public static final void selectAudioTrack(WaveformDecoder waveformDecoder, ObjectRef format, IntRef trackWithFormatIndex) {
      int trackCount = waveformDecoder.extractor.getTrackCount();

      for(int i = 0; i < trackCount; ++i) {
         MediaFormat trackFormat = waveformDecoder.extractor.getTrackFormat(i);
         if(AudioFormatter.isAudioMime(trackFormat.getString("mime"))) {
            MediaFormat current = (MediaFormat)format.element;
            MediaFormat selected;
            if(current != null) {
               selected = AudioFormatter.preferredFormat(current, trackFormat);
            } else {
               selected = trackFormat;
            }

            format.element = selected;
            // Intrinsics.areEqual compares with equals and accepts nulls. The index moves only
            // when the preferred format is this track's own, so otherwise it stays on the earlier
            // winner.
            if(Intrinsics.areEqual(selected, trackFormat)) {
               trackWithFormatIndex.element = i;
            }
         }
      }
   }

   @Override
   public final synchronized void cancel() {
      // run() turns state into Completed only while it is still Cancelled, so the Idle set here
      // survives and release() posts message 2 instead of a result.
      this.state = Idle.INSTANCE;
      // While decoding, raising both flags makes decodeLoop exit and release() reports. If both
      // are already set the loop is over, so message 2 is posted here directly once release()
      // has reported.
      if(!this.inputEnded || !this.outputEnded) {
         this.inputEnded = true;
         this.outputEnded = true;
      } else if(this.reported) {
         Handler handler = this.handler;
         handler.sendMessage(handler.obtainMessage(2));
      }
   }

   public final void decodeLoop() {
      long lastSampleTimeUs = 0L;
      this.decoderTimeoutUs = this.useFfmpegFirst ? 10L : 0L;
      MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
      // Set by INFO_OUTPUT_FORMAT_CHANGED (-2) and consumed by the next non-empty output buffer.
      boolean formatChanged = false;

      // Each pass drains every ready output buffer, then queues at most one input buffer.
      while(!this.outputEnded) {
         boolean draining = true;
         while(draining) {
            // -1 means no output is ready and ends the draining. -2 marks a format change. Other
            // negative codes are skipped and the dequeue is retried.
            int outIndex = this.decoder.dequeueOutputBuffer(bufferInfo, this.decoderTimeoutUs);
            if(outIndex >= 0) {
               ByteBuffer outputBuffer = this.decoder.getOutputBuffer(outIndex);
               if(bufferInfo.size > 0 && outputBuffer != null) {
                  if(formatChanged) {
                     // Ffmpeg keeps the values read in prepare(). Other codecs report the real
                     // output layout here; for example, 6 channels gives downmixed true and
                     // channelCount 2.
                     if(this.extractorType != ExtractorType.Ffmpeg) {
                        MediaFormat outputFormat = this.decoder.getOutputFormat(outIndex);
                        int newChannelCount = outputFormat.getInteger("channel-count", this.channelCount);
                        this.downmixed = newChannelCount > 2;
                        this.channelCount = Math.min(2, newChannelCount);
                        this.sampleRate = outputFormat.getInteger("sample-rate", this.sampleRate);
                     }

                     formatChanged = false;
                  }

                  float[] samples;
                  if(this.downmixed) {
                     int sourceChannelCount = this.source.channelCount;
                     // Only a 6-channel source going to stereo goes through
                     // PcmUtils.downmixToStereo.
                     if(sourceChannelCount == 6 && this.channelCount == 2) {
                        samples = PcmUtils.downmixToStereo(outputBuffer);
                     } else {
                        Log.e("nd.b", "Not implemented downSampleChannels from " + sourceChannelCount + " to " + this.channelCount);
                        samples = ListFactory.toFloatArray(com.bumptech.glide.d_2.q0(outputBuffer));
                     }
                  } else {
                     samples = ListFactory.toFloatArray(com.bumptech.glide.d_2.q0(outputBuffer));
                  }

                  OscillogramBuilder builder = this.oscillogramBuilder;
                  if(builder != null) {
                     builder.feed(samples);
                  }

                  builder = this.oscillogramBuilder;
                  // Stops both sides once the builder has covered the requested duration, even
                  // before the codec signals end of stream.
                  if(builder != null && builder.elapsed >= builder.durationUs) {
                     this.inputEnded = true;
                     this.outputEnded = true;
                     draining = false;
                  }
               }

               // The buffer is handed back to the codec before the end-of-stream check, on every
               // path.
               this.decoder.releaseOutputBuffer(outIndex);
               // 4: end of stream
               if((bufferInfo.flags & 4) == 0) {
                  continue;
               }

               // pad the rest of the requested range with silence
               if(lastSampleTimeUs < this.endTimeUs) {
                  int silenceSize = (int)((this.endTimeUs - lastSampleTimeUs) * this.sampleRate * this.channelCount / 1000000);
                  float[] silence = new float[silenceSize];

                  for(int i = 0; i < silenceSize; ++i) {
                     silence[i] = 0.0F;
                  }

                  OscillogramBuilder builder = this.oscillogramBuilder;
                  if(builder != null) {
                     builder.feed(silence);
                  }
               }

               // End of stream ends the outer loop; draining then falls to false below.
               this.outputEnded = true;
            } else if(outIndex != -1) {
               if(outIndex == -2) {
                  formatChanged = true;
               }

               continue;
            }

            draining = false;
         }

         // 4 is the end-of-stream flag. It stays when the advance below sets inputEnded, so the
         // last sample is queued as end of stream.
         int sampleFlags = 4;
         if(!this.inputEnded) {
            // Input is skipped once inputEnded is set; the outer loop then only drains until
            // outputEnded.
            int inIndex = this.decoder.dequeueInputBuffer(this.decoderTimeoutUs);
            if(inIndex >= 0) {
               ByteBuffer inputBuffer = this.decoder.getInputBuffer(inIndex);
               if(inputBuffer != null) {
                  int bytesRead = this.extractor.readSampleData(inputBuffer, 0);
                  long sampleTime = this.extractor.getSampleTime();
                  // -1 means there is no current sample, so lastSampleTimeUs keeps the previous
                  // time.
                  if(sampleTime != -1L) {
                     lastSampleTimeUs = sampleTime;
                  }

                  if(bytesRead > 0) {
                     // A sample at or past endTimeUs is not queued; an empty end-of-stream buffer
                     // goes in its place.
                     if(sampleTime < this.endTimeUs) {
                        if(!this.inputEnded) {
                           boolean advanced;
                           // The extractor is advanced before queuing, so getSampleFlags() below
                           // is read after the advance.
                           if(this.extractorType == ExtractorType.Ffmpeg) {
                              advanced = this.extractor.ffmpegAdvance();
                           } else {
                              advanced = this.extractor.advance();
                           }

                           if(!advanced) {
                              this.inputEnded = true;
                           }
                        }

                        if(!this.inputEnded) {
                           sampleFlags = this.extractor.getSampleFlags();
                        }

                        this.decoder.queueInputBuffer(inIndex, bytesRead, sampleTime, sampleFlags);
                        continue;
                     }

                     this.decoder.queueInputBuffer(inIndex, 0, 0L, 4);
                     this.inputEnded = true;
                     continue;
                  }

                  // Nothing was read, so the input is closed with an empty end-of-stream buffer.
                  this.decoder.queueInputBuffer(inIndex, 0, 0L, 4);
                  this.inputEnded = true;
               }
            }
         }
      }
   }

   /**
    * Native leads to Exoplayer. Ffmpeg leads to Native only when source.pcmEncoding is 2, and to
    * Exoplayer otherwise. Exoplayer has no successor; prepare() throws a PlayerException for it
    * before ever asking.
    */
   public final ExtractorType nextExtractorType() {
      switch(this.extractorType) {
      case Native:
         return ExtractorType.Exoplayer;
      case Ffmpeg:
         return this.source.pcmEncoding != 2 ? ExtractorType.Exoplayer : ExtractorType.Native;
      default:
         throw new IllegalStateException("Can't find next actual ExtractorType");
      }
   }

   public final void prepare() throws PlayerException {
      AudioData source = this.source;
      // Native goes first when the source forbids Ffmpeg and names Ffmpeg as its extractor type;
      // otherwise Ffmpeg goes first.
      this.extractorType = source.isFfmpegAudioProhibited && source.audioExtractorType == ExtractorType.Ffmpeg ? ExtractorType.Native : ExtractorType.Ffmpeg;

      // Each pass either returns, throws, or sets another extractorType and continues.
      while(true) {
         // Frees the previous pass's codec and extractor before new ones are built.
         if(this.decoder != null) {
            try {
               this.decoder.stop();
            } catch (Exception e) {
               // released below either way
            } finally {
               this.decoder.release();
            }
         }

         if(this.extractor != null) {
            this.extractor.release();
         }

         SampleExtractor newExtractor;
         switch(this.extractorType) {
         case Native:
            newExtractor = new NuMediaExtractor();
            break;
         case Exoplayer:
            newExtractor = new ExtractorAdapter();
            break;
         case Ffmpeg:
            newExtractor = new FallbackExtractor(0);
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         this.extractor = newExtractor;

         try {
            newExtractor.setDataSource(this.context, Uri.parse(this.uriString), null);
         } catch (Exception e) {
            if(this.extractorType == ExtractorType.Exoplayer) {
               // Exoplayer is the last resort, so its failures become PlayerExceptions instead of
               // another pass.
               throw new PlayerException.FileNotFoundError(e.getMessage(), null, this.uriString);
            }

            this.extractorType = this.nextExtractorType();
            continue;
         }

         ObjectRef inputFormat = new ObjectRef();
         int audioTrackIndex = this.source.audioTrackIndex;
         if(this.extractorType == ExtractorType.Ffmpeg) {
            try {
               MediaFormat trackFormat;
               if(audioTrackIndex != -1) {
                  this.extractor.selectTrack(audioTrackIndex);
                  trackFormat = this.extractor.getTrackFormat(audioTrackIndex);
                  if(Intrinsics.areEqual(trackFormat.getString("mime", ""), "") || trackFormat.getInteger("channel-count", 0) == 0 || trackFormat.getInteger("sample-rate", 0) == 0) {
                     // fall back to the extractor's default track
                     this.extractor.selectTrack(-1);
                     trackFormat = this.extractor.getTrackFormat(-1);
                  }
               } else {
                  trackFormat = this.extractor.getTrackFormat(-1);
               }

               inputFormat.element = trackFormat;
            } catch (Exception e) {
               // Any failure while reading the track leaves inputFormat null, which moves on to
               // the next extractor below.
               inputFormat.element = null;
            }

            if(inputFormat.element != null) {
               // Checks that Ffmpeg can read a first sample; a sample time of -1 means it cannot.
               this.extractor.seekTo(0L, 0);
               this.extractor.ffmpegAdvance();
               if(this.extractor.getSampleTime() == -1L) {
                  this.extractorType = this.nextExtractorType();
                  continue;
               }
            }
         } else {
            IntRef trackWithFormatIndex = new IntRef();
            trackWithFormatIndex.element = -1;
            if(audioTrackIndex != -1) {
               MediaFormat trackFormat;
               try {
                  // A failing lookup yields an empty MediaFormat with no mime key, and the audio
                  // check then decides whether to scan all tracks.
                  trackFormat = this.extractor.getTrackFormat(audioTrackIndex);
               } catch (Exception e) {
                  trackFormat = new MediaFormat();
               }

               if(AudioFormatter.isAudioMime(trackFormat.getString("mime"))) {
                  MediaFormat current = (MediaFormat)inputFormat.element;
                  MediaFormat selected;
                  // inputFormat is still empty at this point, so the given track's format is taken
                  // as it is.
                  if(current != null) {
                     selected = AudioFormatter.preferredFormat(current, trackFormat);
                  } else {
                     selected = trackFormat;
                  }

                  inputFormat.element = selected;
                  if(Intrinsics.areEqual(selected, trackFormat)) {
                     trackWithFormatIndex.element = audioTrackIndex;
                  }
               } else {
                  selectAudioTrack(this, inputFormat, trackWithFormatIndex);
               }
            } else {
               selectAudioTrack(this, inputFormat, trackWithFormatIndex);
            }

            // With no audio track found, the index stays -1, nothing is selected, and inputFormat
            // stays null.
            if(trackWithFormatIndex.element != -1) {
               this.extractor.selectTrack(trackWithFormatIndex.element);
            }
         }

         if(inputFormat.element == null) {
            if(this.extractorType == ExtractorType.Exoplayer) {
               throw PlayerException.MediaFormatError.INSTANCE;
            }

            this.extractorType = this.nextExtractorType();
            continue;
         }

         MediaFormat format = (MediaFormat)inputFormat.element;
         String mime = format.getString("mime", "");
         if(mime.length() == 0) {
            if(this.extractorType == ExtractorType.Exoplayer) {
               throw PlayerException.MimeTypeError.INSTANCE;
            }

            this.extractorType = this.nextExtractorType();
            continue;
         }

         // These keys are set on the MediaFormat later passed to codec.configure(). max-input-size
         // is 524,288 bytes, which is 512 KiB.
         format.setInteger("encoder-delay", 0);
         format.setInteger("priority", 0);
         format.setInteger("max-input-size", 524288);
         format.removeKey("pcm-encoding");
         this.inputChannelCount = format.getInteger("channel-count", 0);
         // Native takes rate and channels from the source metadata; other extractors take them
         // from the track format. Either way channelCount is capped at 2, so 6 becomes 2.
         if(this.extractorType != ExtractorType.Native) {
            this.sampleRate = format.getInteger("sample-rate", 0);
            this.channelCount = Math.min(2, this.inputChannelCount);
         } else {
            this.sampleRate = this.source.sampleRate;
            this.channelCount = Math.min(2, this.source.channelCount);
         }

         this.downmixed = false;
         // A zero rate or channel count returns with no decoder created; run() then skips
         // decodeLoop().
         if(this.channelCount == 0 || this.sampleRate == 0) {
            return;
         }

         long startTimeUs = this.startTimeUs;
         this.extractor.seekTo(startTimeUs, 0);
         if(this.extractorType == ExtractorType.Ffmpeg) {
            this.extractor.ffmpegAdvance();
            // Ffmpeg must land within 500,000 µs of startTimeUs; otherwise the pass jumps straight
            // to Exoplayer.
            if(Math.abs(this.extractor.getSampleTime() - startTimeUs) > 500000L) {
               this.extractorType = ExtractorType.Exoplayer;
               continue;
            }
         }

         long durationUs = this.endTimeUs - startTimeUs;
         int resolution;
         // Up to 5 s gives 180, above 5 s up to 10 s gives 90, and longer or negative durations
         // give 60. For example, 7,000,000 µs takes the second branch and gets 90.
         if(0L <= durationUs && durationUs < 5000001L) {
            resolution = 180;
         } else if(5000000L <= durationUs && durationUs < 10000001L) {
            resolution = 90;
         } else {
            resolution = 60;
         }

         this.oscillogramBuilder = new OscillogramBuilder(durationUs, this.sampleRate, this.channelCount, resolution);

         try {
            AudioCodec codec;
            if(this.extractorType == ExtractorType.Ffmpeg) {
               codec = new NativeAudioCodec(this.extractor.getCodecParamsPtr());
            } else {
               codec = new MediaCodecWrapper(mime);
            }

            // Stored before configure, so a codec whose configure fails is still stopped and
            // released at the top of the next pass.
            this.decoder = codec;
            codec.configure((MediaFormat)inputFormat.element);
         } catch (IOException e) {
            if(this.extractorType == ExtractorType.Exoplayer) {
               throw new PlayerException.MediaDecoderError(e.getMessage());
            }

            this.extractorType = this.nextExtractorType();
            continue;
         }

         // Only the successful path starts the codec.
         this.decoder.start();
         return;
      }
   }

   public final void release() {
      Handler handler = this.handler;
      // Drops any pending what-0 messages before the final report.
      handler.removeMessages(0);
      if(this.decoder != null) {
         try {
            // A failing stop is printed, and release() on the codec still runs.
            this.decoder.stop();
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.decoder.release();
      }

      SampleExtractor extractor = this.extractor;
      if(extractor != null) {
         extractor.release();
      }

      // Cancelled posts nothing, and any other state type throws NoWhenBranchMatchedException.
      synchronized(this) {
         this.reported = true;
         HelpAndSettingsState state = this.state;
         if(state instanceof Completed) {
            handler.sendMessage(handler.obtainMessage(1, state));
         } else if(state instanceof Failed) {
            handler.sendMessage(handler.obtainMessage(3, ((Failed)state).error));
         } else if(Intrinsics.areEqual(state, Idle.INSTANCE)) {
            handler.sendMessage(handler.obtainMessage(2));
         } else if(!Intrinsics.areEqual(state, Cancelled.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
         }
      }

      // The builder is cleared after the report has been posted, then dropped.
      OscillogramBuilder builder = this.oscillogramBuilder;
      if(builder != null) {
         builder.points.clear();
         builder.writeIndex = 0;
      }

      this.oscillogramBuilder = null;
   }

   @Override
   public final void run() {
      // -19 is the value of Process.THREAD_PRIORITY_URGENT_AUDIO.
      android.os.Process.setThreadPriority(-19);

      try {
         this.prepare();
         // prepare() can return without a decoder when rate or channels are 0, so the loop runs
         // only when both are positive.
         if(this.channelCount > 0 && this.sampleRate > 0) {
            this.decodeLoop();
         }

         // A cancel() moves state to Idle, and then no Completed is built. The check is repeated
         // under the lock because cancel() can run between the two checks.
         if(this.state instanceof Cancelled) {
            OscillogramBuilder builder = this.oscillogramBuilder;
            if(builder != null) {
               builder.finalize();
            }

            builder = this.oscillogramBuilder;
            ArrayList points;
            List list;
            // With no builder the list is empty, so the result is a Completed with no points.
            if(builder != null && (points = builder.points) != null) {
               list = ListUtils.toList(points);
            } else {
               list = EmptyList.INSTANCE;
            }

            // Microseconds become milliseconds by integer division; for example, 2,500,999 µs
            // gives 2500 ms.
            long startMs = this.startTimeUs / 1000L;
            long endMs = this.endTimeUs / 1000L;
            synchronized(this) {
               if(this.state instanceof Cancelled) {
                  this.state = new Completed(list, startMs, endMs, true);
               }
            }
         }
      } catch (Exception e) {
         Failed failed;
         // PlayerExceptions from prepare() pass through as they are; anything else is wrapped in
         // AudioOscillogramError with its message.
         if(e instanceof PlayerException) {
            failed = new Failed((PlayerException)e);
         } else {
            failed = new Failed(new PlayerException.AudioOscillogramError(e.getMessage()));
         }

         this.state = failed;
      } finally {
         // release() runs on every path and posts the result chosen above.
         this.release();
      }
   }
}
