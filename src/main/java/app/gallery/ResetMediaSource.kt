/*
 * Resets the view model's media source state on the caller's dispatcher, then runs loadAll on the
 * project transition manager on the IO dispatcher, in that order.
 */
package app.gallery

import app.projectinfo2.loadAll
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetMediaSource(
    private val viewModel: GalleryViewModel
) {
    suspend operator fun invoke(state: MediaSourceState) {
        viewModel.resetMediaSourceState()
        withContext(Dispatchers.IO) {
            viewModel.projectTransitionManager.loadAll()
        }

    }
}
