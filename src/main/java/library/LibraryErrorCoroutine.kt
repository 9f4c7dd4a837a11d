package library

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by app.luma.sorting.TrackCoroutineHandler (handler type 1) with an error that escaped a
 * coroutine of [LibraryViewModel] (the handler prints it afterwards).
 * Behaviour not shown by any caller: the view model's file is lost, so nothing more is done.
 */
class LibraryErrorCoroutine(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: LibraryViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
