package media.extractor;

import android.content.Context;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Abstraction over a media sample source; implementations read one selected track's samples in
 * order and report each sample's time and flags.
 */
public interface SampleExtractor {
    void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException;
    int getSampleFlags();
    int getTrackCount();

    long getSampleTime();
    void seekTo(long seekSample, int seekSampleProvenance);

    MediaFormat getTrackFormat(int track);

    void selectTrack(int index);

    int readSampleData(ByteBuffer buffer, int offset);
    boolean advance();
    /**
     * Separate advance step used by the Ffmpeg-backed path alongside the plain advance.
     */
    boolean ffmpegAdvance();

    void release();

    long getCodecParamsPtr();

    float getFrameRateBySampleTime();

    long getExactDurationMs(Float frameRate);

    /** Track of the current sample, -1 when there is none (what MediaExtractor answers then). */
    default int getSampleTrackIndex() {
        return -1;
    }

    /** Frees the ffmpeg format context of the video; extractors without one have nothing to free. */
    default void releaseVideoExtractorAVFormatContext() {
    }
}
