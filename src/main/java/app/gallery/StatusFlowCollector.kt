/*
 * Feeds cleanup status updates, produced on IO, to GalleryStatusCollector until the flow ends.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class StatusFlowCollector(
    private val viewModel: GalleryViewModel,
) {
    suspend operator fun invoke() {
        viewModel.cleanupRepository.getStatusFlow().flowOn(Dispatchers.IO).collect(GalleryStatusCollector(viewModel))
    }
}
