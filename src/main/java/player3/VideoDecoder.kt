package player3

import android.app.ActivityManager
import android.content.Context
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Looper
import android.os.Process
import media.extractor.SampleExtractor
import media.extract.ExtractorAdapter
import android.media.MediaExtractor
import codec.AudioFormatter
import com.pelnodor.luma.extractor.NuMediaExtractor
import app.export.video.DecodedSample
import java.util.concurrent.TimeUnit
import com.pelnodor.luma.extractor.entity.ExtractorType
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import app.media2.ListFactory
import app.export.video.VideoEncodeController
import app.playback4.PlaybackMessageHandler
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class VideoDecoder(
    private val context: Context,
    private val lowLatency: Boolean,
    private val width: Int,
    private val height: Int,
    private val frames: ArrayList<Int>,
    private val listener: ExportSink
) : Runnable {

    var timeoutUs: Long = 0L
    lateinit var extractor: SampleExtractor
    lateinit var decoder: MediaCodec
    private val activityManager: ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    private val memoryInfo = ActivityManager.MemoryInfo()
    private var bufferInfo: MediaCodec.BufferInfo? = null
    private var format: MediaFormat? = null
    private var state: ListFactory = Idle.instance
    private val pendingFrames: AtomicInteger = AtomicInteger(0)
    private val sequence: AtomicInteger = AtomicInteger(0)
    private var stopping = false
    private val lastPts = AtomicLong(-1L)
    private val pauseRequested = AtomicBoolean(false)
    private val flushRequested = AtomicBoolean(false)
    private val seekRequested = AtomicBoolean(false)
    private var stopRequested = false
    private var playbackSpeed = 0f
    private var lastSampleTime = 0L
    private var endOfInput = false
    private var endOfOutput = false
    var extractorType = ExtractorType.Native
    @JvmField val seekTimeUs = AtomicLong(0L)
    private var endTimeUs = Long.MAX_VALUE
    private val lock: ReentrantLock = ReentrantLock()
    private val condition: Condition = lock.newCondition()
    private val signaled = AtomicBoolean(false)
    var handler: PlaybackMessageHandler? = null

    /** The flush, pause flag and pause lock/condition under the names VideoEncodeController reads (the same objects). */
    @JvmField
    val isFlushRequested: AtomicBoolean = flushRequested

    @JvmField
    val isPaused: AtomicBoolean = pauseRequested

    @JvmField
    val pauseLock: ReentrantLock = lock

    @JvmField
    val pauseCondition: Condition = condition

    /*
     * The decoder as VideoEncodeController builds and reads it: (context, isChromeOS, trackLevel, decoder index,
     * play asset ids, controller); currentPlayAssetId is the clip being decoded (sequence: the id the release and
     * end events report); isStarted is the "decoding, not paused" flag the controller sets and clears;
     * startPositionUs the start of the clip's decoding; decoderHandler this decoder thread's handler.
     */
    @JvmField
    val trackLevel: Int = width

    @JvmField
    val decoderIndex: Int = height

    @JvmField
    val playAssetIds: ArrayList<Int> = frames

    @JvmField
    val currentPlayAssetId: AtomicInteger = sequence

    @JvmField
    val isReleased = AtomicBoolean(false)

    @JvmField
    val isStarted = AtomicBoolean(false)

    @JvmField
    val startPositionUs = AtomicLong(0L)

    @JvmField
    var decoderHandler: android.os.Handler? = null

    /** The controller restarts a paused decoder: it is flagged as decoding and woken (wakeUp). */
    fun start() {
        isStarted.set(true)
        wakeUp()
    }

    /** The controller stops the decoder's clip (stopDecoding: codec released, the release reported); a decoder with no clip (none started, or stopped when its clip left) has none to stop. */
    fun stop() { if (sequence.get() != 0) stopDecoding() }

    /**
     * Message 0 (VideoEncodeController): a clip starts on this decoder from [data]'s start time. The clip's video track
     * is decoded onto the slot's surface; each frame at or past the position the controller asks for ([seekTimeUs],
     * with the controller's 1 ms slack) is handed on as a [DecodedSample] (onSampleReady), and the decoder pauses
     * until the controller has drawn it and sets the next position (isPaused cleared, pauseCondition). A sample the
     * controller could not take yet (its clip not yet on screen) is handed again while paused. Past the end of the
     * stream the last frame stands for the asked position. Ends when the controller stops the clip (stopDecoding); a
     * failure ends the decoder with the Error event.
     */
    fun startDecoding(data: VideoDecoderStartData) {
        val assetId = data.playAsset.assetId
        val controller = listener as VideoEncodeController
        sequence.set(assetId)
        startPositionUs.set(data.startPresentationTimeUs)
        seekTimeUs.set(data.startPresentationTimeUs)
        stopRequested = false
        stopping = false
        endOfInput = false
        endOfOutput = false
        lastSampleTime = 0L
        endTimeUs = Long.MAX_VALUE
        lastPts.set(-1L)
        pauseRequested.set(false)
        isStarted.set(true)
        try {
            openClip(data)
            var first = true
            while (isDecoding(assetId)) {
                val target = seekTimeUs.get()
                val pts = nextFrame(assetId, target - 1000L) ?: maxOf(lastPts.get(), target)
                if (!isDecoding(assetId)) break
                val sample = DecodedSample(assetId, data.surfaceTextureHashCode, pts, false)
                pauseRequested.set(true)
                controller.onSampleReady(sample)
                if (first) {
                    first = false
                    controller.frameLock.withLock { controller.frameAvailable.signal() }
                }
                while (pauseRequested.get() && isDecoding(assetId)) {
                    lock.withLock { if (pauseRequested.get()) condition.await(20L, TimeUnit.MILLISECONDS) }
                    val untaken = controller.stateLock.withLock { pauseRequested.get() && sample !in controller.activeSamples }
                    if (untaken && isDecoding(assetId)) controller.onSampleReady(sample)
                }
            }
        } catch (e: Exception) {
            // A clip stopped by the controller releases the codec under the loop: that ends it quietly.
            if (!isDecoding(assetId)) return
            state = Error(assetId, e as? PlayerException ?: PlayerException.MediaDecoderError(e.message))
            finish()
        }
    }

    private fun isDecoding(assetId: Int) = sequence.get() == assetId && !stopping

    /** The clip's extractor (its video extractor type, the next one where that finds no video track) and codec. */
    private fun openClip(data: VideoDecoderStartData) {
        extractorType = data.playAsset.mediaInfo.videoExtractorType
        while (true) {
            val source = if (extractorType == ExtractorType.Native) NuMediaExtractor() else ExtractorAdapter()
            extractor = source
            val track = try {
                source.setDataSource(context, data.playAsset.uri, null)
                (0 until source.trackCount).firstOrNull { AudioFormatter.isSupportedVideoMime(source.getTrackFormat(it).getString(MediaFormat.KEY_MIME)) }
            } catch (e: java.io.IOException) {
                null
            }
            if (track != null) {
                source.selectTrack(track)
                format = source.getTrackFormat(track)
                break
            }
            source.release()
            if (extractorType != ExtractorType.Native) throw PlayerException.MediaFormatError
            extractorType = ExtractorType.Exoplayer
        }
        val trackFormat = format!!
        decoder = MediaCodec.createDecoderByType(trackFormat.getString(MediaFormat.KEY_MIME)!!)
        decoder.configure(trackFormat, data.surface, null, 0)
        decoder.start()
        bufferInfo = MediaCodec.BufferInfo()
        timeoutUs = if (lowLatency) 100L else 70L
        extractor.seekTo(data.startPresentationTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
    }

    /** Decodes on to the first frame at or past [fromUs] and renders it to the surface; null at the end of the stream. */
    private fun nextFrame(assetId: Int, fromUs: Long): Long? {
        val info = bufferInfo!!
        if (endOfOutput) return null
        while (isDecoding(assetId)) {
            if (!endOfInput) feedInputBuffer()
            val index = decoder.dequeueOutputBuffer(info, 10_000L)
            if (index < 0) continue
            val render = info.size > 0 && info.presentationTimeUs >= fromUs
            decoder.releaseOutputBuffer(index, render)
            // The end of stream may come with the last frame; no output follows it.
            endOfOutput = info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
            if (render) {
                lastPts.set(info.presentationTimeUs)
                return info.presentationTimeUs
            }
            if (endOfOutput) return null
        }
        return null
    }

    fun wakeUp() {
        flushRequested.set(true)
        // signalAll must be called while holding the lock. flushRequested is set before this, so a
        // woken waiter already sees it.
        lock.withLock { signaled.set(false); condition.signalAll() }
        seekRequested.set(true)
    }

    fun feedInputBuffer() {
        // A negative index means no input buffer is free yet. Nothing is read then, so the sample
        // is tried again on the next call.
        val inputBufferIndex = decoder.dequeueInputBuffer(timeoutUs)
        if (inputBufferIndex >= 0) {
            val inputBuffer = decoder.getInputBuffer(inputBufferIndex)
            if (inputBuffer != null) {
                val size = extractor.readSampleData(inputBuffer, 0)
                if (size >= 0) {
                    val presentationTimeUs = extractor.sampleTime
                    decoder.queueInputBuffer(
                        inputBufferIndex, 0, size,
                        presentationTimeUs, extractor.sampleFlags
                    )
                    // Keeps the largest timestamp seen, so endTimeUs is the latest sample even
                    // when timestamps do not increase.
                    lastSampleTime = maxOf(lastSampleTime, extractor.sampleTime)
                    if (!extractor.advance()) {
                        // A failed advance means the sample just queued was the last one. The next
                        // read finds no sample and queues the end-of-stream buffer.
                        endTimeUs = lastSampleTime
                    }
                } else {
                    // No more samples: pass an empty end-of-stream buffer to the decoder
                    decoder.queueInputBuffer(
                        inputBufferIndex,
                        0,
                        0,
                        0,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM
                    )
                    // The end-of-stream buffer is sent only once. endOfInput marks that no more
                    // input follows.
                    endOfInput = true
                }
            }
        }
    }

    fun finish() {
        // This quits the looper of the calling thread, so it ends run() only when called on the
        // decoder thread.
        Looper.myLooper()?.quit()
        stopRequested = true
        isReleased.set(true)
        // The sequence is reset before the events below, so they report the id captured here.
        val id = sequence.get()
        sequence.set(0)
        pendingFrames.set(0)
        Thread.sleep(10L)
        // The lateinit fields may never have been set. Releasing an unset one would throw.
        if (::extractor.isInitialized) extractor.release()
        if (::decoder.isInitialized) decoder.release()
        // States other than Cancel, Error and Complete send no event.
        when (val state = state) {
            is Cancel -> (listener as VideoEncodeController)
                .onDecoderEvent(Cancel(id))

            is Error -> (listener as VideoEncodeController)
                .onDecoderEvent(Error(id, state.error))

            is Complete -> (listener as VideoEncodeController)
                .onDecoderEvent(Complete(id))
        }
    }

    fun pause() {
        pauseRequested.set(true)
        lock.withLock { signaled.set(false); condition.signalAll() }
    }

    fun stopDecoding() {
        try {
            // The value is captured before the reset so the listener receives the released
            // sequence.
            val sequence = this.sequence.get()
            this.sequence.set(0)
            pendingFrames.set(0)
            stopRequested = true
            lastSampleTime = 0L
            endTimeUs = Long.MAX_VALUE
            stopping = true
            endOfInput = true
            (listener as VideoEncodeController).onSampleReleased(sequence)
            Thread.sleep(10L)
            // A codec not yet created, or already released, has nothing to stop.
            if (::decoder.isInitialized) try { decoder.stop() } catch (e: IllegalStateException) { }
            if (::extractor.isInitialized) extractor.release()
            if (::decoder.isInitialized) decoder.release()
        } catch (e: Exception) {
            // Any failure is stored as Error, reported through finish() and then rethrown to the
            // caller.
            state = Error(
                sequence.get(),
                PlayerException.StopMediaDecoderError(e.message)
            )
            finish()
            throw PlayerException.StopMediaDecoderError(e.message)
        }
    }

    override fun run() {
        // A value of -8 gives this thread higher priority than the default of 0.
        Process.setThreadPriority(-8)
        Looper.prepare()
        Looper.myLooper()?.let { looper ->
            handler = PlaybackMessageHandler(this, looper)
            decoderHandler = handler
        } ?: throw PlayerException.MediaDecoderError("Can't init Video Decoder thread")
        // Blocks here until finish() quits this looper.
        Looper.loop()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
