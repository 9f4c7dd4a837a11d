/*
 * JNI bindings into native-lib for audio demuxing and decoding. Native extractor and codec
 * instances live only on the native side. Kotlin code reaches them through the Long handles
 * returned by createAudioMediaExtractor and createAudioCodec, and every other call takes one of
 * those handles as its first argument until the matching destroy function is called.
 * getCodecParamsPtr links the two halves: its result is the pointer that createAudioCodec takes.
 * The codec is then configured and started before buffers are queued and dequeued.
 */
package com.pelnodor.luma.extractor

import com.pelnodor.luma.extractor.entity.AudioMediaFormat
import com.pelnodor.luma.extractor.entity.DequeueResult

import java.io.FileDescriptor
import java.nio.ByteBuffer

internal object NativeAudioUtils {
    init {
        // The init block runs on first access to the object, so the library is loaded before any
        // external function executes. NativeVideoUtils loads the same library.
        System.loadLibrary("native-lib")
    }

    external fun createAudioMediaExtractor(): Long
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
     * The returned AudioMediaFormat is constructed by the native side, which is why that class is
     * kept from shrinking.
     */
    external fun getTrackFormat(nativeObject: Long, trackIndex: Int): AudioMediaFormat

    // SampleData
    external fun advance(nativeObject: Long): Boolean
    external fun seekTo(nativeObject: Long, positionUs: Long, seekMode: Int): Int
    external fun getSampleFlags(nativeObject: Long): Int
    external fun getSampleTime(nativeObject: Long): Long
    external fun getSampleTrackIndex(nativeObject: Long): Int
    /**
     * The returned Int is the native result for the read, and capacity bounds how much of the
     * buffer it may fill.
     */
    external fun readSampleData(nativeObject: Long, buffer: ByteBuffer, capacity: Int): Int
    external fun getCodecParamsPtr(nativeObject: Long): Long

    // release
    external fun destroyAudioMediaExtractor(nativeObject: Long)

    // Codec
    external fun createAudioCodec(codecParamsPtr: Long): Long
    external fun configureAudioCodec(codecObject: Long)
    external fun startAudioCodec(codecObject: Long)
    external fun destroyAudioCodec(codecObject: Long)

    // CodecInputBuffer
    external fun dequeueAudioCodecInputBuffer(codecObject: Long, timeOutUs: Long): Int
    external fun getAudioCodecInputBuffer(codecObject: Long, decoderBufferId: Int): ByteBuffer
    external fun queueAudioCodecInputBuffer(
        codecObject: Long,
        bufferIndex: Int,
        offset: Int,
        size: Int,
        presentationTimeUs: Long,
        flags: Int,
    )

    // OutputBuffer
    external fun dequeueAudioCodecOutputBuffer(
        codecObject: Long,
        offset: Int,
        size: Int,
        presentationTimeUs: Long,
        flags: Int,
        timeoutUs: Long,
    ): DequeueResult

    /**
     * outBufferId is the id carried in a DequeueResult, and the same id is later passed to
     * releaseAudioCodecOutputBuffer to hand the buffer back.
     */
    external fun getAudioCodecOutputBuffer(codecObject: Long, outBufferId: Int): ByteBuffer
    external fun releaseAudioCodecOutputBuffer(codecObject: Long, outBufferId: Int, render: Boolean)
}
