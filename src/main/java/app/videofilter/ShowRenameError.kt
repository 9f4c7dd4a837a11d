package app.videofilter

import app.errors.AudioFilterRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A failed rename of a user video filter (RenameUserFilterAction): the message goes to the screen on
 * errorEmitter, as the filter screen's other messages do (SendEventCoroutine).
 */
class ShowRenameError(
    private val viewModel: VideoFiltersViewModel,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.errorEmitter.emit(AudioFilterRequest(text))
    }
}
