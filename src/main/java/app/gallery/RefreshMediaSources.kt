/*
 * Watches the external gallery cache and hands each non-null list to VideoFilterCollector after a
 * 500 ms quiet period.
 */
package app.gallery

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

class RefreshMediaSources(
    private val viewModel: GalleryViewModel
) {
    suspend operator fun invoke() {
        // The first cache value is awaited to seed the state, with null becoming an empty list.
        viewModel.galleryFoldersRepository.observeExternalCache().stateIn(
            viewModel.scope,
            SharingStarted.Eagerly,
            viewModel.galleryFoldersRepository.observeExternalCache().first() ?: emptyList()
        ).filterNotNull().debounce(500).collect(VideoFilterCollector(viewModel))
    }
}
