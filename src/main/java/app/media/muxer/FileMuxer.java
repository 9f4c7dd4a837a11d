package app.media.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.ByteBuffer;

/**
 * Wraps MediaMuxer and starts it only once the expected number of tracks has been added.
 */
public final class FileMuxer {
    public final int expectedTrackCount;
    public volatile boolean active;

    public MediaMuxer muxer;
    public int trackCount;
    public boolean started;
    /** Cleared by VideoTranscoder for an audio-only file; nothing here reads it (the track count already says so). */
    public boolean hasVideoTrack = true;

    public FileMuxer(File file, int trackCount) {
        Intrinsics.checkNotNullParameter(file, "outputFile");
        this.active = true;
        this.expectedTrackCount = trackCount;

        try {
            // On failure the constructor throws, so muxer is never left null.
            this.muxer = new MediaMuxer(file.toString(), 0);
        } catch (Exception exception) {
            Log.e("lf.a", "Muxer creation error");
            throw new IllegalStateException("Muxer creation error", exception);
        }
    }

    public FileMuxer(FileDescriptor fileDescriptor, int trackCount) {
        this.active = true;
        this.expectedTrackCount = trackCount;

        try {
            this.muxer = new MediaMuxer(fileDescriptor, 0);
        } catch (Exception exception) {
            Log.e("lf.a", "Muxer creation error");
            throw new IllegalStateException("Muxer creation error", exception);
        }
    }


    public final synchronized int addTrack(MediaFormat format) {
        final int trackID = muxer.addTrack(format);

        // The muxer starts once every expected track has been added.
        ++trackCount;
        // Samples must not be written before this start; an extra addTrack after it goes to a
        // started muxer.
        if (trackCount == this.expectedTrackCount) {
            this.muxer.start();
            this.started = true;
        }

        return trackID;
    }

    /**
     * Stops the muxer only if it was started, and always releases it, even when it was never
     * started or stopping fails.
     */
    public final void stopAndRelease() {
        try {
            if (started) {
                started = false;
                muxer.stop();
            }
        } catch (Exception exception) {
            Log.e("lf.a", "Muxer release error");
        }

        try {
            muxer.release();
            trackCount = 0;
        } catch (Exception exception) {
            Log.e("lf.a", "Muxer release error");
        }
    }

    /**
     * Synchronized with addTrack so writes from several threads do not interleave with setup.
     */
    public final synchronized void writeSample(int trackID, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) {
        Intrinsics.checkNotNullParameter(bufferInfo, "bufferInfo");
        muxer.writeSampleData(trackID, byteBuf, bufferInfo);
    }
}
