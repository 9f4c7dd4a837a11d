package app.audio.filters2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The coroutines the user-filter save, rename and delete handlers launch on the view model's scope
 * when the use case failed: each shows the message (the exception's, or the handler's generic text)
 * as a snackbar. The continuation argument is the launch's (null from the handlers).
 */

class SaveFilterErrorCoroutine(
    private val viewModel: AudioFiltersViewModel,
    private val message: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitSnackbarMessage(message)
}

class RenameFilterErrorCoroutine(
    private val viewModel: AudioFiltersViewModel,
    private val message: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitSnackbarMessage(message)
}

class DeleteFilterErrorCoroutine(
    private val viewModel: AudioFiltersViewModel,
    private val message: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emitSnackbarMessage(message)
}
