/*
 * Encodes a raw PCM file to AAC in reverse time order and writes the result to a shared muxer as
 * one audio track. run raises the thread priority, calls startEncoder and then transcode, and ends
 * in finish through a finally block; finish releases the encoder and the file and reports the
 * final state through handler messages. transcode reads the file backwards, one encoder input
 * buffer at a time, and reverses the sample frames of each chunk. It drains encoded output into
 * the muxer once the other tracks have been added. onEnter and onExit can stop the loop early by
 * setting finished, and the state they leave decides which message finish sends.
 */
package app.player.progress2;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.Process;

import kotlin.NoWhenBranchMatchedException;

import app.media2.ListFactory;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData;
import com.pelnodor.luma.tools.player.exceptions.PlayerException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.media.muxer.FileMuxer;
import app.playback4.PlaybackMessageHandler;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import app.player.state.ErrorState;
import app.player.state.Idle;
import app.player.state.PlayerStateHolder;
import app.player.state.Playing;
import audio.track.AudioTrackInfo;

public final class ReverseTranscoder2 extends PlayerStateHolder implements Runnable {

    /**
     * The first track of media whose trackIndex equals trackId, chosen in the constructor; its
     * sample rate, channel count and language shape the encoder format, the timestamps and the
     * muxer track.
     */
    public final AudioTrackInfo audioTrack;
    /**
     * Channel count used both to read the PCM file and to configure the encoder, capped at two: a
     * 6-channel source gives 2, and a mono source stays 1. One frame is 2 * channelCount bytes.
     */
    public final int channelCount;
    /**
     * Number of tracks the muxer should hold before this track is added; transcode polls
     * muxer.trackCount for it when the first output format arrives.
     */
    public final int minQueued;
    /**
     * Looper handed to the PlaybackMessageHandler that run creates.
     */
    public final Looper looper;
    public final String filePath;
    public final VideoAudioMediaData media;
    public final int trackId;
    public final FileMuxer muxer;
    public final ProgressHandler handler;
    /**
     * PCM bytes queued to the encoder so far; input presentation times are derived from it, so the
     * file's last chunk gets timestamp 0 and later chunks get growing timestamps.
     */
    public int writtenBytes;
    /**
     * Muxer track index returned by addTrack, used for every writeSample call.
     */
    public int trackIndex;
    public MediaCodec encoder;
    /**
     * Shared by both directions: dequeueOutputBuffer fills it for output, and the input path
     * stores each queued chunk's size and presentation time in it.
     */
    public MediaCodec.BufferInfo bufferInfo;
    public RandomAccessFile file;
    /**
     * Stop flag for the transcode loop, set by onEnter, by onExit or by the loop itself; volatile
     * so a write made on another thread is seen by the loop.
     */
    public volatile boolean finished;

    /**
     * With no matching track it throws NoSuchElementException, so a built instance always has an
     * audioTrack.
     */
    public ReverseTranscoder2(Looper parentLooper,
                              String filePath,
                              VideoAudioMediaData media,
                              int minQueued,
                              int trackId,
                              FileMuxer audioMuxer,
                              ProgressHandler handler) {
        this.looper = parentLooper;
        this.filePath = filePath;
        this.media = media;
        this.minQueued = minQueued;
        this.trackId = trackId;
        this.muxer = audioMuxer;
        this.handler = handler;
        AudioTrackInfo matchingTrack = null;
        for (AudioTrackInfo track : media.getAudioTrackList()) {
            if (track.trackIndex == trackId) {
                matchingTrack = track;
                break;
            }
        }
        if (matchingTrack == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        this.audioTrack = matchingTrack;
        this.channelCount = Math.min(2, audioTrack.channelCount);
    }

    /**
     * Sets the state to PLAYING and raises finished, so a running transcode leaves its loop at the
     * next check, and finish then sends the completion message.
     */
    @Override
    public final void onEnter() {
        this.state = Playing.PLAYING;
        this.finished = true;
    }

    /**
     * Sets the state to IDLE and raises finished; run turns an Idle state after transcode into
     * PAUSED, so finish then sends the pause message.
     */
    @Override
    public final void onExit() {
        this.state = Idle.IDLE;
        this.finished = true;
    }

    /**
     * Must run before transcode. When the media reports no positive audio bitrate, 320000 bit/s is
     * used. Only an IOException from codec creation becomes a MediaEncoderError; a failure in
     * configure or start propagates as is, and run wraps it as a ReverseTranscoderError.
     */
    public final void startEncoder() throws PlayerException {
        int audioBitrate = media.getAudioBitrate() > 0 ? media.getAudioBitrate() : 320000;
        // The sample rate is capped at 48000, as the decode pass resamples sources above 48 kHz to
        // 48000; presentation times are computed from the same capped rate.
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE_AUDIO, Math.min(audioTrack.sampleRateHz, 48000), channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, 2);
        format.setInteger(MediaFormat.KEY_BIT_RATE, audioBitrate);
        try {
            MediaCodec codec = MediaCodec.createEncoderByType(MIME_TYPE_AUDIO);
            Intrinsics.checkNotNullExpressionValue(codec, "createEncoderByType(AUDIO_MIME_TYPE)");
            this.encoder = codec;
            this.encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            bufferInfo = new MediaCodec.BufferInfo();
        } catch (IOException e) {
            throw new PlayerException.MediaEncoderError("Error init encoder of mimeType=audio/mp4a-latm, " + e.getMessage());
        }
        this.encoder.start();
    }

    /**
     * Runs from run's finally block, so it also runs after a failure in startEncoder, when encoder
     * or file may still be null. Pending progress messages are removed first. The final state then
     * picks the message: PAUSED sends WHAT_PAUSE, an ErrorState sends WHAT_ERROR with its error,
     * PLAYING sends WHAT_COMPLETE, IDLE sends nothing, and any other state throws.
     */
    public final void finish() {
        try {
            this.handler.removeMessages(WHAT_PROGRESS_UPDATE);
            MediaCodec mediaCodec = encoder;
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            if (file != null) {
                file.close();
            }
            com.bumptech.glide.c_2 state = this.state;
            if (Intrinsics.areEqual(state, Playing.PAUSED)) {
                handler.sendMessage(handler.obtainMessage(WHAT_PAUSE));
            } else if (state instanceof ErrorState) {
                handler.sendMessage(handler.obtainMessage(WHAT_ERROR, ((ErrorState) state).error));
            } else if (Intrinsics.areEqual(state, Playing.PLAYING)) {
                handler.sendMessage(handler.obtainMessage(WHAT_COMPLETE));
            } else if (!Intrinsics.areEqual(state, Idle.IDLE)) {
                throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Each pass of the outer loop drains encoder output until nothing is ready and then feeds at
     * most one input chunk. Every dequeue uses a zero timeout, so input and output alternate
     * without blocking. If encoder, bufferInfo or file is unset, the Kotlin checks throw an
     * uninitialized-property exception, and the throw null after each one is never reached.
     */
    public final void transcode() {
        try {
            file = new RandomAccessFile(new File(filePath), "r");
            // Empty until the first input buffer's capacity is known. bytesRead holds this array's
            // length, not a count of bytes read from the file.
            byte[] buffer = new byte[0];

            // Wait at most 1700 ms while the muxer is still active
            long timeout = System.currentTimeMillis();
            // The empty body re-polls without sleeping, and transcoding goes on after the timeout
            // even if the muxer is still active.
            while (muxer.active && System.currentTimeMillis() - timeout <= 1700L) {
            }

            int bytesRead = 0;
            // -1 means the file length has not been read yet; after that, position is the offset
            // where the next chunk ends, falling toward 0.
            long position = -1L;
            // inputDone stops further input once end of stream has been queued; outputDone records
            // that the encoder has emitted its end-of-stream buffer.
            boolean inputDone = false;
            boolean outputDone = false;
            // Outer loop runs until onEnter/onExit sets finished or the file start has been read
            // and the encoder has output end of stream.
            while (!finished) {
                boolean copyFromDecoder = true;
                while (copyFromDecoder) {
                    MediaCodec mediaCodec = encoder;
                    if (mediaCodec == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("encoder");
                        throw null;
                    }
                    MediaCodec.BufferInfo info = bufferInfo;
                    if (info == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                        throw null;
                    }
                    // With a zero timeout this returns INFO_TRY_AGAIN_LATER at once when nothing
                    // is ready, and that result is what switches the pass over to feeding input.
                    int bufferIndex = mediaCodec.dequeueOutputBuffer(info, 0L);

                    // The output format is added only while the muxer is not started. A format
                    // change after start, and any other negative code except INFO_TRY_AGAIN_LATER,
                    // falls through and the drain loop simply continues.
                    if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && !muxer.started) {
                        int timeoutCount = 0;
                        // Waits up to 400 polls of 3 ms, about 1.2 s, for the muxer to hold
                        // minQueued tracks, then adds this track either way.
                        while (muxer.trackCount < minQueued && timeoutCount < 400) {
                            timeoutCount++;
                            Thread.sleep(3L);
                        }
                        MediaCodec mediaCodec2 = encoder;
                        if (mediaCodec2 != null) {
                            MediaFormat newFormat = mediaCodec2.getOutputFormat();
                            newFormat.setString("language", audioTrack.language);
                            trackIndex = muxer.addTrack(newFormat);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("encoder");
                            throw null;
                        }
                    } else if (bufferIndex >= 0) {
                        MediaCodec mediaCodec2 = encoder;
                        if (mediaCodec2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("encoder");
                            throw null;
                        }
                        ByteBuffer encodedBuffer = mediaCodec2.getOutputBuffer(bufferIndex);
                        if (encodedBuffer != null) {
                            MediaCodec.BufferInfo info2 = bufferInfo;
                            if (info2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                throw null;
                            }
                            // Codec config data has its size set to 0, so it is never written as a
                            // sample.
                            if ((info2.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                info2.size = 0;
                            }
                            info2 = bufferInfo;
                            if (info2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                throw null;
                            }
                            // Samples are written only after the muxer has started; buffers
                            // dequeued before then are released without being written.
                            if (info2.size != 0 && muxer.started) {
                                ((Buffer) encodedBuffer).position(info2.offset);
                                info2 = bufferInfo;
                                if (info2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                    throw null;
                                }
                                ((Buffer) encodedBuffer).limit(info2.offset + info2.size);
                                muxer.writeSample(trackIndex, encodedBuffer, bufferInfo);
                                long timeStampUsecs = bufferInfo.presentationTimeUs;
                                // Progress is the output timestamp divided by the audio duration:
                                // 2,500,000 µs of 10,000,000 µs gives 0.25. Timestamps count from
                                // the reversed start, so progress rises from 0 toward 1.
                                float progress = (float) timeStampUsecs / media.getAudioDurationUs();
                                handler.sendMessage(handler.obtainMessage(WHAT_PROGRESS_UPDATE, progress));
                            }

                            MediaCodec mediaCodec3 = encoder;
                            if (mediaCodec3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                throw null;
                            }
                            // Every dequeued output buffer is handed back to the codec, whether it
                            // was written or not.
                            mediaCodec3.releaseOutputBuffer(bufferIndex, false);
                            info2 = bufferInfo;
                            if (info2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                throw null;
                            }
                            // On end of stream this leaves only the inner drain loop. The outer
                            // loop ends once position has reached 0 and end of stream was output.
                            if ((info2.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                outputDone = true;
                                break;
                            }
                        }
                    } else if (bufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER)
                        copyFromDecoder = false;

                    // Обработка входящих данных
                    if (bufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER && !inputDone) {
                        MediaCodec mediaCodec1 = encoder;
                        if (mediaCodec1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("encoder");
                            throw null;
                        }
                        // If no input buffer is free, nothing is read on this pass and position
                        // stays put, so the same chunk is tried on the next pass.
                        int storeInputId = mediaCodec1.dequeueInputBuffer(0L);

                        if (storeInputId >= 0) {
                            MediaCodec mediaCodec2 = encoder;
                            if (mediaCodec2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                throw null;
                            }
                            ByteBuffer inputBuffer = mediaCodec2.getInputBuffer(storeInputId);
                            if (inputBuffer != null) {

                                int capacity = inputBuffer.capacity();
                                // The array is reallocated only when the capacity changes.
                                // bytesRead starts at 0, so the first buffer always allocates.
                                if (bytesRead != capacity) {
                                    buffer = new byte[capacity];
                                    bytesRead = capacity;
                                }

                                // The file is read backwards, one input buffer at a time
                                if (position == -1L) {
                                    RandomAccessFile f = file;
                                    if (f != null) {
                                        // The first chunk ends at the end of the file.
                                        position = f.length();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("file");
                                        throw null;
                                    }
                                }

                                // Steps back one chunk, clamped at 0. Near the start only the
                                // bytes before the previous position are read.
                                long newPosition = Math.max(0L, position - (long) bytesRead);
                                // Example: a 10000-byte file with 4096-byte buffers reads bytes
                                // 5904 to 9999, then 1808 to 5903, then 0 to 1807, after which
                                // position is 0. An empty file gives one 0-byte chunk followed by
                                // end of stream.
                                int chunkSize = (int) (position - newPosition);
                                position = newPosition;
                                RandomAccessFile randomAccessFile = file;
                                if (randomAccessFile != null) {
                                    randomAccessFile.seek(position);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("file");
                                    throw null;
                                }

                                RandomAccessFile randomAccessFile2 = file;
                                if (randomAccessFile2 != null) {
                                    // Only the bytes of this chunk are read.
                                    randomAccessFile2.readFully(buffer, 0, chunkSize);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("file");
                                    throw null;
                                }

                                // Process the audio data
                                // Calculate presentation time
                                long presentationTimeUs = (long) (writtenBytes / 2.0 / channelCount * 1000000 / Math.min(audioTrack.sampleRateHz, 48000));
                                // Bytes are decoded as little-endian 16-bit samples; a trailing
                                // partial frame is ignored.
                                int buffers2 = chunkSize / 2 / channelCount * channelCount;
                                // The presentation time above counts only the bytes queued before
                                // this chunk, so the first chunk gets 0. In stereo at 48000 Hz,
                                // after one 4096-byte chunk the next gets 4096/2/2 = 1024 frames,
                                // and 1024 * 1000000 / 48000 truncates to 21333 µs. buffers2
                                // counts the samples of whole frames only: 4098 bytes in stereo
                                // give 2048 samples.
                                short[] samples = new short[buffers2];

                                // The cast to short restores the sign, so a high byte of 0x80 with
                                // a low byte of 0x00 gives -32768.
                                for (int i = 0; i < buffers2; ++i) {
                                    int index = i * 2;
                                    int lo = buffer[index] & 255;
                                    int hi = (buffer[index + 1] & 255) << 8;
                                    samples[i] = (short) (lo | hi);
                                }

                                // Reverse the frame order, keeping the channel order within each frame
                                if (buffers2 != 0) {
                                    short[] samplesReversed = new short[buffers2];
                                    int lastIndex = buffers2 - 1;
                                    IntIterator iterator = new IntRange(0, lastIndex).iterator();
                                    while (iterator.hasNext()) {
                                        int k = iterator.nextInt();
                                        // Frame f, channel c moves to frame (frames - 1 - f),
                                        // channel c. For stereo samples L0 R0 L1 R1 (lastIndex 3),
                                        // k=0 goes to 2, k=1 to 3, k=2 to 0 and k=3 to 1, giving
                                        // L1 R1 L0 R0. With one channel the index reduces to
                                        // lastIndex - k.
                                        samplesReversed[lastIndex - k - (channelCount - 1) + 2 * (k % channelCount)] = samples[k];
                                    }
                                    samples = samplesReversed;
                                }

                                // Chunks come from the end of the file and each chunk's frames are
                                // reversed, so the whole stream comes out backwards.
                                ByteBuffer byteBuffer = ListFactory.toByteBuffer(samples);

                                ((Buffer) inputBuffer).clear();
                                // clear resets the position to 0 and the limit to the capacity, so
                                // the put starts at offset 0, which matches the offset given to
                                // queueInputBuffer.
                                inputBuffer.put(byteBuffer);

                                MediaCodec.BufferInfo info4 = bufferInfo;
                                if (info4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                    throw null;
                                }

                                info4.presentationTimeUs = presentationTimeUs;
                                // writtenBytes advances by the bytes read for this chunk.
                                writtenBytes += chunkSize;
                                info4.size = byteBuffer.limit();
                                MediaCodec mediaCodec4 = encoder;
                                if (mediaCodec4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                    throw null;
                                }

                                MediaCodec.BufferInfo info5 = bufferInfo;
                                if (info5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                    throw null;
                                }

                                // Flags 0 marks ordinary data; end of stream is signalled
                                // separately below.
                                mediaCodec4.queueInputBuffer(storeInputId, 0, info5.size, info5.presentationTimeUs, 0);
                            }
                        }

                        // position reaches 0 only after the chunk at the file start has been
                        // queued. signalEndOfInputStream is tried first. If it throws, an empty
                        // input buffer flagged BUFFER_FLAG_END_OF_STREAM is queued instead; if no
                        // buffer is free, inputDone stays false and a later pass tries again.
                        if (position == 0L) {
                            try {
                                MediaCodec mediaCodec2 = encoder;
                                if (mediaCodec2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                    throw null;
                                }
                                mediaCodec2.signalEndOfInputStream();
                                inputDone = true;
                            } catch (Exception e) {
                                MediaCodec mediaCodec2 = encoder;
                                if (mediaCodec2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                    throw null;
                                }
                                int inputBufferIndex = mediaCodec2.dequeueInputBuffer(0L);
                                if (inputBufferIndex >= 0) {
                                    MediaCodec mediaCodec3 = encoder;
                                    if (mediaCodec3 != null) {
                                        MediaCodec.BufferInfo info3 = bufferInfo;
                                        if (info3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bufferInfo");
                                            throw null;
                                        }
                                        // The end-of-stream buffer reuses the presentation time
                                        // last stored in bufferInfo.
                                        mediaCodec3.queueInputBuffer(inputBufferIndex, 0, 0, info3.presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                        inputDone = true;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("encoder");
                                        throw null;
                                    }
                                }
                            }
                        }

                    }
                }

                // Both conditions are needed: position 0 alone means input is exhausted, but the
                // encoder may still hold output that has not been written.
                if (position == 0L && outputDone) {
                    finished = true;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void run() {
        this.player = new PlaybackMessageHandler(this, this.looper);

        // Устанавливаем высокий приоритет для потока
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        try {
            this.startEncoder();
            this.transcode();
            // onExit leaves the state Idle, and turning it into PAUSED makes finish report a pause
            // instead of sending nothing.
            if (this.state instanceof Idle) {
                this.state = Playing.PAUSED;
            }
        } catch (Exception e) {
            // Any other Exception, including an IOException passed through rethrow, is wrapped in
            // a ReverseTranscoderError that keeps only its message.
            this.state = e instanceof PlayerException ? new ErrorState((PlayerException) e)
                    : new ErrorState(new PlayerException.ReverseTranscoderError(e.getMessage()));
        } finally {
            this.finish();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final String MIME_TYPE_AUDIO = "audio/mp4a-latm";
    /**
     * Codes of the messages sent through handler: progress carries a float fraction, error carries
     * the ErrorState's error, and pause and complete carry nothing.
     */
    private static final int WHAT_COMPLETE = 2;
    private static final int WHAT_ERROR = 3;
    private static final int WHAT_PAUSE = 1;
    private static final int WHAT_PROGRESS_UPDATE = 0;
}
