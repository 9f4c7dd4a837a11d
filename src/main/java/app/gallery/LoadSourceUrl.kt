/*
 * Keeps the view model's current active media item in step with the media stored under one source
 * URI, dropping repeated values and waiting 500 ms for quiet before each update.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

class LoadSourceUrl(
    private val viewModel: GalleryViewModel,
    private val sourceUrl: String
) {
    suspend operator fun invoke() {
        viewModel.mediaLibraryInteractor.repository
            .observeMediaByUri(sourceUrl)
            .distinctUntilChanged()
            .debounce(500)
            .flowOn(Dispatchers.IO)
            .collect { media ->
                viewModel.currentActiveMediaItem = media
            }
    }
}
