package app.videofilter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutines the user filter save and delete results launch with their error text: each sends it
 * on the view model's error emitter (SendEventCoroutine holds that body).
 */

/** A user filter could not be saved: [message] goes to the screen (SaveUserFilterResult). */
class SendFilterEvent(
    private val viewModel: VideoFiltersViewModel,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SendEventCoroutine(viewModel, message).run()
}

/** A user filter could not be deleted: [message] goes to the screen (DeleteUserFilterResult). */
class NotifyFilterSelected(
    private val viewModel: VideoFiltersViewModel,
    private val message: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SendEventCoroutine(viewModel, message).run()
}
