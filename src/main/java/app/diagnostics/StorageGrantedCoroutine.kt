package app.diagnostics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * MainActivityTask's storage step, when the storage permissions are granted: the view model checks
 * that its storage is ready, asks for access where it is not, and dismisses the step (PollStatusJob).
 */
class StorageGrantedCoroutine(
    private val viewModel: EditorViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PollStatusJob(viewModel)
}
