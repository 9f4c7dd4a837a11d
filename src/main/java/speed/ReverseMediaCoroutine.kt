package speed

import app.datastore.CallbackAdapter
import app.recording.RecordedAudioImporter
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import extensions.toUri
import app.shader2.createShaderCodes

class ReverseMediaCoroutine(private val viewModel: SpeedViewModel, private val name: String, private val media: FileType.Media, private val mediaData: VideoAudioMediaData) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: SpeedViewModel, name: String, media: FileType.Media, mediaData: VideoAudioMediaData, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, name, media, mediaData)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend fun invoke() {
        val params = viewModel.shaderCodeCreator.shaderCodeParams()
        // Without a temp location the reverse is skipped and nothing is reported.
        val reversedUri = viewModel.fileSystemRepo.getTempUri(media, name) ?: return
        delay(timeMillis = 100L)
        val uri = reversedUri.toUri()
        // The number 27 is passed through as it stands; its meaning is decided by CallbackAdapter.
        val reverseErrorHandler = CallbackAdapter(viewModel, 27)
        val chromeOs = LumaApp.isChromeOs

        // suspends until one of the transcoder callbacks resumes the continuation
        suspendCoroutine<Unit> { cont ->
            viewModel.reverseTranscoder.start(
                inputRequest = uri,
                mediaData = mediaData,
                paramsMap = params,
                progressCallback = RecordedAudioImporter(11, viewModel, cont),
                onReverseStart = ReverseStartAction(viewModel, reversedUri, media, name, cont),
                errorCallback = reverseErrorHandler,
                errorHandler = ReverseErrorHandler(viewModel, cont),
                videoEncoderForChromeOS = chromeOs
            )
        }
    }
}

/** The compiled shaders the reverse transcoder draws with (ShaderCreatorCalls.createShaderCodes). */
suspend fun app.shader2.ShaderCreator.shaderCodeParams(): Map<*, *> = createShaderCodes()

/**
 * The location of the reversed copy of a media file: a new media file named [name] in the [media] folder of the
 * file system repository (no MIME type given); null when none can be made.
 */
suspend fun app.repository.FileSystemRepository.getTempUri(media: FileType.Media, name: String): java.net.URI? =
    createMediaUri(media, name, null)

/**
 * One video reverse as ReverseMediaCoroutine names its parts, in ReverseTranscoder.startVideoReverse_start's order:
 * the cancel callback (RecordedAudioImporter 11 resumes the waiting coroutine), the success callback
 * (ReverseStartAction), the progress callback (CallbackAdapter 27: setProgress) and the error callback.
 */
fun app.codec.ReverseTranscoder.start(
    inputRequest: android.net.Uri,
    mediaData: VideoAudioMediaData,
    paramsMap: Map<*, *>,
    progressCallback: () -> Any?,
    onReverseStart: () -> Any?,
    errorCallback: (Any?) -> Any?,
    errorHandler: (Any?) -> Any?,
    videoEncoderForChromeOS: Boolean,
) = startVideoReverse_start(
    inputRequest, mediaData, paramsMap, progressCallback, onReverseStart, errorCallback, errorHandler, videoEncoderForChromeOS,
)
