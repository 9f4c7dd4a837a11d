package storyline

import app.storyline.StoryLineViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by app.luma.sorting.TrackCoroutineHandler (handler type 9) in the storyline view model's
 * scope with an error that escaped one of its coroutines: hands it to the view model's error
 * emitter, as the view model's own exception handler does.
 */
class StoryLineErrorCoroutine(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: StoryLineViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.reportError(error)
}
