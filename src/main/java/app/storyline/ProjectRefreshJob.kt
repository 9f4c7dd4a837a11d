package app.storyline

import kotlinx.coroutines.CoroutineScope

/**
 * The block StorylineCallback case 22 launches on the storyline's view model: the manual storyline
 * refresh (RefreshContinuation.kt's refresh).
 */
internal class ProjectRefreshJob(private val viewModel: StoryLineViewModel) : suspend (CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: StoryLineViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
