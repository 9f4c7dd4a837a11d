/*
 * Routes Android Message objects to one of several worker objects, chosen once by the constructor
 * overload. Each constructor stores a kind code and a weak reference to its target, and
 * handleMessage switches on that code and then on message.what. Every non-dialog branch first
 * checks whether its target has been collected, logging and returning if so. Most branches accept
 * only what code 0 and throw RuntimeException for anything else. The longest path, kind 6,
 * prepares extraction, audio processing and decoding for a reverse audio player, retrying with
 * another extractor type after a failure until a decoder starts, the method returns, or an error
 * is thrown.
 */
package app.media.handler

import android.content.DialogInterface
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.media3.common.audio.AudioProcessor
import app.datastore.CallbackAdapter
import app.audio.codec.MediaCodecWrapper
import app.audio.codec.NativeAudioCodec
import com.pelnodor.luma.extractor.NuMediaExtractor
import com.pelnodor.luma.extractor.entity.ExtractorType
import com.pelnodor.luma.tools.player.exceptions.PlayerException
import media.extract.ExtractorAdapter
import ffmpeg.FallbackExtractor
import app.audio.effect.AudioConfiguration
import formats.AudioFormatter
import app.render.BitmapRenderer
import luma.media.Audio
import luma.media.Speed
import app.media.muxer.FileMuxer
import overlay.ThumbnailCancelled
import player.thumbs.ThumbsGrabberTask
import app.player2.AudioEncoder2
import app.player2.ErrorState
import com.pelnodor.luma.domain.entity.AudioTrackItem
import app.player2.FormatData
import app.player2.Cancelled as RecorderCancelled
import app.player2.Recording
import app.reverse.player.ReverseAudioPlayerData
import app.reverse.player.ReverseAudioPlayerDecoder
import app.player.dispatch.CancelledState
import app.player.dispatch.ThumbsGrabber
import player.worker.PlayerWorker
import app.thumbs.ThumbnailGrabber
import app.effects.state.Cancelled
import app.player.dispatch.TransitionThumbRenderer
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

class MediaHandler : Handler {

    /**
     * Selects the branch in handleMessage and is fixed per constructor: 0 dialog, 1
     * BitmapRenderer, 2 ThumbsGrabberTask, 3 PlayerWorker, 4 ThumbnailGrabber, 5 ThumbsGrabber, 6
     * ReverseAudioPlayerDecoder, 7 AudioEncoder2, which is reached through the final else branch
     * because no other case matches it.
     */
    val kind: Int
    /**
     * Held weakly so a queued message does not keep its target reachable. Each branch casts it
     * back to the type its kind implies, so kind and target type must stay paired exactly as the
     * constructors set them.
     */
    val target: WeakReference<Any>

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the creating
     * thread, and that thread must already have a looper.
     */
    constructor(di: DialogInterface) : super() {
        this.kind = 0
        this.target = WeakReference(di)
    }

    /**
     * This and the following constructors take an explicit looper, so the target's work runs on
     * whichever thread owns that looper rather than on the caller's thread.
     */
    constructor(voiceRecorder: AudioEncoder2, looper: Looper) : super(looper) {
        this.kind = 7
        this.target = WeakReference(voiceRecorder)
    }

    constructor(frameExtractor: BitmapRenderer, looper: Looper) : super(looper) {
        this.kind = 1
        this.target = WeakReference(frameExtractor)
    }

    constructor(storyboardExtractor: PlayerWorker, looper: Looper) : super(looper) {
        this.kind = 3
        this.target = WeakReference(storyboardExtractor)
    }

    constructor(thumbsExtractor: ThumbnailGrabber, looper: Looper) : super(looper) {
        this.kind = 4
        this.target = WeakReference(thumbsExtractor)
    }

    constructor(thumbsExtractor: ThumbsGrabber, looper: Looper) : super(looper) {
        this.kind = 5
        this.target = WeakReference(thumbsExtractor)
    }

    constructor(sizePositionExtractor: ThumbsGrabberTask, looper: Looper) : super(looper) {
        this.kind = 2
        this.target = WeakReference(sizePositionExtractor)
    }

    constructor(reverseAudioPlayerDecoder: ReverseAudioPlayerDecoder, looper: Looper) : super(looper) {
        this.kind = 6
        this.target = WeakReference(reverseAudioPlayerDecoder)
    }

    /**
     * The same what value means different actions for different targets, because kind is tested
     * before message.what.
     */
    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                // Any what value other than the three button codes and 1 is silently ignored in
                // this branch, unlike the other branches, which throw.
                when (message.what) {
                    // The DialogInterface button constants are negative, so they cannot collide
                    // with the dismiss code 1 below.
                    DialogInterface.BUTTON_POSITIVE,
                    DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL -> {
                        // obj must carry an OnClickListener, or the cast throws
                        // ClassCastException. The listener receives the weakly held dialog, which
                        // is null once that dialog has been collected.
                        val listener = message.obj as DialogInterface.OnClickListener
                        val dialog = target.get() as DialogInterface?
                        listener.onClick(dialog, message.what)
                    }

                    // dismiss request for the dialog carried in obj
                    1 ->
                        (message.obj as DialogInterface).dismiss()
                }
            }

            1 -> {
                val actionType = message.what
                val renderer = target.get() as BitmapRenderer?
                if (renderer == null) {
                    // A missing target is only logged, because a weakly held target can disappear
                    // while messages are still queued.
                    Log.w("md.a", "Handler.handleMessage: frameExtractor is null")
                    return
                }

                when (actionType) {
                    // Cancel request: the renderer's state becomes Cancelled before release() is
                    // called on it.
                    0 -> {
                        val transitionThumbRenderer = renderer
                        transitionThumbRenderer.state = Cancelled
                        transitionThumbRenderer.release()
                    }

                    else -> throw RuntimeException("Unhandled msg what=$actionType")
                }
            }

            2 -> {
                val actionType = message.what
                val renderer = target.get() as ThumbsGrabberTask?
                if (renderer == null) {
                    Log.w("pd.a", "Handler.handleMessage: sizePositionExtractor is null")
                    return
                }

                when (actionType) {
                    // Cancel request: the result is replaced with ThumbnailCancelled, and the
                    // buffer is flagged released only when one exists.
                    0 -> {
                        // The grabber task itself holds the result and the overlay buffer.
                        val thumbnailRenderer = renderer
                        thumbnailRenderer.result = ThumbnailCancelled
                        val overlayRenderer = thumbnailRenderer.buffer
                        if (overlayRenderer != null) {
                            overlayRenderer.released = true
                        }
                    }

                    else -> throw RuntimeException("Unhandled msg what=$actionType")
                }
            }

            3 -> {
                val actionType = message.what
                val renderer = target.get() as PlayerWorker?
                if (renderer == null) {
                    Log.w(PlayerWorker.TAG, "Handler.handleMessage: storyboardExtractor is null")
                    return
                }

                when (actionType) {
                    // The only accepted request runs prepare() on the worker on this handler's
                    // looper thread.
                    0 -> renderer.prepare()

                    else -> throw RuntimeException("Unhandled msg what=$actionType")
                }
            }

            4 -> {
                val actionType = message.what
                val renderer = target.get() as ThumbnailGrabber?
                if (renderer == null) {
                    Log.w("td.a", "Handler.handleMessage: thumbsExtractor is null")
                    return
                }

                when (actionType) {
                    // The only accepted request stops the grabber.
                    0 -> renderer.stop()

                    else -> throw RuntimeException("Unhandled msg what=$actionType")
                }
            }

            5 -> {
                val actionType = message.what
                val renderer = target.get() as ThumbsGrabber?
                if (renderer == null) {
                    Log.w("ud.b", "Handler.handleMessage: thumbsExtractor is null")
                    return
                }

                when (actionType) {
                    // Cancel request: after the state changes, each of the four sprite slots is
                    // marked finished. Null slots are skipped, so a partly set up grabber is still
                    // cancelled without error.
                    0 -> {
                        renderer.state = CancelledState.INSTANCE
                        val omitGenerationIndex = renderer.spriteStart
                        if (omitGenerationIndex != null) {
                            omitGenerationIndex.finished = true
                        }
                        val coordinateAGenerationIndex = renderer.spriteA
                        if (coordinateAGenerationIndex != null) {
                            coordinateAGenerationIndex.finished = true
                        }
                        val moveInGenerationIndex = renderer.spriteB
                        if (moveInGenerationIndex != null) {
                            moveInGenerationIndex.finished = true
                        }
                        val paintMoveGenerationIndex = renderer.spriteFinish
                        if (paintMoveGenerationIndex != null) {
                            paintMoveGenerationIndex.finished = true
                        }
                    }

                    else -> throw RuntimeException("Unhandled msg what=$actionType")
                }
            }

            6 -> {
                val i36 = message.what
                val storyboardData = message.obj
                val storyboardDecoder = target.get() as ReverseAudioPlayerDecoder?
                if (storyboardDecoder == null) {
                    Log.w("bf.h", "Handler.handleMessage: reverseAudioPlayerDecoder is null")
                    return
                }

                when (i36) {
                    0 -> {
                        // obj must be ReverseAudioPlayerData; it supplies the asset, volume
                        // factor, ducking settings and play type copied below.
                        val detail = storyboardData as ReverseAudioPlayerData
                        storyboardDecoder.playAsset = detail.playAsset
                        // When FFmpeg audio is prohibited and the asset asks for the Ffmpeg
                        // extractor, the first pass uses Native instead. Otherwise the asset's own
                        // extractor type is used unchanged, including Ffmpeg when it is not
                        // prohibited.
                        storyboardDecoder.ffmpegDisabled = storyboardDecoder.playAsset.mediaInfo.isFfmpegAudioProhibited
                        if (storyboardDecoder.ffmpegDisabled && storyboardDecoder.playAsset.mediaInfo.audioExtractorType == ExtractorType.Ffmpeg) {
                            storyboardDecoder.extractorType = ExtractorType.Native
                        } else {
                            storyboardDecoder.extractorType = storyboardDecoder.playAsset.mediaInfo.audioExtractorType
                        }
                        // The track id comes from the first AudioConfiguration among the
                        // startPlayerAudioFilter values of the first Audio effect's assets. With
                        // no such effect, no assets, or no such filter, it defaults to 1.
                        val direction = storyboardDecoder.playAsset.effectList.filterIsInstance<Audio>().firstOrNull()
                        var valueMatches = 1
                        if (direction != null) {
                            val actionAssets = direction.assets
                            if (actionAssets != null) {
                                val filters = actionAssets.map { action ->
                                    action.startPlayerAudioFilter
                                }
                                val backSpeed = filters.filterIsInstance<AudioConfiguration>().firstOrNull()
                                valueMatches = backSpeed?.audioTrackId ?: 1
                            }
                        }
                        // The id is one-based. For example, an id of 2 reads audioTrackList[1],
                        // and an id outside 1..size throws IndexOutOfBoundsException. A trackIndex
                        // of -1 is treated later as having no preferred track.
                        val audioTrackIndex = (storyboardDecoder.playAsset.mediaInfo.audioTrackList[valueMatches - 1] as AudioTrackItem).trackIndex
                        storyboardDecoder.volumeScale = detail.allTrackVolumeFactor
                        storyboardDecoder.mixerState = detail.playerDuckingSettings
                        storyboardDecoder.playbackMode = detail.reversePlayType
                        // each pass that fails switches to the next extractor type and starts over
                        while (true) {
                            // A decoder left from an earlier pass that has not started is stopped
                            // and always released, even if stop throws.
                            if (storyboardDecoder.decoder != null && !storyboardDecoder.decoderStarted.get()) {
                                try {
                                    storyboardDecoder.decoder!!.stop()
                                } catch (ignore: Exception) {
                                } finally {
                                    storyboardDecoder.decoder!!.release()
                                }
                            }
                            // The previous pass's extractor is released before a fresh one of the
                            // current type is created. On the first pass there may be none.
                            storyboardDecoder.extractor?.release()
                            storyboardDecoder.extractor = when (storyboardDecoder.extractorType) {
                                ExtractorType.Native -> NuMediaExtractor()
                                ExtractorType.Exoplayer -> ExtractorAdapter()
                                ExtractorType.Ffmpeg -> FallbackExtractor(0)
                            }
                            // Any exception from setDataSource is caught, not only a missing file.
                            // When supportsSeeking() is true, the type advances through
                            // nextExtractorType() and the pass restarts. Otherwise it is rethrown
                            // as FileNotFoundError with the asset id and uri.
                            try {
                                storyboardDecoder.extractor!!.setDataSource(storyboardDecoder.context, storyboardDecoder.playAsset.uri, null)
                            } catch (fileNotFound: Exception) {
                                if (storyboardDecoder.supportsSeeking()) {
                                    storyboardDecoder.extractorType = storyboardDecoder.nextExtractorType()
                                    continue
                                } else {
                                    throw PlayerException.FileNotFoundError(fileNotFound.message, storyboardDecoder.playAsset.assetId, storyboardDecoder.playAsset.uri.toString())
                                }
                            }
                            // These holders are passed to selectAudioTrack below so it works on
                            // the same format and track slots this pass reads afterwards.
                            val iFormat = Ref.ObjectRef<MediaFormat?>()
                            if (storyboardDecoder.extractorType == ExtractorType.Ffmpeg) {
                                // For Ffmpeg, the preferred track is used only if its format has a
                                // non-empty mime and non-zero channel count and sample rate.
                                // Otherwise track -1 is selected and its format is read instead.
                                // Any exception leaves the format null.
                                iFormat.element = try {
                                    if (audioTrackIndex != -1) {
                                        storyboardDecoder.extractor!!.selectTrack(audioTrackIndex)
                                        val format = storyboardDecoder.extractor!!.getTrackFormat(audioTrackIndex)
                                        if (format.getString("mime", "") == "" || format.getInteger("channel-count", 0) == 0 || format.getInteger("sample-rate", 0) == 0) {
                                            storyboardDecoder.extractor!!.selectTrack(-1)
                                            storyboardDecoder.extractor!!.getTrackFormat(-1)
                                        } else {
                                            format
                                        }
                                    } else {
                                        storyboardDecoder.extractor!!.getTrackFormat(-1)
                                    }
                                } catch (ignore: Exception) {
                                    null
                                }
                                // A probe read checks that the Ffmpeg extractor actually yields
                                // samples. A sample time of -1 after seeking to 0 and advancing
                                // means it does not, so FFmpeg is disabled and the pass retries
                                // with Exoplayer, or with Native when fallbackMode is 2.
                                if (iFormat.element != null) {
                                    storyboardDecoder.extractor!!.seekTo(0L, 0)
                                    storyboardDecoder.extractor!!.ffmpegAdvance()
                                    if (storyboardDecoder.extractor!!.getSampleTime() == -1L) {
                                        storyboardDecoder.ffmpegDisabled = true
                                        val isValidButton = storyboardDecoder.playAsset.source.fallbackMode
                                        storyboardDecoder.extractorType = if (isValidButton != 2) ExtractorType.Exoplayer else ExtractorType.Native
                                        continue
                                    }
                                }
                            } else {
                                // Non-Ffmpeg extractors start with no selected track, written as
                                // -1.
                                val selectedTrack = Ref.IntRef()
                                selectedTrack.element = -1
                                if (audioTrackIndex != -1) {
                                    // A format read failure yields an empty MediaFormat, so the
                                    // mime check below decides whether selectAudioTrack takes
                                    // over.
                                    val trackFormat = try {
                                        storyboardDecoder.extractor!!.getTrackFormat(audioTrackIndex)
                                    } catch (ignore: Exception) {
                                        MediaFormat()
                                    }
                                    // The preferred track is selected only when the stored format
                                    // is exactly that track's format. An unsupported mime, or no
                                    // preferred index, leaves the choice to selectAudioTrack.
                                    if (AudioFormatter.isSupportedMime(trackFormat.getString("mime"))) {
                                        val currentFormat = iFormat.element
                                        val format = if (currentFormat != null) {
                                            AudioFormatter.mergeFormats(currentFormat, trackFormat)
                                        } else {
                                            trackFormat
                                        }
                                        iFormat.element = format
                                        if (format == trackFormat) {
                                            selectedTrack.element = audioTrackIndex
                                        }
                                    } else {
                                        storyboardDecoder.selectAudioTrack(iFormat, selectedTrack)
                                    }
                                } else {
                                    storyboardDecoder.selectAudioTrack(iFormat, selectedTrack)
                                }
                                // selectTrack is called only when some track was chosen, so -1
                                // never reaches it on this path.
                                if (selectedTrack.element != -1) {
                                    storyboardDecoder.extractor!!.selectTrack(selectedTrack.element)
                                }
                            }
                            // A null format and an empty mime each lead to the fallback or error
                            // branches at the end of this pass.
                            if (iFormat.element != null) {
                                val audioMime = iFormat.element!!.getString("mime", "")
                                if (audioMime.isNotEmpty()) {
                                    // sampleCount receives the format's channel count. Native
                                    // takes its sample rate and channels from the asset's media
                                    // info, while other types use the format. Channels are capped
                                    // at 2, so a 6-channel source gives 2 and a mono source gives
                                    // 1.
                                    storyboardDecoder.sampleCount = iFormat.element!!.getInteger("channel-count", 0)
                                    if (storyboardDecoder.extractorType == ExtractorType.Native) {
                                        storyboardDecoder.sampleRate = storyboardDecoder.playAsset.mediaInfo.sampleRateHz
                                        storyboardDecoder.channelCount = minOf(2, storyboardDecoder.playAsset.mediaInfo.channelCount)
                                    } else {
                                        storyboardDecoder.sampleRate = iFormat.element!!.getInteger("sample-rate", 0)
                                        storyboardDecoder.channelCount = minOf(2, storyboardDecoder.sampleCount)
                                    }
                                    storyboardDecoder.multiChannel = false
                                    // The format is adjusted before it configures the decoder:
                                    // priority and encoder delay are set to 0 and the pcm-encoding
                                    // key is removed.
                                    iFormat.element!!.setInteger("priority", 0)
                                    iFormat.element!!.setInteger("encoder-delay", 0)
                                    iFormat.element!!.removeKey("pcm-encoding")
                                    // The input buffer is at least 4096 bytes: a declared
                                    // max-input-size of 2000 becomes 4096, 8192 stays 8192, and a
                                    // missing key, read as 0, also gives 4096. The chosen size is
                                    // written back into the format.
                                    storyboardDecoder.bufferLength = maxOf(4096, iFormat.element!!.getInteger("max-input-size", 0))
                                    iFormat.element!!.setInteger("max-input-size", storyboardDecoder.bufferLength)
                                    storyboardDecoder.playbackSpeed = storyboardDecoder.playAsset.speedFactor
                                    // pitchRatio compares the decoded sample rate with frameSize.
                                    // For example, 48000 over 44100 gives about 1.088, which
                                    // scales the processor speed below.
                                    storyboardDecoder.pitchRatio = storyboardDecoder.sampleRate.toFloat() / storyboardDecoder.frameSize
                                    val speed = storyboardDecoder.playAsset.effectList.filterIsInstance<Speed>().firstOrNull<Speed?>()
                                    val playerSpeedEffect = speed?.effect
                                    storyboardDecoder.pitchCorrection = playerSpeedEffect?.pitchEnabled ?: false
                                    // frameSize fills the AudioFormat's sample-rate slot, together
                                    // with the capped channel count.
                                    val audioFormat = AudioProcessor.AudioFormat(storyboardDecoder.frameSize, storyboardDecoder.channelCount, 2)
                                    val audioProcessor = storyboardDecoder.audioProcessor
                                    audioProcessor.configure(audioFormat)
                                    audioProcessor.flush()
                                    // The processor speed is the asset speed times pitchRatio.
                                    // With speed 1.0 and the ratio above, it is about 1.088. Pitch
                                    // handling follows the first Speed effect's pitchEnabled flag,
                                    // defaulting to false.
                                    audioProcessor.setSpeed(storyboardDecoder.playbackSpeed * storyboardDecoder.pitchRatio)
                                    audioProcessor.pitchRelativeToSpeed = storyboardDecoder.pitchCorrection
                                    audioProcessor.setPitch(audioProcessor.pitch)
                                    audioProcessor.listener = CallbackAdapter(storyboardDecoder, 10)
                                    audioProcessor.resetEffects()
                                    // If a decoder is already running, the handler stops here
                                    // after reconfiguring the extractor and processor, without
                                    // creating a new decoder or calling playFrom.
                                    if (storyboardDecoder.decoderStarted.get()) {
                                        return
                                    }
                                    // The stop flag is cleared and generation is set to the asset
                                    // id before a decoder is created for this asset.
                                    storyboardDecoder.stopRequested.set(false)
                                    storyboardDecoder.generation.set(storyboardDecoder.playAsset.assetId)
                                    try {
                                        // Ffmpeg decodes through NativeAudioCodec built from the
                                        // extractor's codec parameter pointer. Every other type
                                        // uses MediaCodecWrapper created from the mime.
                                        storyboardDecoder.decoder = if (storyboardDecoder.extractorType == ExtractorType.Ffmpeg) {
                                            NativeAudioCodec(storyboardDecoder.extractor!!.getCodecParamsPtr())
                                        } else {
                                            MediaCodecWrapper(audioMime)
                                        }
                                        storyboardDecoder.decoder!!.configure(iFormat.element!!)
                                        storyboardDecoder.decoder!!.start()
                                        // After configure and start succeed, playFrom begins
                                        // playback, and break leaves the retry loop. This is the
                                        // only normal exit other than the early return above.
                                        storyboardDecoder.playFrom(detail)
                                        break
                                    } catch (io: IOException) {
                                        if (storyboardDecoder.supportsSeeking()) {
                                            storyboardDecoder.extractorType = storyboardDecoder.nextExtractorType()
                                        } else {
                                            throw PlayerException.MediaDecoderError(io.message)
                                        }
                                    }
                                } else {
                                    // With no fallback available, the decoder is released before
                                    // MimeTypeError is thrown for a format without a mime.
                                    if (storyboardDecoder.supportsSeeking()) {
                                        storyboardDecoder.extractorType = storyboardDecoder.nextExtractorType()
                                    } else {
                                        storyboardDecoder.generation.get()
                                        storyboardDecoder.release()
                                        throw PlayerException.MimeTypeError
                                    }
                                }
                            } else {
                                // With no fallback available, a missing format releases the
                                // decoder and throws MediaFormatError.
                                if (storyboardDecoder.supportsSeeking()) {
                                    storyboardDecoder.extractorType = storyboardDecoder.nextExtractorType()
                                } else {
                                    storyboardDecoder.generation.get()
                                    storyboardDecoder.release()
                                    throw PlayerException.MediaFormatError
                                }
                            }
                        }
                    }

                    else -> throw RuntimeException("Unhandled msg what=$i36")
                }
            }

            else -> {
                val i35 = message.what
                val actionData = message.obj
                // The target is the AudioEncoder2 given by the kind 7 constructor.
                val voiceRecorder = target.get() as AudioEncoder2?
                if (voiceRecorder == null) {
                    Log.w("mf.j", "Handler.handleMessage: voiceRecorder is null")
                    return
                }

                when (i35) {
                    0 -> {
                        // obj must be FormatData. Its sample rate, channel count, bit rate and
                        // gain are copied before startRecording runs.
                        val formatData = actionData as FormatData
                        voiceRecorder.endOfStream = true
                        voiceRecorder.sampleRate = formatData.sampleRate
                        voiceRecorder.channelCount = formatData.channelCount
                        voiceRecorder.bitRate = formatData.bitRate
                        voiceRecorder.gain = formatData.gain
                        // A start failure is not rethrown. It is stored as ErrorState, keeping a
                        // PlayerException as it is or wrapping any other message in
                        // VoiceRecorderError, and recording stays false.
                        try {
                            voiceRecorder.startRecording()
                            voiceRecorder.recording = true
                        } catch (error: Exception) {
                            voiceRecorder.state = if (error is PlayerException) ErrorState(error) else ErrorState(PlayerException.VoiceRecorderError(error.message))
                            voiceRecorder.recording = false
                        }
                    }

                    1 -> {
                        // obj must be a FileMuxer. It is stored and finishRequested is raised,
                        // with the state set to Recording.
                        val fileMuxer = actionData as FileMuxer
                        voiceRecorder.state = Recording.INSTANCE
                        voiceRecorder.muxer = fileMuxer
                        voiceRecorder.finishRequested.set(true)
                    }

                    2 -> {
                        // Cancel request: the state becomes the recorder's Cancelled and
                        // endOfStream is set.
                        voiceRecorder.state = RecorderCancelled.INSTANCE
                        voiceRecorder.endOfStream = true
                    }

                    else -> throw RuntimeException("Unhandled msg what=$i35")
                }
            }
        }
    }
}
