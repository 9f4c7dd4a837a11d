/*
 * Feeds a video's samples to the decoder in forward file order, on top of ReverseTranscoder.
 * transcodeFrames rewinds the extractor to the start and then runs the superclass pass. Each
 * renderFrame call moves at most one sample into a decoder input buffer, and at the end of the
 * data it queues an end-of-stream buffer and sets isCancelled.
 */
package app.player6;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.os.Looper;

import app.media.muxer.FileMuxer;
import com.pelnodor.luma.extractor.entity.ExtractorType;
import luma.media.VideoCodec;
import video.transcode.ReverseTranscoder;

import java.util.Map;

public final class KeyFrameVideoPlayer extends ReverseTranscoder {

    public KeyFrameVideoPlayer(
        final Context context,
        final boolean         isOesTexture,
        final Looper looper,
        final Map
                   shaderCodeMap,
              final ExtractorType     videoExtractorType,
        final String                       uriString,
        final float                        frameDurationMs,
        final FileMuxer muxer,
        final VideoCodec outputMimeType,
              final PlayerHandler
            pipelineErrorListener) {
        super(context, isOesTexture, looper, shaderCodeMap, videoExtractorType,
                uriString, frameDurationMs, muxer, outputMimeType,
                0.003f, pipelineErrorListener
        );
    }

    @Override
    public final void renderFrame() {
        // A negative index means no input buffer freed up within decoderTimeoutUs, so nothing is
        // fed on this call.
        final int index = getDecoder().dequeueInputBuffer(decoderTimeoutUs);
        if (index >= 0) {
            final var inputBuffer = getDecoder().getInputBuffer(index);
            if (inputBuffer != null) {
                final int sampleSize = getExtractor().readSampleData(inputBuffer, 0);
                // readSampleData returns -1 once no sample is left.
                if (sampleSize >= 0) {
                    getDecoder().queueInputBuffer(
                            index, 0, sampleSize,
                            getExtractor().getSampleTime(),
                            getExtractor().getSampleFlags()
                    );
                    // Each sample keeps its own time and flags; advancing readies the next call.
                    getExtractor().advance();
                }
                else {
                    // An empty buffer flagged end-of-stream lets the decoder drain its last
                    // frames.
                    getDecoder().queueInputBuffer(
                            index, 0, 0, 0,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    );
                    isCancelled = true;
                }
            }
        }
    }

    @Override
    public final boolean transcodeFrames() {
        // Seeking to the sync frame at or before 0 makes decoding start from a key frame.
        getExtractor().seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        return super.transcodeFrames();
    }
}
