package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPageSource(
    private val viewModel: GalleryViewModel,
    private val position: Int,
    private val path: String
) {
    suspend operator fun invoke() {
        // The transition manager update runs off the main thread with the given position and path.
        withContext(Dispatchers.IO) {
            viewModel.projectTransitionManager.update(position, path)
        }
    }
}
