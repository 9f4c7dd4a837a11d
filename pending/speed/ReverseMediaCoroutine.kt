package speed

import app.datastore.CallbackAdapter
import app.recording.RecordedAudioImporter
import com.pelnodor.luma.LumaApp
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.extractor.entity.VideoAudioMediaData
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import extensions.toUri

class ReverseMediaCoroutine(private val viewModel: SpeedViewModel, private val name: String, private val media: FileType.Media, private val mediaData: VideoAudioMediaData) {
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
