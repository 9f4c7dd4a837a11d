package app.storyline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The launch blocks the storyline's dialog buttons start (StorylineDialogClickListener 0 and 1), each
 * running the first-commit job of its name.
 */

class RefreshAudioStateContinuation(
    private val viewModel: StoryLineViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshAudioStateContinuation()
}

class ResetLayoutContinuation(
    private val viewModel: StoryLineViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.resetLayoutContinuation()
}
