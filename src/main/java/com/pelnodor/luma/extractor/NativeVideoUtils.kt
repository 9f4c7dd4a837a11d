/*
 * JNI bindings into native-lib for video demuxing, with the same extractor calls as the audio
 * bindings but no codec functions. Every call after createVideoMediaExtractor takes the Long
 * handle it returned.
 */
package com.pelnodor.luma.extractor

import com.pelnodor.luma.extractor.entity.VideoMediaFormat

import java.io.FileDescriptor
import java.nio.ByteBuffer

internal object NativeVideoUtils {

    init {
        System.loadLibrary("native-lib")
    }

    external fun createVideoMediaExtractor(): Long
    external fun setDataSource(
        nativeObject: Long,
        fileDescriptor: FileDescriptor,
        offset: Long,
        length: Long,
    ): Boolean

    // Track utils
    external fun selectTrack(nativeObject: Long, trackIndex: Int)
    external fun getTrackCount(nativeObject: Long): Int
    /**
     * Unlike the audio variant this can return null, so callers must handle a track whose format
     * the native side could not produce.
     */
    external fun getTrackFormat(nativeObject: Long, trackIndex: Int): VideoMediaFormat?

    // SampleData
    external fun advance(nativeObject: Long): Boolean
    external fun seekTo(nativeObject: Long, positionUs: Long, seekMode: Int): Int
    external fun getSampleFlags(nativeObject: Long): Int
    external fun getSampleTime(nativeObject: Long): Long
    external fun getSampleTrackIndex(nativeObject: Long): Int
    external fun readSampleData(nativeObject: Long, buffer: ByteBuffer, capacity: Int): Int

    // release
    external fun destroyVideoMediaExtractor(nativeObject: Long)
    external fun releaseAVFormatContext(nativeObject: Long)
}
