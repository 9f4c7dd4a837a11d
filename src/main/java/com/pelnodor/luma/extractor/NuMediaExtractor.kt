/*
 * Adapts Android's MediaExtractor to the SampleExtractor interface, passing most calls straight
 * through to one shared extractor. It adds two estimates made by walking samples: a frame rate
 * from sample-time spacing and a duration in milliseconds from the last sample's time. Both move
 * the read position, so setDataSource and selectTrack must come first. getFrameRateBySampleTime
 * seeks back to the start when done, while getExactDurationMs leaves the extractor at the end of
 * the track.
 */
package com.pelnodor.luma.extractor

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri


import formatting.AudioFormatter

import media.extractor.SampleExtractor

import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.roundToLong

class NuMediaExtractor : SampleExtractor {

    val extractor = MediaExtractor()

    override fun getSampleTrackIndex(): Int = extractor.sampleTrackIndex

    @Throws(IOException::class)
    override fun setDataSource(context: Context, uri: Uri, headers: Map<String?, String?>?) {
        extractor.setDataSource(context, uri, headers)
    }

    override fun selectTrack(index: Int) = extractor.selectTrack(index)

    override fun getTrackFormat(trackIndex: Int): MediaFormat = extractor.getTrackFormat(trackIndex)
    override fun getCodecParamsPtr(): Long {
        TODO("Not implemented")
    }

    override fun getTrackCount(): Int = extractor.trackCount

    override fun advance(): Boolean = extractor.advance()
    override fun ffmpegAdvance(): Boolean {
        TODO("Not implemented")
    }

    override fun seekTo(to: Long, mode: Int) = extractor.seekTo(to, mode)
    override fun getSampleFlags() = extractor.sampleFlags

    override fun getSampleTime() = extractor.sampleTime

    override fun readSampleData(byteBuf: ByteBuffer, offset: Int): Int =
        extractor.readSampleData(byteBuf, offset)

    override fun release() = extractor.release()

    override fun releaseVideoExtractorAVFormatContext() {
        TODO("Not implemented")
    }

    override fun getFrameRateBySampleTime(): Float {
        val extractor = extractor
        val sampleTimeList = mutableListOf<Long>()
        // Collects at most 22 sample times. One time is added per pass, and the loop stops once
        // the list reaches 22 entries or advance fails. At least one time is always added.
        do {
            sampleTimeList.add(extractor.sampleTime)
        } while (extractor.advance() && sampleTimeList.size <= 21)

        // Sample times need not arrive in increasing order, so the smallest one is taken as the
        // origin and the lists below are sorted.
        val firstSampleTimeUs = sampleTimeList.minOrNull() ?: 0L
        val fps: Float = when {
            // With only one sample fall back to 30fps
            sampleTimeList.size == 1 -> 30f
            // Check the sample at index 17 to tell the frame rate.
            // 30fps gives us time between frames == 33ms == 33000us
            // 24fps gives us time between frames == 42ms == 42000us
            sampleTimeList.size > 21 -> {
                // With 22 samples, the 18th sorted offset spans 17 frame intervals, so fps =
                // 17,000,000 / offset. For example, an offset of 566,661 us gives about 30.0.
                sampleTimeList.sorted()
                    .map { it - firstSampleTimeUs }[17]
                    .let { (17000000.0 / it).toFloat() }
            }

            else -> {
                // With fewer samples the whole span of samples is used
                val numberOfSuite = sampleTimeList.size - 1
                // 10^6 = 1000000
                val microsInOneSecond = 1000000.0
                // n samples span n - 1 intervals. For example, 5 samples whose last offset is
                // 133,332 us give 4,000,000 / 133,332 ≈ 30.0 fps.
                val timeTakenInMicroSecond =
                    microsInOneSecond * numberOfSuite
                val totalDuration = (
                    sampleTimeList.sorted()
                        .map { it - firstSampleTimeUs }
                ).last()

                (timeTakenInMicroSecond / totalDuration).toFloat()
            }
        }

        // Rewinds so that later reads start from the beginning again after the scan consumed
        // samples.
        extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)

        return when {
            // Only rates from 23.9 to 24.0 inclusive, such as 23.976, pass 3 as the first
            // argument. Every other rate, such as 24.01 or 30, passes 2.
            fps in 23.9f..24.0f -> AudioFormatter.formatFrameRate(3, fps)
            else -> AudioFormatter.formatFrameRate(2, fps)
        }
    }

    override fun getExactDurationMs(frameRate: Float?): Long {
        val extractor = extractor
        val fps: Float = frameRate ?: 0f
        // The format comes from the track of the current sample, so a track must already be
        // selected and positioned on a sample.
        val trackInd = extractor.sampleTrackIndex
        val format = extractor.getTrackFormat(trackInd)

        // fps 30 = 1000/30 = 33.33ms, fps 24 = 1000/24 = 41.66ms
        val endThreshold = if (fps > 0) {
            (1000f / fps).roundToLong()
        } else {
            (1000f / 30f).roundToLong()
        }

        // Long.MAX_VALUE stands in when the format has no duration key. The seek below then lands
        // on the last sync sample, and the fallback branch checks for this value.
        val durationUs = format.getLong(MediaFormat.KEY_DURATION, Long.MAX_VALUE)

        // Seek to get the last sample
        extractor.seekTo(durationUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        var presentationTimeUs = extractor.sampleTime

        return if (presentationTimeUs != -1L) {
            // Walks forward from the last sync sample to the end of the track, keeping the largest
            // time, because later samples can carry earlier timestamps.
            while (extractor.advance()) {
                val sampleTimeUs = extractor.sampleTime
                // A -1 time is skipped so it never replaces the running maximum.
                if (sampleTimeUs == -1L) {
                    continue
                }
                presentationTimeUs = maxOf(presentationTimeUs, sampleTimeUs)
            }

            val roundedDuration = (presentationTimeUs / 1000.0).roundToLong()
            // One frame interval is added because the last timestamp marks where that frame
            // starts. For example, a last sample at 9,966,667 us at 30 fps gives 9,967 + 33 =
            // 10,000 ms.
            endThreshold + roundedDuration
        } else {
            // No sample was found, so the container duration converted to ms is used, or just one
            // frame interval when that is also missing.
            if (durationUs != Long.MAX_VALUE) {
                durationUs / 1000
            } else {
                endThreshold
            }
        }
    }
}
