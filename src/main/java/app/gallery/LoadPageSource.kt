package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPageSource(
    private val viewModel: GalleryViewModel,
    private val position: Int,
    private val path: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // The transition manager update runs off the main thread with the given position and path.
        withContext(Dispatchers.IO) {
            viewModel.projectTransitionManager.update(position, path)
        }
    }

    /** TextSubmitAction 4's launch: the storyblocks id and the typed name (the completion slot is null there). */
    constructor(viewModel: GalleryViewModel, position: Int, path: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, position, path)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()
}
