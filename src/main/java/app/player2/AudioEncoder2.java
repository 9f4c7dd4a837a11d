/*
 * Records from the microphone on its own thread, reports peak levels to a PlayerHandler and, once
 * a finish is requested, encodes fresh microphone input to AAC and writes it through a FileMuxer.
 * run() opens the AudioRecord, then polls it every 50 ms for levels. When finishRequested is set,
 * run() calls startEncoder() and then encodeLoop(), which feeds AudioRecord reads into the
 * MediaCodec and passes encoded output to the muxer, so the muxer field must be non-null before
 * that point. Outcomes reach the handler as message codes: 0 with a level pair, 1 or 2 on
 * completion, 3 on stop and 4 with an error.
 */
package app.player2;

import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.Process;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import app.dynamite.EncoderEvent;
import app.media.handler.MediaHandler;
import app.media.muxer.FileMuxer;
import app.media2.ListFactory;
import app.render.filter.FilterUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioEncoder2 implements Runnable {
    public final Looper looper;
    /**
     * Makes cancel() act only once; run() resets it to false when it starts.
     */
    public final AtomicBoolean cancelled;
    /**
     * run() checks this after each level read and clears it once the encode pass ends.
     */
    public final AtomicBoolean finishRequested;
    /**
     * Keeps run()'s polling loop going; it becomes false when opening or encoding fails, or when
     * state is Stopped after a finish pass.
     */
    public boolean recording;
    public MediaCodec encoder;
    public AudioRecord audioRecord;
    public FileMuxer muxer;
    public int sampleRate;
    public int channelCount;
    public int bitRate;
    public float gain;
    public int bufferSize;
    /**
     * Starts as Recording; encodeLoop stops as soon as it changes, and run() and cancel() choose
     * which message to send from it.
     */
    public EncoderEvent state;
    public final MediaCodec.BufferInfo bufferInfo;
    /**
     * -1 means no encoder output has been seen yet; otherwise it holds the highest output
     * timestamp, which run() compares with targetDurationUs to choose message 1 or 2.
     */
    public long lastPresentationUs;
    public final long targetDurationUs;
    /**
     * System.nanoTime() at the start of encodeLoop; input timestamps are measured from it.
     */
    public long startNanos;
    public final PlayerHandler handler;
    public MediaHandler loopHandler;
    public boolean endOfStream;

    /**
     * Used as the zero for indices, sizes and peak levels.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Channel count is fixed at 1 (mono), and state begins as Recording so that encodeLoop will
     * run.
     */
    public AudioEncoder2(Looper looper, long targetDurationUs, int sampleRate, int bitRate, float gain, PlayerHandler handler) {
        this.looper = looper;
        this.targetDurationUs = targetDurationUs;
        this.sampleRate = sampleRate;
        this.channelCount = 1;
        this.bitRate = bitRate;
        this.gain = gain;
        this.handler = handler;

        cancelled = new AtomicBoolean(false);
        finishRequested = new AtomicBoolean(false);
        state = Recording.INSTANCE;

        bufferInfo = new MediaCodec.BufferInfo();
        lastPresentationUs = -1;
    }

    /**
     * Builds an AAC-LC format from the sample rate, mono channel count and bit rate, then creates,
     * configures and starts the encoder. An IOException from creation is rethrown unchecked as a
     * MediaEncoderError.
     */
    public final void startEncoder() {
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);

        try {
            encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (IOException e) {
            throw sneakyThrow(new PlayerException.MediaEncoderError(FilterUtils.concat("Error init Voiceover encoder of mimeType=audio/mp4a-latm, ", e.getMessage())));
        }

        encoder.start();
    }

    /**
     * Drives the codec synchronously. Each pass waits up to 10 ms for output, and only when none
     * is ready does it fill one input buffer from the microphone. It ends on an END_OF_STREAM
     * output buffer, when state leaves Recording, or when endOfStream is set.
     */
    public final void encodeLoop() {
        startNanos = System.nanoTime();
        lastPresentationUs = -1;
        endOfStream = false;

        // Muxer track index; it stays 0 until the format-changed signal adds a track.
        int trackId = DEFAULT_VALUE;

        while (!endOfStream) {
            if (!Intrinsics.areEqual(state, Recording.INSTANCE)) {
                break;
            }

            int outputIndex = encoder.dequeueOutputBuffer(bufferInfo, 10000);

            // A track is added only while the muxer has not started, so a later format change
            // never adds a second track.
            if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && !muxer.started) {
                MediaFormat format = encoder.getOutputFormat();
                trackId = muxer.addTrack(format);
            } else if (outputIndex >= 0) {
                ByteBuffer buffer = encoder.getOutputBuffer(outputIndex);
                if (buffer != null) {
                    // Codec-config buffers get size 0 so they are released without being written
                    // as samples.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        bufferInfo.size = DEFAULT_VALUE;
                    }

                    // Keeps the highest output timestamp seen, so the write check below passes
                    // only for a buffer at least that late. For example, with 40000 stored and a
                    // buffer at 30000, the value stays 40000 and that buffer is skipped.
                    if (lastPresentationUs == -1) {
                        lastPresentationUs = bufferInfo.presentationTimeUs;
                    } else if (lastPresentationUs < bufferInfo.presentationTimeUs) {
                        lastPresentationUs = bufferInfo.presentationTimeUs;
                    }

                    // Buffers produced before the muxer has started are dropped rather than
                    // written.
                    if (bufferInfo.size != DEFAULT_VALUE && muxer.started && lastPresentationUs <= bufferInfo.presentationTimeUs) {
                        // Narrows the buffer to the valid region the codec reported.
                        buffer.position(bufferInfo.offset);
                        buffer.limit(bufferInfo.offset + bufferInfo.size);
                        muxer.writeSample(trackId, buffer, bufferInfo);
                    }

                    // The buffer goes back to the codec whether or not it was written.
                    encoder.releaseOutputBuffer(outputIndex, false);

                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        endOfStream = true;
                        break;
                    }
                }
            } else if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // A snapshot of endOfStream decides whether this input is queued with
                // END_OF_STREAM.
                boolean eof = endOfStream;

                ByteBuffer[] inputBuffers = encoder.getInputBuffers();
                int inputIndex = encoder.dequeueInputBuffer(10000);
                if (inputIndex >= 0) {
                    ByteBuffer inputBuffer = inputBuffers[inputIndex];
                    inputBuffer.clear();
                    long nowNanos = System.nanoTime();
                    int bytesRead = audioRecord.read(inputBuffer, bufferSize);
                    short[] samples = com.bumptech.glide.d_2.q0(inputBuffer);

                    // Apply gain, clamp to the 16-bit range and track the peak level
                    int maxLevel = DEFAULT_VALUE;
                    for (int i = DEFAULT_VALUE; i < samples.length; i++) {
                        int adjusted = (int) (samples[i] * gain);
                        // For example, with gain 0.5 a sample of 20000 becomes 10000; with gain
                        // 2.0 a sample of 20000 gives 40000, which is clamped to 32767.
                        adjusted = Math.max(-32767, Math.min(adjusted, 32767));
                        maxLevel = Math.max(maxLevel, Math.abs(adjusted));
                        samples[i] = (short) adjusted;
                    }

                    // Clearing again makes the gained samples overwrite the raw read from offset
                    // 0; queueInputBuffer then uses bytesRead as the size.
                    inputBuffer.clear();
                    inputBuffer.put(ListFactory.toByteArray(samples));
                    // The peak goes to the handler as message 0, with the same value in both
                    // halves of the pair.
                    handler.sendMessage(handler.obtainMessage(0, new Pair<>(maxLevel, maxLevel)));

                    // Duration of the bytes read, at 2 bytes per 16-bit sample. For example, 3528
                    // bytes at 44100 Hz mono gives 3528e9 / 88200 = 40,000,000 ns (40 ms).
                    long durationNanos = bytesRead * 1_000_000_000L / (2L * channelCount * sampleRate);
                    // The timestamp marks the start of this chunk relative to startNanos, in µs.
                    // For example, a read finishing 1,040 ms after the start with a 40 ms chunk
                    // gives 1,000,000 µs.
                    long presentationUs = (nowNanos - durationNanos - startNanos) / 1000L;

                    if (eof) {
                        encoder.queueInputBuffer(inputIndex, 0, bytesRead, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    } else {
                        encoder.queueInputBuffer(inputIndex, 0, bytesRead, presentationUs, 0);
                    }
                }
            }
        }
    }


    /**
     * The first call marks the stream ended, stops and releases the recorder, releases the
     * encoder, then sends message 4 with the error for an ErrorState or message 3 for Stopped;
     * other states send nothing. Later calls return at once.
     */
    public final void cancel() {
        if (this.cancelled.get()) return;

        this.cancelled.set(true);
        this.endOfStream = true;

        if (this.audioRecord != null) {
            AudioRecord record = this.audioRecord;
            if (record != null) {
                record.stop();
                record.release();
            } else throw new IllegalStateException("audioRecord");
        }

        if (this.encoder != null) {
            MediaCodec codec = this.encoder;
            if (codec != null) {
                codec.release();
            } else throw new IllegalStateException("encoder");
        }

        if (this.state instanceof ErrorState) {
            this.handler.sendMessage(
                    this.handler.obtainMessage(4, ((ErrorState) this.state).error));
        } else if (Intrinsics.areEqual(this.state, Stopped.INSTANCE)) {
            this.handler.sendMessage(this.handler.obtainMessage(3));
        }
    }

    /**
     * Any earlier AudioRecord is stopped and released before a new one replaces it.
     */
    public final void startRecording() {
        if (audioRecord != null) {
            AudioRecord record = this.audioRecord;
            if (record != null) {
                record.stop();
                record.release();
            } else {
                throw new IllegalStateException("audioRecord");
            }
        }

        // The channel mask follows channelCount, which is 1 here, so it is mono.
        int channelConfig = channelCount > 1 ? android.media.AudioFormat.CHANNEL_IN_STEREO : android.media.AudioFormat.CHANNEL_IN_MONO;
        int minBufferSize = android.media.AudioRecord.getMinBufferSize(sampleRate, channelConfig, android.media.AudioFormat.ENCODING_PCM_16BIT);

        bufferSize = minBufferSize;
        // getMinBufferSize reports failure with ERROR or ERROR_BAD_VALUE instead of a size; either
        // one is rethrown as a VoiceRecorderError.
        if (bufferSize == android.media.AudioRecord.ERROR || bufferSize == android.media.AudioRecord.ERROR_BAD_VALUE) {
            throw sneakyThrow(new PlayerException.VoiceRecorderError("getMinBufferSize returned ERROR"));
        }
        // Doubles the minimum size, for example 3584 bytes becomes 7168; run() then sizes its
        // level buffer at bufferSize / 2 shorts.
        bufferSize *= 2;

        audioRecord = new android.media.AudioRecord(android.media.MediaRecorder.AudioSource.MIC, sampleRate, channelCount, android.media.AudioFormat.ENCODING_PCM_16BIT, bufferSize);

        // A recorder left uninitialized is released before the error is thrown.
        if (audioRecord.getState() == android.media.AudioRecord.STATE_UNINITIALIZED) {
            audioRecord.release();
            throw sneakyThrow(new PlayerException.VoiceRecorderError("Unable to initialize AudioRecord. Ensure nothing else is using the microphone."));
        }

        audioRecord.startRecording();
    }


    /**
     * Thread body. It creates loopHandler on looper, raises the thread to urgent-audio priority
     * and opens the microphone. If opening fails, state becomes an ErrorState and the loop is
     * skipped, so the final cancel() reports message 4. While recording, each 50 ms pass reads one
     * buffer of shorts only to report its gained peak; those samples are not kept for encoding.
     */
    @Override
    public final void run() {
        cancelled.set(false);

        this.loopHandler = new MediaHandler(this, looper);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

        try {
            startRecording();
            recording = true;
        } catch (Exception e) {
            if (e instanceof PlayerException) {
                state = new ErrorState((PlayerException) e);
            } else {
                state = new ErrorState(new PlayerException.VoiceRecorderError(e.getMessage()));
            }
            recording = false;
        }

        // The level buffer holds bufferSize / 2 shorts, which is bufferSize bytes of 16-bit PCM.
        int size = bufferSize / 2;
        short[] buffer = new short[size];

        while (recording) {
            try {
                Thread.sleep(50L);
            } catch (InterruptedException e) {
                // Interruption stops the recorder through cancel(), then ends the loop with an
                // unchecked rethrow.
                state = Stopped.INSTANCE;
                cancel();
                throw sneakyThrow(e);
            }

            AudioRecord record = audioRecord;
            if (record != null) {
                int read = record.read(buffer, 0, size);

                int max = 0;

                // The peak uses the gain-scaled value without clamping, so with gain above 1 it
                // can exceed 32767 (30000 × 2 = 60000).
                for (int i = 0; i < read; ++i) {
                    int value = (int) (buffer[i] * gain);
                    max = Math.max(max, Math.abs(value));
                }

                // A level is sent only when samples were read; a zero or negative result sends
                // nothing.
                if (read > 0) {
                    handler.sendMessage(handler.obtainMessage(0, new Pair<>(max, max)));
                }

                // A finish request runs one full encode pass on this thread, and level polling
                // pauses until it returns.
                if (finishRequested.get()) {
                    try {
                        startEncoder();
                        encodeLoop();
                        state = Completed.INSTANCE;
                    } catch (Exception e) {
                        if (e instanceof PlayerException) {
                            state = new ErrorState((PlayerException) e);
                        } else {
                            state = new ErrorState(new PlayerException.VoiceRecorderError(e.getMessage()));
                        }
                        recording = false;
                    }

                    // The encoder is released after each pass; a later finish request creates a
                    // new one in startEncoder().
                    endOfStream = true;

                    if (encoder != null) {
                        encoder.release();
                    }

                    if (state instanceof Stopped) {
                        recording = false;

                    } else if (state instanceof Completed) {
                        int id;
                        // Completion sends 1 when the last output timestamp reached
                        // targetDurationUs, otherwise 2. For example, a target of 2,000,000 µs
                        // with a last timestamp of 1,950,000 gives 2.
                        if (lastPresentationUs >= targetDurationUs) {
                            id = 1;
                        } else {
                            id = 2;
                        }
                        handler.sendMessage(handler.obtainMessage(id));
                    } else if (state instanceof Cancelled) {
                        handler.sendMessage(handler.obtainMessage(2));
                    }

                    // Reset so the next finish pass starts with no output seen.
                    lastPresentationUs = -1;
                    finishRequested.set(false);

                    if (state instanceof Stopped) {
                        recording = false;
                    }

                }
            } else throw new IllegalStateException("audioRecord");
        }
        // Every loop exit, whether from a failed open, an encode error or a stop, goes through
        // cancel(), which releases the devices and reports ErrorState or Stopped.
        cancel();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
