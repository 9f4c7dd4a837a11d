/*
 * Decodes the video track of one asset at a time on its own looper thread, driving a MediaCodec
 * that renders straight to the start data's surface. startDecoder opens an extractor, picks the
 * first supported video track and a codec, configures and starts it, then loops feeding samples
 * and releasing output buffers until the stream ends, a reset is pending or a stop is asked for.
 * play, pause, seekTo, updateTime and stopRequest come from other threads and only set atomic
 * flags and the target time, then wake the loop through signalWaiter. The loop reads those flags
 * to choose between playing against a clock, rendering one frame for a paused position and
 * seeking. postStart needs run to have created the handler first; failures reach the
 * VideoPlayerController as events, directly or through reportStatus.
 */
package player2

import android.app.ActivityManager
import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Looper
import android.os.Process
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import codec.AudioFormatter
import com.bumptech.glide.d_2
import com.pelnodor.luma.extractor.NuMediaExtractor
import com.pelnodor.luma.extractor.entity.ExtractorType
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import util.round
import luma.media.AssetExtractorType
import luma.player.VideoPlayerController
import media.extract.ExtractorAdapter
import media.extractor.SampleExtractor
import app.playback4.PlaybackMessageHandler
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import luma.media.PlayAsset

/**
 * Video decoding thread: feeds a [MediaCodec] from an extractor and renders frames
 * to the output surface while playing, paused or seeking.
 */
class VideoDecoder(
    val context: Context,
    val lowLatency: Boolean,
    val maxFrameRate: Float,
    val trackIndex: Int,
    val bufferCount: Int,
    sources: ArrayList<PlayAsset>,
    callback: VideoPlayerController
) : Runnable {
    /**
     * Its count decides how startDecoder handles a data source that cannot be opened: with several
     * sources the error is reported and the start abandoned, with exactly one the decoder is
     * stopped for good and the exception is thrown.
     */
    val sources: List<PlayAsset> = sources

    /**
     * Created by run on the decoder thread's looper and null until then; postStart sends start
     * requests through it and reportStatus posts the codec and extractor release to it.
     */
    private var handler: PlaybackMessageHandler? = null
    /**
     * Set by queueInputBuffer when skipFrames is on and the paused feed hits the last sample; it
     * ends the decode-forward loop in renderSeekFrame, which clears it again.
     */
    var reachedEnd = false
    /**
     * When isHevc, isPrimaryCodec and isCodecUnsupported are all true, failures are reported as
     * CodecResourceOverloaded instead of the original error.
     */
    var isHevc = false
    var isPrimaryCodec = false
    var isCodecUnsupported = false
    /**
     * Replaced on every pass of startDecoder's loop; lateinit, so each release first checks
     * isInitialized.
     */
    lateinit var extractor: SampleExtractor
    private lateinit var decoder: MediaCodec
    var inputFormat: MediaFormat? = null
    /**
     * True ends the decode loop; releaseDecoder and reportStatus set it, and startDecoder clears
     * it once a codec has started.
     */
    var resetPending = false
    private var inputEnded = false
    private var outputEnded = false
    /**
     * True once a frame has gone to the surface; renderSeekFrame then treats
     * bufferInfo.presentationTimeUs as the time of the frame on screen.
     */
    private var frameRendered = false
    /**
     * Only used to seek the extractor near the end when the last samples are scanned for the
     * range.
     */
    private var durationUs: Long = 0
    private var frameRate: Float = 0f

    /**
     * Time between frames, e.g. 33333 µs at 30 fps; renderSeekFrame keeps the shown frame when it
     * lies less than half of this after the requested position.
     */
    private var frameIntervalUs: Long = 0
    /**
     * Counts restarts after a decode-loop failure of the same asset; at 2 startDecoder tears
     * everything down before restarting, at 3 it gives up, and above 1 it changes which codec is
     * chosen.
     */
    private var retryCount = 0

    /**
     * The pre-roll in µs, e.g. 0.5 s gives 500000; a position farther than this past the
     * extractor's next sample is reached by seeking to a sync sample rather than decoding every
     * frame in between.
     */
    private var dropThresholdUs: Long = 0
    /**
     * Time of the last sample queued to the codec, compared with rangeStartUs and rangeEndUs to
     * spot the end of the stream.
     */
    private var lastSampleTimeUs: Long = 0

    /**
     * One instance is reused for every dequeueOutputBuffer, so its presentationTimeUs holds the
     * time of the last output; renderSeekFrame and the hold-back check in the decode loop read it.
     * A fresh one is made after each codec start.
     */
    @Volatile
    private lateinit var bufferInfo: MediaCodec.BufferInfo

    /**
     * Subtracted from each requested position in seekTo, updateTime, isAtPosition and the start
     * time, so requests and decoder times differ by this amount.
     */
    @Volatile
    private var timeOffsetUs: Long = 0

    private val callback: DecoderCallback = callback

    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    /**
     * Reused by every adjustMemoryBudget call as the target of getMemoryInfo.
     */
    private val memoryInfo = ActivityManager.MemoryInfo()
    private val decodeTimeoutUs = AtomicLong(0L) // 0 = no wait

    /**
     * The event reportStatus forwards; each failure path sets it just before calling reportStatus.
     */
    @JvmField var state: events.PlayerEvent = PlayerIdle.INSTANCE
    /**
     * Time of the last signalWaiter call; awaitSignal measures idleness from it.
     */
    private val lastSignalMs = AtomicLong(0L)
    /**
     * Used only to park the decoder thread in awaitSignal and to wake it in signalWaiter.
     */
    private val lock = ReentrantLock()
    private val condition: Condition = lock.newCondition()
    /**
     * Set once by reportStatus and never cleared here; startDecoder returns at once while it is
     * set and the failure handler stops restarting.
     */
    @JvmField val stopped = AtomicBoolean(false)
    /**
     * True from postStart until a start completes, is abandoned or is torn down; blocks duplicate
     * postStart calls and makes stopRequest do nothing. The failure handler sets it so the decoder
     * is not released after the restart.
     */
    private val startScheduled = AtomicBoolean(false)
    private val started = AtomicBoolean(false)
    private val playing = AtomicBoolean(false)
    private val paused = AtomicBoolean(false)

    /**
     * The last start data accepted by startDecoder.
     */
    @Volatile
    private var startData: DecoderStartData? = null
    /**
     * generation and playbackId are set to the surface hash and asset id only after the codec
     * starts, and cleared on every teardown; a non-zero playbackId makes startDecoder release the
     * running codec first.
     */
    @JvmField val generation = AtomicInteger(0)
    @JvmField val playbackId = AtomicInteger(0)
    /**
     * Requested position in decoder time, after timeUs minus timeOffsetUs and clamping; -1 until
     * the first position is set.
     */
    private val currentTimeUs = AtomicLong(-1L)
    /**
     * Decoder time of the frame last rendered for a paused position, or -1 when none counts; play
     * and seekTo clear it so the next paused request renders again.
     */
    private val seekTargetUs = AtomicLong(-1L)

    /**
     * Sync sample time where the last seek landed; seekDecoder gives up on output earlier than it
     * and renderSeekFrame uses it to count seeks that land on the same sample.
     */
    private var lastSeekSampleUs: Long = -1L
    /**
     * Asks the paused loop to render a frame for currentTimeUs; cleared when that frame is on
     * screen.
     */
    private val needsSeek = AtomicBoolean(false)
    /**
     * Set by seekTo when the position differs from the one on screen; when the frame is rendered
     * it is cleared and onTrackFinished is called. While set, awaitSignal stays awake for 12 s of
     * idleness instead of 1 s.
     */
    private val seekRequested = AtomicBoolean(false)
    /**
     * Set by seekTo so seekDecoder judges the first output after the seek; renderSeekFrame clears
     * it.
     */
    private val seekPending = AtomicBoolean(false)
    /**
     * Set by updateTime when a paused scrub moves forward; while set, every decoded frame is
     * rendered, not only those at or after the position.
     */
    private val skipFrames = AtomicBoolean(false)
    /**
     * True once a frame has been rendered during play; only then does the decode loop hold back
     * frames that are ahead of the clock.
     */
    private val lastFrameRendered = AtomicBoolean(false)
    /**
     * A stop was asked for; every loop checks it and ends by setting outputEnded.
     */
    private val terminated = AtomicBoolean(false)
    /**
     * Holds the id of the asset whose decode loop failed, or 0; any rendered frame resets it.
     */
    private val errorCounter = AtomicInteger(0)
    /**
     * Multiplies dropThresholdUs in renderSeekFrame; it grows while seeks keep landing on the same
     * sync sample, e.g. 500000 µs threshold and count 2 allow decoding forward up to 1000000 µs.
     */
    private var seekRepeatCount = 1L
    private var extractorType = ExtractorType.Native
    private val renderThresholdUs = AtomicLong(0L)
    /**
     * Difference between the speed-scaled clock and the last output's time, -1 before the first;
     * the decode loop compares the next output against clock minus this value.
     */
    private var lagUs: Long = -1L
    private var playBackSpeed: Double = 1.0


    /**
     * Per-asset cache of the scanned rangeStartUs and rangeEndUs, so a later start of the same
     * asset skips the scan of its last samples.
     */
    val decodedRanges = mutableListOf<DecodedRange>()


    /**
     * Time of the last sample in stream order, found by scanning from the last sync sample;
     * queueInputBuffer treats reaching it as the end. Long.MAX_VALUE while unknown.
     */
    @Volatile
    var rangeStartUs: Long = Long.MAX_VALUE
    /**
     * Largest sample time seen in that scan; every requested position is clamped to it, so while
     * it is Long.MAX_VALUE there is no upper clamp.
     */
    @Volatile
    var rangeEndUs: Long = Long.MAX_VALUE


    val isPlaying: Boolean
        get() = playing.get()

    val isPaused: Boolean
        get() = paused.get()

    val isStarted: Boolean
        get() = started.get()

    val isTerminated: Boolean
        get() = terminated.get()

    val currentPlaybackId: Int
        get() = playbackId.get()

    /*
     * The decoder as VideoPlayerController, ClearFinishedTasks and LumaPlayerController read it: released is the
     * "released for good" flag (stopped, set once by reportStatus), failedAssetId the id of the asset that last failed
     * (errorCounter), dequeueTimeoutUs the codec dequeue wait (decodeTimeoutUs); the active asset is the one being
     * played (playbackId), and the decoder serves the assets of its sources.
     */
    @JvmField val released: AtomicBoolean = stopped
    @JvmField val failedAssetId: AtomicInteger = errorCounter
    @JvmField val dequeueTimeoutUs: AtomicLong = decodeTimeoutUs

    val activeAssetId: Int get() = playbackId.get()

    val assetIds: List<Int> get() = sources.map { it.assetId }

    /** A stop was asked for (stopRequest) and the decoder has not yet been released (releaseDecoder clears it). */
    fun isStopping(): Boolean = terminated.get()

    /** A frame has been rendered since the decoder started. */
    fun isPrepared(): Boolean = started.get() && frameRendered

    /** The frame on screen is the one at [timeUs] (the seek target, as seekTo maps a position). */
    fun isAtPosition(timeUs: Long): Boolean =
        seekTargetUs.get() == (timeUs - timeOffsetUs).coerceAtLeast(0L).coerceAtMost(rangeEndUs)

    /**
     * Stops play and asks the paused branch of the decode loop to handle the current position.
     */
    fun pause() {
        this.signalWaiter()
        this.playing.set(false)
        this.paused.set(true)
    }

    /** Plays on from [timeUs] without a seek (the position is taken as the current one). */
    fun playFrom(timeUs: Long) {
        // Unlike seekTo, the position is only clamped at 0 and the time offset is not subtracted.
        setPosition(timeUs)
        play()
    }

    /** A scrub to [timeUs]: the paused decoder moves its time there (updateTime). */
    fun scrubTo(timeUs: Long) = updateTime(timeUs)

    private val ranges = mutableListOf<LongRange>()

    /**
     * && binds tighter than ||: true when a paused seek is waiting and no frame is marked on
     * screen, when the frame on screen is at timeUs, or when timeUs lies past the last sample.
     */
    fun isFrameReady(timeUs: Long): Boolean =
        needsSeek.get() && seekTargetUs.get() == -1L || seekTargetUs.get() == timeUs || timeUs > rangeStartUs

    /**
     * The await has no timeout, so once parked the thread stays there until the next signalWaiter;
     * a signal sent while nobody waits is lost, but its fresh lastSignalMs keeps the following
     * call from blocking.
     */
    private fun awaitSignal() {
        // Sleep until signalled once the thread has been idle for a while; a pending seek report keeps it awake longer
        lock.withLock {
            // E.g. with the last signal 1500 ms ago the thread parks unless a seek report is
            // pending; with one pending it parks only after 12000 ms.
            if (!seekRequested.get() && (System.currentTimeMillis() - lastSignalMs.get()) > 1000L
                || (System.currentTimeMillis() - lastSignalMs.get()) > 12000L
            ) {
                condition.await()
            }
        }
    }

    /**
     * The timestamp is written before taking the lock, so even if the woken thread reads the flags
     * before the caller sets them, its next awaitSignal does not park and it sees them on the next
     * pass.
     */
    fun signalWaiter() {
        lastSignalMs.set(System.currentTimeMillis())
        lock.withLock {
            condition.signal()
        }
    }

    fun setPosition(timeUs: Long) {
        this.currentTimeUs.set(max(0L, timeUs))
    }

    /**
     * Leaves the decoder neither playing nor paused, which sends the decode loop into its idle
     * branch that only feeds input.
     */
    fun resetPlayState() {
        this.signalWaiter()
        this.playing.set(false)
        this.paused.set(false)
        this.skipFrames.set(false)
        this.lastFrameRendered.set(false)
    }

    /**
     * Clearing seekTargetUs makes any later paused request render a frame again.
     */
    fun play() {
        this.signalWaiter()
        this.paused.set(false)
        this.playing.set(true)
        this.lastFrameRendered.set(false)
        this.seekTargetUs.set(-1L)
    }

    /**
     * Returns true when an input buffer was obtained, false when none was free within the dequeue
     * timeout. While playing it advances through the samples and queues end-of-stream once they
     * run out; while not playing it stops at the last sample without end-of-stream, so the codec
     * stays usable for paused seeks.
     */
    private fun queueInputBuffer(): Boolean {
        val inputBufferId = decoder.dequeueInputBuffer(decodeTimeoutUs.get())
        if (inputBufferId >= 0) {
            decoder.getInputBuffer(inputBufferId)?.also { inputBuffer ->
                val sampleSize = this.extractor.readSampleData(inputBuffer, 0)
                // A negative size means the extractor has no sample at its current position.
                if (sampleSize >= 0) {
                    val sampleTime = this.extractor.sampleTime
                    decoder.queueInputBuffer(inputBufferId, 0, sampleSize, sampleTime, this.extractor.sampleFlags)
                    this.lastSampleTimeUs = sampleTime
                    if (!this.playing.get()) {
                        // The paused feed reached the last sample: if the position lies after it,
                        // the extractor jumps back to the sync sample before rangeEndUs so the
                        // tail frames are decoded again, and the paused branch is asked to render.
                        if (this.lastSampleTimeUs == this.rangeStartUs) {
                            if (this.rangeStartUs < this.rangeEndUs && this.currentTimeUs.get() > this.rangeStartUs) {
                                this.needsSeek.set(true)
                                this.paused.set(true)
                                if (this.skipFrames.get()) this.reachedEnd = true
                                this.skipFrames.set(false)
                                this.extractor.seekTo(this.rangeEndUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                            }
                        } else {
                            // Advancing failed, so the queued sample was the last: its time
                            // becomes rangeStartUs and the extractor rewinds to the sync sample at
                            // or before it.
                            if (!this.extractor.advance()) {
                                this.rangeStartUs = this.lastSampleTimeUs
                                this.needsSeek.set(false)
                                this.extractor.seekTo(this.rangeStartUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                                this.seekTargetUs.set(-1L)
                            }
                        }
                    } else {
                        // While playing, running out of samples leaves the next call to read a
                        // negative size and queue end-of-stream.
                        if (!this.extractor.advance()) {
                            this.rangeStartUs = this.lastSampleTimeUs
                        }
                    }
                    // Records the next sample's time when its flags equal the key-frame flag.
                    if (this.extractor.sampleFlags == MediaCodec.BUFFER_FLAG_KEY_FRAME) this.lastSeekSampleUs = this.extractor.sampleTime
                } else {
                    // While paused no end-of-stream is queued, so the codec is not drained and can
                    // still serve seeks.
                    if (this.playing.get()) {
                        decoder.queueInputBuffer(inputBufferId, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        inputEnded = true
                    }
                }
            }
            return true
        } else {
            return false
        }
    }


    /**
     * Runs at most once, guarded by stopped: marks the decoder stopped and terminated, clears the
     * ids, posts the codec and extractor release to the decoder thread and forwards state to the
     * controller as a new event.
     */
    fun reportStatus() {
        if (!stopped.get()) {
            this.stopped.set(true)
            this.terminated.set(true)
            // Captured before the id is cleared, because the forwarded cancel and complete events
            // carry it.
            val reportedId = this.playbackId.get()
            this.playbackId.set(0)
            this.generation.set(0)
            this.resetPending = true
            // Posted to the handler so the release runs on the decoder thread after the current
            // message.
            handler?.post {
                if (this::extractor.isInitialized) extractor.release()
                if (this::decoder.isInitialized) decoder.release()
            }
            when (state) {
                is CancelEvent -> {
                    (callback as VideoPlayerController).handleError(CancelEvent(reportedId))
                }

                is ErrorEvent -> {
                    var e = (state as ErrorEvent).error
                    // An unsupported profile on a primary HEVC codec is reported as
                    // CodecResourceOverloaded instead of the original error.
                    if (isHevc && isPrimaryCodec && isCodecUnsupported) {
                        e = PlayerException.CodecResourceOverloaded((state as ErrorEvent).playAsset)
                    }
                    (callback as VideoPlayerController).handleError(ErrorEvent((state as ErrorEvent).playAsset, e))
                }

                is CompleteEvent -> {
                    (callback as VideoPlayerController).handleError(CompleteEvent(reportedId))
                }

                else -> {}
            }

        }
    }

    /**
     * Flushes queued input and output, seeks to the sync sample at or before the position and
     * queues one sample, then dequeues output until a frame at or after the position is rendered,
     * play resumes, a stop comes or the checks below give up.
     */
    private fun seekDecoder() {
        decoder.flush()
        extractor.seekTo(currentTimeUs.get(), MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        lastSeekSampleUs = extractor.sampleTime
        this.queueInputBuffer()

        while (!this.playing.get()) {

            if (terminated.get()) {
                outputEnded = true; break
            }

            this.awaitSignal()

            bufferInfo.flags = 0
            val outputBufferId = decoder.dequeueOutputBuffer(bufferInfo, decodeTimeoutUs.get())
            if (outputBufferId >= 0) {
                decoder.getOutputBuffer(outputBufferId)
                // E.g. position 1000000 with outputs at 966667 and 1000000: the first is released
                // without rendering, the second is rendered; with skipFrames every non-empty
                // output is rendered.
                val doRender = bufferInfo.size > 0 && (skipFrames.get() || bufferInfo.presentationTimeUs >= currentTimeUs.get())
                decoder.releaseOutputBuffer(outputBufferId, doRender)

                // Only the first output after a seekTo is judged: the wait is abandoned, leaving
                // needsSeek set for the paused branch, when the position is before the sync
                // sample, before this output, or past it by more than the threshold, e.g. output
                // 200000, threshold 500000, position 900000.
                if (seekPending.get()) {
                    seekPending.set(false)

                    if (currentTimeUs.get() < lastSeekSampleUs
                        || currentTimeUs.get() < bufferInfo.presentationTimeUs
                        || currentTimeUs.get() > bufferInfo.presentationTimeUs + dropThresholdUs) break

                }

                // Dropped frames keep the loop going until the frame for the position arrives.
                if (!doRender) continue

                this.frameRendered = true
                this.errorCounter.set(0)
                // Marks the position as the frame on screen, so the paused branch stops
                // re-rendering it.
                this.seekTargetUs.set(currentTimeUs.get())
                this.skipFrames.set(false)

                if (this.seekRequested.get()) {
                    this.seekRequested.set(false)
                    (this.callback as VideoPlayerController).onTrackFinished(this.playbackId.get())
                }

                this.needsSeek.set(false)
                break
            } else if (this.lastSampleTimeUs == this.rangeEndUs && skipFrames.get()) {
                break
            }
            else if (outputBufferId == MediaCodec.INFO_TRY_AGAIN_LATER) {
                queueInputBuffer()
            }


        }

    }

    /**
     * Runs as the decoder thread: raises its priority, creates the looper and the handler that
     * postStart sends to, and blocks in Looper.loop processing messages until the looper quits.
     */
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
        Looper.prepare()
        val looper = Looper.myLooper()
        if (looper != null) {
            handler = PlaybackMessageHandler(this, looper)
            Looper.loop()
        } else {
            throw PlayerException.MediaDecoderError("Can't init Video Decoder thread")
        }


    }

    /**
     * Maps the position like every request: timeUs minus timeOffsetUs, clamped to 0 and
     * rangeEndUs; with offset 15833 a request of 10000 becomes 0. If that frame is already on
     * screen onTrackFinished is called at once, otherwise when the frame is rendered.
     */
    fun seekTo(timeUs: Long) {
        this.signalWaiter()
        this.seekPending.set(true)
        this.skipFrames.set(false)

        val timeStamp = (timeUs - timeOffsetUs).coerceAtLeast(0L).coerceAtMost(rangeEndUs)

        // Compared before seekTargetUs is cleared below, which forces the paused branch to render
        // again.
        if (this.seekTargetUs.get() == timeStamp) {
            (callback as VideoPlayerController).onTrackFinished(playbackId.get())
        } else {
            this.seekRequested.set(true)
        }

        this.seekTargetUs.set(-1L)
        this.currentTimeUs.set(timeStamp)
        this.needsSeek.set(true)
        this.playing.set(false)
        this.paused.set(true)

    }

    /**
     * Moves a paused or playing decoder to a new position without a seek report; nothing happens
     * when the mapped position equals the current one.
     */
    fun updateTime(timeUs: Long) {
        this.signalWaiter()

        val timeStamp = (timeUs - timeOffsetUs).coerceAtLeast(0L).coerceAtMost(rangeEndUs)

        if (currentTimeUs.get() == timeStamp)
            return

        this.playing.set(false)

        // Only a forward move while paused past the frame on screen renders every decoded frame on
        // the way.
        if (this.paused.get() && timeStamp > this.seekTargetUs.get()) {
            this.skipFrames.set(true)
        }

        this.currentTimeUs.set(timeStamp)
        this.paused.set(true)
    }


    /**
     * Below the fixed free-memory threshold, this decoder and every renderer of the controller get
     * a 10 ms dequeue timeout under the controller's lock; otherwise all of them get 0.
     */
    private fun adjustMemoryBudget() {
        activityManager.getMemoryInfo(memoryInfo)
        val freeMemory = memoryInfo.availMem
        val callback = callback as VideoPlayerController

        if (freeMemory < 600_000_000L) {
            decodeTimeoutUs.set(10_000L) // 10ms
            callback.renderersLock.withLock {
                for (renderer in callback.renderers) {
                    renderer.decodeTimeoutUs.set(10_000L)
                }
            }
        } else {
            decodeTimeoutUs.set(0L)
            callback.renderersLock.withLock {
                for (renderer in callback.renderers) {
                    renderer.decodeTimeoutUs.set(0L)
                }
            }
        }
    }

    /**
     * Ignores the call while a start is scheduled; otherwise replaces any queued start message
     * with one carrying this data. With no handler yet the flag is cleared again and the request
     * is dropped.
     */
    fun postStart(startData: DecoderStartData) {
        this.signalWaiter()

        if (startScheduled.get()) return

        startScheduled.set(true)

        handler?.let {
            it.removeMessages(1)
            it.sendMessage(it.obtainMessage(1, startData))
        }
            ?: run {
                this.startScheduled.set(false)
            }
    }

    /**
     * Runs on the decoder thread. After retry checks and releasing a running codec, each pass of
     * its loop opens the source, picks the first supported video track, reads frame rate and
     * duration, finds the sample range, picks and starts a codec, sets the start position and runs
     * the decode loop; a pass repeats only to retry with the Exoplayer extractor.
     */
    fun startDecoder(startData: DecoderStartData) {
        if (stopped.get()) return

        extractorType = startData.playAsset.config.extractorType
        this.frameRendered = false


        // errorCounter holds the id of the asset that last failed, so another asset starts with no
        // retries counted.
        if (startData.playAsset.id != errorCounter.get()) {
            errorCounter.set(0)
            retryCount = 0
        }

        // The second restart of the same asset first tears down codec and extractor completely; a
        // third is abandoned with only startScheduled cleared.
        if (retryCount >= 2 && startData.playAsset.id == errorCounter.get()) {
            if (retryCount >= 3) {
                startScheduled.set(false)
                return
            }
            try {
                this.playbackId.set(0)
                this.generation.set(0)
                this.resetPending = true
                this.outputEnded = true
                this.inputEnded = true
                this.decoder.stop()
            } catch (e: Exception) {

            } finally {
                if (this::extractor.isInitialized) this.extractor.release()
                if (this::decoder.isInitialized) this.decoder.release()
                this.started.set(false)
                this.startScheduled.set(false)
                this.terminated.set(false)
            }
        }

        this.startData = startData

        if (playbackId.get() != 0) this.releaseDecoder()

        playing.set(false)

        // Every path ends with break, return or throw except the switch to the Exoplayer
        // extractor, which continues with a fresh pass.
        while (true) {

            var mime: String = ""

            isHevc = false
            isPrimaryCodec = false
            isCodecUnsupported = false

            this.lastSampleTimeUs = 0L

            rangeStartUs = Long.MAX_VALUE
            rangeEndUs = Long.MAX_VALUE


            // The previous pass's codec is stopped, with errors ignored, and released before a new
            // one is made.
            if (this::decoder.isInitialized) {
                try {
                    decoder.stop()
                } catch (e: Exception) {
                } finally {
                    decoder.release()
                }
            }
            if (this::extractor.isInitialized) extractor.release()

            extractor = createExtractor()

            try {
                extractor.setDataSource(this.context, startData.playAsset.uri, null)
            } catch (e: Exception) {
                // With several sources the start is abandoned and reported as an event; with one
                // source the decoder is stopped for good through reportStatus and the error is
                // thrown.
                if (sources.count() != 1) {
                    this.started.set(false)
                    this.startScheduled.set(false)
                    this.terminated.set(false)
                    (callback as VideoPlayerController).handleError(
                        ErrorEvent(
                            startData.playAsset.id,
                            PlayerException.FileNotFoundError(
                                e.message,
                                startData.playAsset.id,
                                startData.playAsset.uri.toString()
                            )
                        )
                    )
                    return
                } else {
                    this.state = ErrorEvent(
                        this.playbackId.get(),
                        PlayerException.FileNotFoundError(
                            e.message,
                            startData.playAsset.id,
                            startData.playAsset.uri.toString()
                        )
                    )
                    this.reportStatus()
                    throw PlayerException.FileNotFoundError(
                        e.message,
                        startData.playAsset.id,
                        startData.playAsset.uri.toString()
                    )
                }
            }

            inputFormat = null

            for (i in 0 until extractor.trackCount) {
                val format = this.extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (AudioFormatter.isSupportedVideoMime(mime)) {
                    inputFormat = format
                    extractor.selectTrack(i)
                    break
                }
            }

            val format = inputFormat
            if (format != null) {
                mime = format.getString(MediaFormat.KEY_MIME, "")
                if (mime.isNotEmpty()) {
                    this.isHevc = mime.contains("hevc")
                    format.getInteger(
                        MediaFormat.KEY_MAX_INPUT_SIZE,
                        4 * 1024 * 1024
                    )

                    // When the first lookup gives null, the integer frame-rate key is read, and
                    // the float form if that throws; a zero result falls back to the asset config
                    // and then to the extractor's estimate from sample times.
                    frameRate = d_2.J(format) ?: try {
                        format.getInteger(MediaFormat.KEY_FRAME_RATE, 0).toFloat()
                    } catch (e: Exception) {
                        format.getFloat(MediaFormat.KEY_FRAME_RATE, 0f)
                    }


                    if (frameRate == 0f) frameRate = startData.playAsset.config.frameRate
                    if (frameRate == 0f) frameRate = when (extractor) {
                        is NuMediaExtractor -> (extractor as NuMediaExtractor).getFrameRateBySampleTime()
                        is ExtractorAdapter -> (extractor as ExtractorAdapter).getFrameRateBySampleTime()
                        else -> error("Can't cast to NuMediaExtractor")
                    }

                    // Offset applied to requested positions when the source is faster than the maximum frame rate
                    timeOffsetUs = if (round(2, maxFrameRate) < round(2, frameRate))
                        (950000.0 / frameRate).roundToLong() else 0L

                    // E.g. a 60 fps source with maxFrameRate 30 gets an offset of 15833 µs above
                    // and a frame interval of 16667 µs; a 30 fps source gets 33333 µs and no
                    // offset.
                    frameIntervalUs = (1000000 / frameRate).roundToLong()

                    // 95% of the frame interval, e.g. 31667 µs at 30 fps.
                    renderThresholdUs.set((1000000 / frameRate * 0.95f).roundToLong())

                    // Duration falls back from the format to the asset config, converted from ms,
                    // and then to a fixed large value.
                    durationUs = d_2.N(format)
                    if (durationUs == 0L) durationUs =
                        startData.playAsset.config.durationMs * 1000L
                    if (durationUs == 0L) durationUs = 36_000_000_000L // 10 hours

                    // A cached range skips the scan; the fixed fallback duration is replaced by
                    // the cached end.
                    val prevDrop = decodedRanges.find { it.id == startData.playAsset.id }

                    if (prevDrop != null) {
                        rangeStartUs = prevDrop.startUs
                        rangeEndUs = prevDrop.endUs
                        if (durationUs == 36_000_000_000L) durationUs = rangeEndUs
                    } else {
                        // Scans from the last sync sample at or before the duration to the final
                        // sample: rangeStartUs ends as the time of the last sample read and
                        // rangeEndUs as the largest time seen, e.g. samples 9900000, 9966667,
                        // 9933333 give 9933333 and 9966667.
                        this.extractor.seekTo(durationUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                        rangeStartUs = this.extractor.sampleTime
                        // No sample found: the first time, the controller is told to use the
                        // Exoplayer extractor and the pass repeats; with that extractor already in
                        // use the start fails.
                        if (rangeStartUs == -1L) {
                            if (extractorType != ExtractorType.Exoplayer) {
                                extractorType = ExtractorType.Exoplayer
                                val callback = this.callback as VideoPlayerController
                                val event = AssetExtractorType(
                                    startData.playAsset.uri.toString(),
                                    extractorType
                                )
                                callback.eventHandler.sendMessage(
                                    callback.eventHandler.obtainMessage(
                                        2,
                                        event
                                    )
                                )
                                continue
                            } else {
                                this.state = ErrorEvent(
                                    startData.playAsset.id,
                                    PlayerException.MediaFormatError
                                )
                                this.reportStatus()
                                throw PlayerException.MediaFormatError
                            }
                        } else {
                            this.rangeEndUs = this.rangeStartUs
                            while (true) {
                                if (this.extractor.advance()) {
                                    if (this.extractor.sampleTime != -1L) {
                                        rangeStartUs = this.extractor.sampleTime
                                        this.rangeEndUs = max(
                                            this.rangeEndUs,
                                            this.extractor.sampleTime
                                        )
                                    }
                                } else {
                                    break
                                }
                            }
                            if (durationUs == Long.MAX_VALUE) {
                                durationUs = this.rangeEndUs / 1000
                            }

                            decodedRanges.add(
                                DecodedRange(
                                    startData.playAsset.id,
                                    rangeStartUs,
                                    rangeEndUs
                                )
                            )

                        }
                    }

                    // Priority comes from the asset's decode policy; these keys go into the same
                    // format that configure receives below.
                    format.setInteger("priority", startData.playAsset.decodePolicy.priority.value)
                    format.setInteger("frame-rate", -1)
                    format.setInteger("operating-rate", -1)

                    val codecInfos: List<MediaCodecInfo>
                    val filteredCodecInfos: List<MediaCodecInfo>
                    try {
                        // media3's list of decoders for the MIME type, neither secure nor
                        // tunneling.
                        codecInfos = MediaCodecUtil.getDecoderInfos(mime, false, false)

                        filteredCodecInfos = AudioFormatter.filterUsable(codecInfos)

                        // E.g. a 3840×2160 asset has 8294400 pixels, above the 2211840 of
                        // 2048×1080, so with lowLatency and a large enough value from the format
                        // check it may switch codecs.
                        val isAllowedToSwitch = lowLatency
                                && (startData.playAsset.config.width * startData.playAsset.config.height > 2048 * 1080)
                                && d_2.K(format, MediaFormat.KEY_MAX_INPUT_SIZE) > 1_000_000

                        if (codecInfos.isEmpty()) throw PlayerException.MediaDecoderError("Can't find acceptable MediaCodec")

                        // With hardware preferred, switching allowed or more than one retry, and
                        // more than one codec, the first filtered codec is used, or the last codec
                        // when none passes the filter; otherwise the first codec.
                        val decoderName =
                            if ((startData.playAsset.decodePolicy.isHardwarePreferred
                                        || isAllowedToSwitch
                                        || retryCount > 1)
                                && codecInfos.count() > 1
                            ) {
                                if (filteredCodecInfos.isNotEmpty())
                                    filteredCodecInfos.first().name
                                else
                                    codecInfos.last().name
                            } else codecInfos.first().name

                        this.isPrimaryCodec = filteredCodecInfos.map { it.name }.contains(decoderName)
                        this.isCodecUnsupported = !AudioFormatter.supportsProfile(
                            codecInfos,
                            startData.playAsset.config.codecProfile,
                            decoderName
                        )
                        // If the chosen codec cannot be created, the first filtered or last codec
                        // is tried with priority 1; a second failure reaches the outer catch.
                        try {
                            this.decoder = MediaCodec.createByCodecName(decoderName)
                        } catch (e: Exception) {
                            val decoderName =
                                if (filteredCodecInfos.isNotEmpty())
                                    filteredCodecInfos.first().name
                                else
                                    codecInfos.last().name
                            this.isPrimaryCodec = filteredCodecInfos.map { it.name }.contains(decoderName)
                            this.isCodecUnsupported = !AudioFormatter.supportsProfile(
                                codecInfos,
                                startData.playAsset.config.codecProfile,
                                decoderName
                            )
                            format.setInteger("priority", 1)
                            this.decoder = MediaCodec.createByCodecName(decoderName)
                        }
                    } catch (e: Exception) {
                        // Any failure listing or creating a codec stops the decoder for good
                        // through reportStatus and is thrown as MediaDecoderError.
                        this.state = ErrorEvent(
                            startData.playAsset.id,
                            PlayerException.MediaDecoderError(e.message)
                        )
                        this.reportStatus()
                        throw PlayerException.MediaDecoderError(e.message)
                    }

                    // Up to 7 configure-and-start attempts. After failure n the wait is n/2×100 ms
                    // from attempt 2 (100, 150 … 350 ms), the codec is released and the codec at
                    // index attemptCount−1 is taken, clamped to the list end; with 3 codecs
                    // attempts 2 and 3 use indexes 1 and 2, later ones stay at 2.
                    var attemptCount = 1

                    for (i in 0..6) {
                        try {
                            decoder.configure(format, startData.surface, null, DEFAULT_FLAGS)
                            decoder.start()
                            // The ids mark a live codec only once start has succeeded.
                            playbackId.set(startData.playAsset.id)
                            generation.set(startData.surfaceTextureHashCode)
                            break
                        } catch (e: Exception) {
                            attemptCount++
                            if (attemptCount <= 7) {
                                Thread.sleep((attemptCount.toFloat() / 2 * 100).toLong())
                                System.gc()
                                if (this::decoder.isInitialized) this.decoder.release()

                                format.setInteger("priority", 1)

                                val decoderName =
                                    if (startData.playAsset.decodePolicy.isHardwarePreferred && filteredCodecInfos.isNotEmpty())
                                        filteredCodecInfos[min(
                                            attemptCount - 1,
                                            filteredCodecInfos.size - 1
                                        )].name
                                    else
                                        codecInfos[min(
                                            attemptCount - 1,
                                            codecInfos.size - 1
                                        )].name

                                this.isPrimaryCodec =
                                    filteredCodecInfos.map { it.name }.contains(decoderName)
                                this.isCodecUnsupported = !AudioFormatter.supportsProfile(
                                    codecInfos,
                                    startData.playAsset.config.codecProfile,
                                    decoderName
                                )

                                try {
                                    decoder = MediaCodec.createByCodecName(decoderName)
                                } catch (e: Exception) {
                                    state = ErrorEvent(
                                        playbackId.get(),
                                        PlayerException.StartMediaDecoderError(e.message)
                                    )
                                    reportStatus()
                                    throw PlayerException.StartMediaDecoderError(e.message)
                                }
                            } else {
                                this.state = ErrorEvent(
                                    startData.playAsset.id,
                                    PlayerException.StartMediaDecoderError(e.message)
                                )
                                this.reportStatus()
                                throw PlayerException.StartMediaDecoderError(e.message)
                            }
                        }
                    }

                    this.resetPending = false
                    this.inputEnded = false
                    this.outputEnded = false
                    // A fresh BufferInfo means presentationTimeUs starts at 0 for the new codec.
                    bufferInfo = MediaCodec.BufferInfo()

                    ranges.clear()
                    // E.g. preRollSeconds 0.5 gives 500000 µs.
                    dropThresholdUs =
                        (startData.playAsset.config.preRollSeconds * 1000000).roundToLong()

                    // Same mapping as seekTo, so the start time and later requests agree.
                    val timeStamp =
                        (startData.startPresentationTimeUs - timeOffsetUs).coerceAtLeast(0L)
                            .coerceAtMost(rangeEndUs)
                    currentTimeUs.set(timeStamp)
                    seekTargetUs.set(-1L)

                    this.playBackSpeed = startData.playAsset.playbackSpeed

                    // after play paused=false, needSeek=false, after seek paused=true, needSeek=true
                    extractor.seekTo(currentTimeUs.get(), MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
                    // When the position lies more than the threshold past its sync sample, the
                    // span from that sync sample to the next one is recorded, so the decode loop
                    // does not seek again while its next sample lies inside it; the extractor then
                    // returns to the previous sync sample.
                    val syncSampleTime = extractor.sampleTime
                    if (currentTimeUs.get() > syncSampleTime + dropThresholdUs) {
                        extractor.seekTo(
                            currentTimeUs.get(),
                            MediaExtractor.SEEK_TO_NEXT_SYNC
                        )
                        ranges.add(LongRange(syncSampleTime, extractor.sampleTime))
                        extractor.seekTo(
                            currentTimeUs.get(),
                            MediaExtractor.SEEK_TO_PREVIOUS_SYNC
                        )
                    }


                    // A Play start begins playing; any other state pauses with needsSeek set, so
                    // the first pass renders the frame for the start position.
                    when (startData.startDecoderState) {
                        PlaybackState.Play -> {
                            this.playing.set(true)
                            this.paused.set(false)
                            this.needsSeek.set(false)
                        }

                        else -> {
                            this.playing.set(false)
                            this.paused.set(true)
                            this.needsSeek.set(true)
                        }
                    }


                    this.startScheduled.set(false)
                    this.started.set(true)

                    // lowLatency uses a fixed 10 ms dequeue timeout after a 50 ms pause; otherwise
                    // the timeout follows free memory.
                    if (lowLatency) {
                        decodeTimeoutUs.set(10_000L)
                        Thread.sleep(50L)
                    } else adjustMemoryBudget()

                    try {
                        // Each outer pass runs the inner loop, which drains output or handles the
                        // paused and idle states, then queues one input sample while playing.
                        while (!this.outputEnded && !this.resetPending) {
                            var decoding = !this.outputEnded
                            while (decoding) {
                                if (terminated.get()) {
                                    outputEnded = true; break
                                }
                                if (!this.outputEnded) {
                                    // Neither playing nor paused: keep feeding input until a state is chosen
                                    if (!this.playing.get() && !this.paused.get()) {
                                        this.seekRequested.set(false)
                                        var inputReady: Boolean = true
                                        // In lowLatency mode this feeding loop is skipped and the
                                        // idle state falls through.
                                        while (!lowLatency && !this.playing.get() && !this.paused.get() && (!terminated.get())) {
                                            if (inputReady && !this.inputEnded) {
                                                // Once no input buffer is free, feeding stops until
                                                // the state changes.
                                                inputReady = this.queueInputBuffer()
                                            }
                                            this.awaitSignal()
                                        }
                                    }

                                    // Paused: render the frame for the requested position
                                    if (this.paused.get()) {
                                        // Chooses by position against the frame on screen: ahead,
                                        // or seekTargetUs at -1, decodes forward; behind seeks
                                        // back; equal renders only when skipFrames is set. A
                                        // pending needsSeek always renders.
                                        this.reachedEnd = false
                                        this.inputEnded = false
                                        if (this.needsSeek.get()) {
                                            this.skipFrames.set(false)
                                            this.renderSeekFrame()
                                        } else if (this.currentTimeUs.get() > this.seekTargetUs.get()) {
                                            this.renderSeekFrame()
                                        } else if (this.currentTimeUs.get() < this.seekTargetUs.get()) {
                                            this.seekDecoder()
                                        } else if (this.currentTimeUs.get() == this.seekTargetUs.get() && skipFrames.get()) {
                                            this.skipFrames.set(false)
                                            this.renderSeekFrame()
                                        }
                                        this.awaitSignal()
                                        // The paused branch never reaches the output code below;
                                        // it waits and checks again.
                                        continue
                                    }

                                    if (!this.playing.get()) continue

                                    // Hold back frames that are ahead of the playback clock
                                    if (this.lastFrameRendered.get() && this.playing.get() && !terminated.get()) {
                                        // The last output is ahead of the position and not yet due
                                        // on the speed-scaled clock, so the inner loop ends and
                                        // the outer loop only queues input; e.g. at speed 2 the
                                        // clock advances 2 µs per real µs.
                                        if (bufferInfo.presentationTimeUs > this.currentTimeUs.get()
                                            && bufferInfo.presentationTimeUs >= ((System.nanoTime() / 1000) * this.playBackSpeed).roundToLong() - lagUs
                                        ) break
                                    }

                                    val nanoTime =
                                        ((System.nanoTime() / 1000) * this.playBackSpeed).roundToLong()
                                    // E.g. clock 5000000 and output 1000000 give a lag of 4000000,
                                    // so an output at 1033333 is held back until the clock passes
                                    // 5033333.
                                    lagUs = nanoTime - bufferInfo.presentationTimeUs


                                    // Far behind the target: jump to its sync sample, remembering gaps where that does not help
                                    val timeUs: Long = this.extractor.sampleTime
                                    // E.g. threshold 500000, next sample 1000000 and position
                                    // 2000000: unless inside a recorded gap, the extractor seeks
                                    // to the position's sync sample, flushing the codec if that
                                    // moves forward, or records the gap up to the next sync sample
                                    // and stays.
                                    if (timeUs >= 0 && this.currentTimeUs.get() > timeUs + dropThresholdUs) {
                                        val range = ranges.find { timeUs in it }
                                        if (range == null) {
                                            extractor.seekTo(
                                                this.currentTimeUs.get(),
                                                MediaExtractor.SEEK_TO_PREVIOUS_SYNC
                                            )
                                            if (this.extractor.sampleTime > timeUs) {
                                                decoder.flush()
                                            } else {
                                                extractor.seekTo(
                                                    this.currentTimeUs.get(),
                                                    MediaExtractor.SEEK_TO_NEXT_SYNC
                                                )
                                                val nextIdx = extractor.sampleTime
                                                ranges.add(LongRange(timeUs, nextIdx))
                                                extractor.seekTo(
                                                    this.currentTimeUs.get(),
                                                    MediaExtractor.SEEK_TO_PREVIOUS_SYNC
                                                )
                                            }
                                        }
                                    }

                                    if (terminated.get()) {
                                        outputEnded = true; break
                                    }

                                    val chunkIndex =
                                        decoder.dequeueOutputBuffer(bufferInfo, decodeTimeoutUs.get())

                                    if (chunkIndex >= 0) {
                                        decoder.getOutputBuffer(chunkIndex)
                                        // While playing, every non-empty output is rendered as it
                                        // is dequeued.
                                        val doRender = bufferInfo.size > 0

                                        decoder.releaseOutputBuffer(chunkIndex, doRender)
                                        if (doRender) {

                                            errorCounter.set(0)
                                            if (terminated.get()) {
                                                outputEnded = true; break
                                            }
                                            this.frameRendered = true

                                            this.lastFrameRendered.set(true)
                                        }

                                        // On end-of-stream the last queued sample becomes
                                        // rangeStartUs and the rendered flags are cleared.
                                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                            this.rangeStartUs = this.lastSampleTimeUs
                                            this.frameRendered = false
                                            this.lastFrameRendered.set(false)
                                        }
                                        continue
                                    }

                                    // Format and buffer changes loop again; only
                                    // INFO_TRY_AGAIN_LATER ends the inner loop.
                                    if (chunkIndex != MediaCodec.INFO_TRY_AGAIN_LATER) continue
                                }
                                decoding = false
                            }

                            if (!this.inputEnded && playing.get() && !terminated.get()) this.queueInputBuffer()
                        }
                    } catch (e: Exception) {
                        // Once stopped, reportStatus has already released everything, so nothing
                        // is restarted.
                        if (stopped.get()) return

                        this.started.set(false)
                        // startScheduled stays set during the restart, so postStart and
                        // stopRequest do nothing and the codec is not released after the restarted
                        // call returns.
                        this.startScheduled.set(true)
                        // Records the failed asset, which the retry checks at the top of
                        // startDecoder compare against.
                        errorCounter.set(playbackId.get())
                        (callback as VideoPlayerController).onDecoderFailed()

                        val error: PlayerException =
                            if (isHevc && isPrimaryCodec && isCodecUnsupported)
                                PlayerException.CodecResourceOverloaded(playbackId.get())
                            else
                                PlayerException.VideoPlayerRuntimeError
                        val errorEvent = ErrorEvent(startData.playAsset.id, error)
                        this.state = errorEvent
                        (callback as VideoPlayerController).handleError(errorEvent)

                        // Tear down and restart from the current position
                        try {
                            this.playbackId.set(0)
                            this.generation.set(0)
                            this.lastSampleTimeUs = 0L
                            rangeStartUs = Long.MAX_VALUE
                            this.outputEnded = true
                            this.inputEnded = true
                            this.decoder.stop()
                        } catch (e: Exception) {
                        } finally {
                            if (!stopped.get()) {
                                if (this::decoder.isInitialized) this.decoder.release()
                                if (this::extractor.isInitialized) this.extractor.release()
                                Thread.sleep(100L)
                                if (!stopped.get()) {
                                    this.terminated.set(false)
                                    this.retryCount++
                                    this.startDecoder(startData.copy(startPresentationTimeUs = currentTimeUs.get()))
                                }
                            }
                        }
                    }

                    if (stopped.get()) return
                    // After a normal end the codec is released unless a restart is scheduled.
                    if (!startScheduled.get()) this.releaseDecoder()
                    break
                } else {

                    // A track without a MIME string gets the same Exoplayer-extractor retry as a
                    // format with no sample range.
                    if (extractorType != ExtractorType.Exoplayer) {
                        extractorType = ExtractorType.Exoplayer
                        val callback = this.callback as VideoPlayerController
                        val event = AssetExtractorType(
                            startData.playAsset.uri.toString(),
                            extractorType
                        )
                        callback.eventHandler.sendMessage(
                            callback.eventHandler.obtainMessage(
                                2,
                                event
                            )
                        )
                        continue
                    } else {
                        this.state = ErrorEvent(startData.playAsset.id, PlayerException.MimeTypeError)
                        this.reportStatus()

                        throw PlayerException.MimeTypeError
                    }
                }
            } else if (extractorType != ExtractorType.Exoplayer) {
                extractorType = ExtractorType.Exoplayer
                val callback = this.callback as VideoPlayerController
                val event = AssetExtractorType(startData.playAsset.uri.toString(), extractorType)
                callback.eventHandler.sendMessage(
                    callback.eventHandler.obtainMessage(
                        2,
                        event
                    )
                )
                continue
            } else {
                this.state = ErrorEvent(startData.playAsset.id, PlayerException.MediaFormatError)
                this.reportStatus()
                throw PlayerException.MediaFormatError
            }
        }

    }

    /** [stopRequest] and [postStart] under the names VideoPlayerController calls. */
    fun requestStop() = stopRequest()

    fun start(startData: DecoderStartData) = postStart(startData)

    /**
     * Does nothing while a start is scheduled; otherwise a started decoder gets terminated set,
     * every loop ends, and startDecoder then releases the codec through releaseDecoder, which
     * clears terminated.
     */
    fun stopRequest() {
        this.signalWaiter()
        if (startScheduled.get()) return
        if (started.get()) {
            this.started.set(false)
            this.startScheduled.set(false)
            this.terminated.set(true)
        }
    }

    /**
     * Clears the ids, range and end flags, stops the codec ignoring errors, and always releases
     * codec and extractor and resets the retry and start flags.
     */
    private fun releaseDecoder() {
        try {
            this.playbackId.set(0)
            this.generation.set(0)
            this.resetPending = true

            this.lastSampleTimeUs = 0L

            rangeStartUs = Long.MAX_VALUE
            rangeEndUs = Long.MAX_VALUE

            this.outputEnded = true
            this.inputEnded = true
            this.decoder.stop()
        } catch (e: Exception) {

        } finally {
            if (this::decoder.isInitialized) this.decoder.release()
            if (this::extractor.isInitialized) this.extractor.release()
            this.retryCount = 0

            this.started.set(false)
            this.startScheduled.set(false)
            this.terminated.set(false)
        }
    }

    /**
     * Renders the frame for a paused position in one of three ways: keep the frame on screen,
     * decode forward from the current output, or seek through seekDecoder.
     */
    private fun renderSeekFrame() {
        this.seekPending.set(false)
        // Skip decoding if the frame already on screen covers the position
        if (frameRendered
            && this.currentTimeUs.get() <= this.bufferInfo.presentationTimeUs
            && (this.bufferInfo.presentationTimeUs - this.currentTimeUs.get() < this.frameIntervalUs / 2)
        ) {
            this.seekTargetUs.set(this.currentTimeUs.get())
            this.needsSeek.set(false)
            this.skipFrames.set(false)
            return
        }
        // Position lies ahead of the last output: decode forward to it
        if (this.currentTimeUs.get() >= this.bufferInfo.presentationTimeUs && frameRendered
        ) {
            // Far ahead of the extractor: flush and seek to the position's sync sample. Landing on
            // the same sync sample again raises seekRepeatCount, widening the threshold so the
            // next request decodes forward instead of reseeking there.
            if (this.currentTimeUs.get() > this.extractor.sampleTime + this.dropThresholdUs * this.seekRepeatCount) {
                this.decoder.flush()
                this.extractor.seekTo(
                    this.currentTimeUs.get(),
                    MediaExtractor.SEEK_TO_PREVIOUS_SYNC
                )
                if (this.lastSeekSampleUs == this.extractor.sampleTime) this.seekRepeatCount += 1L
                else this.seekRepeatCount = 1L
                this.lastSeekSampleUs = this.extractor.sampleTime
                this.queueInputBuffer()
            }
            while (!this.reachedEnd && !this.playing.get()) {

                if (terminated.get()) {
                    this.outputEnded = true; break
                }

                this.awaitSignal()

                // The position moved behind the last output, e.g. a scrub backward; the paused
                // branch then seeks back.
                if (this.currentTimeUs.get() < this.bufferInfo.presentationTimeUs) break

                val outId = this.decoder.dequeueOutputBuffer(this.bufferInfo, decodeTimeoutUs.get())
                when {
                    outId >= 0 -> {
                        this.decoder.getOutputBuffer(outId)
                        // The last clause stands alone: a buffer is also released for rendering
                        // when the position lies more than threshold×seekRepeatCount past it.
                        val decide =
                            (this.bufferInfo.size > 0) && (this.skipFrames.get() || this.bufferInfo.presentationTimeUs >= this.currentTimeUs.get())
                                    || this.currentTimeUs.get() > this.bufferInfo.presentationTimeUs + this.dropThresholdUs * seekRepeatCount
                        errorCounter.set(0)
                        this.decoder.releaseOutputBuffer(outId, decide)
                        if (!decide) continue

                        this.frameRendered = true
                        if (this.seekRequested.get()) {
                            this.seekRequested.set(false)
                            (callback as VideoPlayerController).onTrackFinished(playbackId.get())
                        }

                        this.seekTargetUs.set(this.currentTimeUs.get())
                        this.needsSeek.set(false)
                        break
                    }

                    outId == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        queueInputBuffer()
                    }
                }
            }
            // Cleared so the next paused pass starts without the end mark.
            this.reachedEnd = false
            return
        }
        // Otherwise run the seek path when a seek is pending
        if (this.needsSeek.get()) {
            this.skipFrames.set(false)
            this.seekDecoder()
        }
    }

    /**
     * Native gets NuMediaExtractor; every other type gets ExtractorAdapter.
     */
    private fun createExtractor(): SampleExtractor {
        return if (extractorType == ExtractorType.Native) {
            NuMediaExtractor()
        } else {
            ExtractorAdapter()
        }
    }

    companion object {
        /**
         * Passed to configure; 0 configures the codec as a decoder.
         */
        const val DEFAULT_FLAGS = 0
    }

}

/**
 * The controller told that a decoder failed, before the decoder reports the ErrorEvent (handleError) and restarts.
 * Behaviour not shown by any caller: the controller's own failure handling runs on the error event; here a redraw is
 * asked for so the run loop looks at the decoders again.
 */
fun VideoPlayerController.onDecoderFailed() = requestRender()

/** The start data with another start time (DecoderStartData.copy keeping the state, asset, surface hash and surface). */
fun player2.DecoderStartData.copy(startPresentationTimeUs: Long = this.startPresentationTimeUs): player2.DecoderStartData =
    player2.DecoderStartData.copy(this, null, startPresentationTimeUs, 0x1 or 0x2 or 0x4 or 0x10)
