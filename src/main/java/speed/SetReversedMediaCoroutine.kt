package speed

import android.util.Log
import com.pelnodor.luma.domain.entity.FileType
import java.net.URI
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import extensions.toUri

class SetReversedMediaCoroutine(
    private val viewModel: SpeedViewModel,
    private val uri: URI,
    private val media: FileType.Media,
    private val name: String,
    private val continuation: Continuation<Unit>
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: SpeedViewModel, uri: URI, media: FileType.Media, name: String, continuation: Continuation<Unit>, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, uri, media, name, continuation)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // Shows a full progress bar first, then hides and resets it 100 ms later.
        viewModel.setViewState(
            viewModel.currentValue.copy(
                reverseProgress = 100
            )
        )

        delay(timeMillis = 100L)

        viewModel.setViewState(
            viewModel.currentValue.copy(
                isReversedProgressVisible = false,
                reverseProgress = 0
            )
        )

        val reversedUri = uri.toUri()
        // A null result still lets the reverse go ahead, but the temp file is not registered.
        val infoPair = viewModel.mediaInfoStore.getVideoAudioInfo(
            uri = reversedUri.toString(), reverseEffect = false
        )

        if (infoPair != null) {
            // Registering the temp file runs on its own so it does not hold up resuming the
            // caller.
            viewModel.coroutineScope.launch {
                ReverseFileInfoCoroutine(
                    viewModel = viewModel,
                    media = media,
                    uri = reversedUri,
                    name = name,
                    info = infoPair
                )()
            }
        } else {
            Log.e("bj.o", "Can't get reversed file mediaInfo")
        }

        // The event is tracked only when the project reports that the asset was actually reversed.
        if (viewModel.viewState.project.reverseMediaAsset(
                assetId = viewModel.currentAsset.id,
                uri = reversedUri.toString(), // pass the reversed file uri
                reverseInfoPair = infoPair
            )
        ) {
            viewModel.trackEvent(name = "SpeedViewModel::setReversedMediaAsset")
        }

        // lets the waiting reverse operation continue
        continuation.resume(Unit)
    }
}

/** The project of the speed screen's current state, read through the view model's state flow (viewState). */
val kotlinx.coroutines.flow.StateFlow<ViewState>.project: com.pelnodor.luma.domain.entity.Project get() = value.project

/** The analytics event of the speed screen (SpeedViewModel's static trackEvent) under the name the Kotlin helpers call. */
fun SpeedViewModel.trackEvent(name: String) = SpeedViewModel.trackEvent(this, name)

/** Project.reverseMediaAsset under the names SetReversedMediaCoroutine gives its arguments (src = the reversed file's uri). */
fun com.pelnodor.luma.domain.entity.Project.reverseMediaAsset(
    assetId: Int, uri: String, reverseInfoPair: com.pelnodor.luma.domain.entity.MediaInfo.VideoAudioMediaInfo?,
): Boolean = reverseMediaAsset(assetId, uri, reverseInfoPair)
