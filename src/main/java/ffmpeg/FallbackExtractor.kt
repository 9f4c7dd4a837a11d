package ffmpeg

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.pelnodor.luma.extractor.NativeAudioUtils
import com.pelnodor.luma.extractor.NativeVideoUtils
import media.extractor.SampleExtractor
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.math.roundToLong

/**
 * The FFmpeg extractor of the native library, tried for files the platform and ExoPlayer
 * extractors can't read. [mediaType] 0 opens the audio extractor (NativeAudioUtils), 1 the video
 * extractor (NativeVideoUtils). Track -1 in getTrackFormat means the selected track.
 */
class FallbackExtractor(private val mediaType: Int) : SampleExtractor {

    private val isVideo = mediaType == 1

    private val nativeObject: Long =
        if (isVideo) NativeVideoUtils.createVideoMediaExtractor() else NativeAudioUtils.createAudioMediaExtractor()

    /** Kept open while the native side reads from its descriptor; closed in release. */
    private var fileDescriptor: ParcelFileDescriptor? = null

    @Throws(IOException::class)
    override fun setDataSource(context: Context, uri: Uri, headers: Map<String, String>?) {
        val descriptor = context.contentResolver.openFileDescriptor(uri, "r")
            ?: throw IOException("Can't open $uri")
        fileDescriptor = descriptor
        val isOpened = if (isVideo) {
            NativeVideoUtils.setDataSource(nativeObject, descriptor.fileDescriptor, 0L, descriptor.statSize)
        } else {
            NativeAudioUtils.setDataSource(nativeObject, descriptor.fileDescriptor, 0L, descriptor.statSize)
        }
        if (!isOpened) throw IOException("FFmpeg can't read $uri")
    }

    override fun getSampleFlags(): Int =
        if (isVideo) NativeVideoUtils.getSampleFlags(nativeObject) else NativeAudioUtils.getSampleFlags(nativeObject)

    override fun getTrackCount(): Int =
        if (isVideo) NativeVideoUtils.getTrackCount(nativeObject) else NativeAudioUtils.getTrackCount(nativeObject)

    override fun getSampleTime(): Long =
        if (isVideo) NativeVideoUtils.getSampleTime(nativeObject) else NativeAudioUtils.getSampleTime(nativeObject)

    override fun seekTo(seekSample: Long, seekSampleProvenance: Int) {
        if (isVideo) {
            NativeVideoUtils.seekTo(nativeObject, seekSample, seekSampleProvenance)
        } else {
            NativeAudioUtils.seekTo(nativeObject, seekSample, seekSampleProvenance)
        }
    }

    /** The native format as a MediaFormat with the keys the callers read. */
    override fun getTrackFormat(track: Int): MediaFormat {
        return if (isVideo) {
            val format = NativeVideoUtils.getTrackFormat(nativeObject, track)
                ?: throw IllegalStateException("No video format for track $track")
            MediaFormat.createVideoFormat(format.mimeType, format.width, format.height).apply {
                setFloat(MediaFormat.KEY_FRAME_RATE, format.frameRate)
                setInteger(MediaFormat.KEY_ROTATION, format.rotation)
                setInteger(MediaFormat.KEY_COLOR_STANDARD, format.colorStandard)
                setInteger(MediaFormat.KEY_COLOR_TRANSFER, format.colorTransfer)
                setLong(MediaFormat.KEY_DURATION, format.duration)
                setInteger(MediaFormat.KEY_BIT_RATE, format.bitrate)
                setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, format.maxSize)
            }
        } else {
            val format = NativeAudioUtils.getTrackFormat(nativeObject, track)
            MediaFormat.createAudioFormat(format.mimeType, format.sampleRate, format.channelCount).apply {
                setLong(MediaFormat.KEY_DURATION, format.duration)
                setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, format.maxSize)
            }
        }
    }

    override fun selectTrack(index: Int) {
        if (isVideo) NativeVideoUtils.selectTrack(nativeObject, index) else NativeAudioUtils.selectTrack(nativeObject, index)
    }

    /** Reads the current sample into [buffer] from [offset]; returns its size, or -1 at the end. */
    override fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
        buffer.position(offset)
        val capacity = buffer.capacity() - offset
        return if (isVideo) {
            NativeVideoUtils.readSampleData(nativeObject, buffer, capacity)
        } else {
            NativeAudioUtils.readSampleData(nativeObject, buffer, capacity)
        }
    }

    override fun advance(): Boolean =
        if (isVideo) NativeVideoUtils.advance(nativeObject) else NativeAudioUtils.advance(nativeObject)

    /** FFmpeg reads the next packet here; after a seek, this gives the first sample its time. */
    override fun ffmpegAdvance(): Boolean = advance()

    override fun release() {
        if (isVideo) {
            NativeVideoUtils.releaseAVFormatContext(nativeObject)
            NativeVideoUtils.destroyVideoMediaExtractor(nativeObject)
        } else {
            NativeAudioUtils.destroyAudioMediaExtractor(nativeObject)
        }
        fileDescriptor?.close()
        fileDescriptor = null
    }

    /** The parameters the native audio codec is created from; only the audio extractor has them. */
    override fun getCodecParamsPtr(): Long {
        check(!isVideo) { "No codec parameters for a video extractor" }
        return NativeAudioUtils.getCodecParamsPtr(nativeObject)
    }

    /**
     * Frame rate from the times of up to 22 samples from the current position (the caller is at
     * the first sample): the span of 17 frames when there are enough, else the whole span; 30 for
     * a single sample. Rewinds to the start afterwards.
     */
    override fun getFrameRateBySampleTime(): Float {
        val sampleTimes = mutableListOf<Long>()
        do {
            sampleTimes.add(getSampleTime())
        } while (ffmpegAdvance() && sampleTimes.size <= 21)
        val first = sampleTimes.first()
        val fps = when {
            sampleTimes.size == 1 -> 30f
            sampleTimes.size > 21 -> (17_000_000.0 / (sampleTimes.sorted()[17] - first)).toFloat()
            else -> (1_000_000.0 * (sampleTimes.size - 1) / (sampleTimes.maxOrNull()!! - first)).toFloat()
        }
        seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        return fps
    }

    /**
     * The time of the last sample plus one frame (at [frameRate], or 30 when it is unknown), in ms.
     * Leaves the extractor at the end of the stream.
     */
    override fun getExactDurationMs(frameRate: Float?): Long {
        val fps = frameRate ?: 0f
        val frameMs = if (fps > 0f) (1000f / fps).roundToLong() else (1000f / 30f).roundToLong()
        val format = getTrackFormat(-1)
        val durationUs = if (format.containsKey(MediaFormat.KEY_DURATION)) format.getLong(MediaFormat.KEY_DURATION) else Long.MAX_VALUE
        seekTo(durationUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        ffmpegAdvance()
        var lastTimeUs = getSampleTime()
        if (lastTimeUs == -1L) {
            return if (durationUs != Long.MAX_VALUE) durationUs / 1000 else frameMs
        }
        while (ffmpegAdvance()) {
            val timeUs = getSampleTime()
            if (timeUs != -1L) lastTimeUs = maxOf(lastTimeUs, timeUs)
        }
        return (lastTimeUs / 1000.0).roundToLong() + frameMs
    }
}
