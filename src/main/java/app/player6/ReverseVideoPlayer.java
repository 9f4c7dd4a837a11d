/*
 * Plays a video backward on top of ReverseTranscoder by feeding the decoder one sample per
 * renderFrame call, from the last sample toward the start. transcodeFrames finds the last sample's
 * time and seeks to it. renderFrame then reads the sample at the current position, stamps it with
 * its distance from that last sample, and seeks one frame duration further back. Until
 * transcodeFrames sets up the three fields, renderFrame only sends end of stream.
 */
package app.player6;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.os.Looper;

import app.media.muxer.FileMuxer;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import kotlin.math.MathKt;
import luma.media.VideoCodec;
import video.transcode.ReverseTranscoder;

import java.util.Map;

public final class ReverseVideoPlayer extends ReverseTranscoder {

    /**
     * Time of the last sample found by transcodeFrames, the origin of the reversed timeline; -1
     * before any pass.
     */
    public long lastSampleTime = -1L;
    /**
     * Frames stepped back so far; the next seek target is lastSampleTime minus this many frame
     * durations.
     */
    public int  seekCount;
    /**
     * Long.MIN_VALUE means no walk is active, and renderFrame then ends the stream.
     */
    public long pendingSeekTime = Long.MIN_VALUE;

    public ReverseVideoPlayer(
                                               final Context context,
                                               final boolean            isOesTexture,
                                               final Looper                        looper,
                                               final Map
                                                                          shaderCodeMap,
                                               final String                                         uriString,
                                               final FileMuxer                    muxer,
                                               final VideoCodec outputMimeType,
                                               final float                                               frameDurationMs,
                                               final PlayerHandler
                                                                          pipelineErrorListener) {
        super(context, isOesTexture, looper, shaderCodeMap, ExtractorType.Native,
                uriString, .0f, muxer, outputMimeType, frameDurationMs,
                pipelineErrorListener);
    }

    @Override
    public final void renderFrame() {
        final var index = getDecoder().dequeueInputBuffer(decoderTimeoutUs);
        if (index >= 0) {
            if (pendingSeekTime > Long.MIN_VALUE) {
                final var inputBuffer = getDecoder().getInputBuffer(index);
                if (inputBuffer != null) {
                    final var sampleSize = getExtractor().readSampleData(inputBuffer, 0);
                    // An empty read hands the buffer back empty but still moves the seek position
                    // back, so one gap cannot stall the loop.
                    if (sampleSize > 0) {
                        // Example: with lastSampleTime 10,000,000 µs and a sample at 9,966,667,
                        // the decoder gets 33,333, so the last sample plays first, at 0.
                        final var presentationTimeUs = lastSampleTime - getExtractor().getSampleTime();
                        getDecoder().queueInputBuffer(
                                index, 0, sampleSize,
                                presentationTimeUs,
                                getExtractor().getSampleFlags()
                        );
                    }
                    else {
                        getDecoder().queueInputBuffer(index, 0, 0, 0, 0);
                    }
                    seekCount++;
                    // Example: frameDurationUs 33,333 and seekCount 2 give a target of 9,933,334
                    // from 10,000,000.
                    final var instant = lastSampleTime - seekCount * frameDurationUs;
                    pendingSeekTime = MathKt.roundToLong(instant);
                    // Targets above 1000 keep the walk going, targets from -1000 to 1000 have
                    // reached the start, and lower targets end the walk.
                    if (pendingSeekTime > 1000L) {
                        getExtractor().seekTo(pendingSeekTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    }
                    else if (-1000L <= pendingSeekTime && pendingSeekTime < 1001L) {
                        // Near the start: read the first sample once more, then finish
                        pendingSeekTime = -1001L;
                        getExtractor().seekTo(0L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    }
                    else {
                        // Past the start, so the next renderFrame sends end of stream.
                        pendingSeekTime = Long.MIN_VALUE;
                    }
                }
            }
            else {
                // No walk is active: an empty end-of-stream buffer lets the decoder drain, and
                // isCancelled is raised.
                getDecoder().queueInputBuffer(
                        index, 0, 0, 0,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                );
                isCancelled = true;
            }
        }
    }

    @Override
    public final boolean transcodeFrames() {
        seekCount = 0;
        // Starting three frame durations before the end keeps the forward scan below short.
        getExtractor().seekTo(
                durationUs - (long) (3 * frameDurationUs),
                MediaExtractor.SEEK_TO_CLOSEST_SYNC
        );
        // getSampleTime is -1 past the last sample, so the loop leaves lastSampleTime on the final
        // sample's time.
        while (getExtractor().getSampleTime() > 0) {
            lastSampleTime = getExtractor().getSampleTime();
            if (!getExtractor().advance()) {
                break;
            }
        }
        // The walk begins at the last sample itself, which the first renderFrame stamps with time
        // 0.
        pendingSeekTime = lastSampleTime;
        getExtractor().seekTo(lastSampleTime, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        return super.transcodeFrames();
    }
}
