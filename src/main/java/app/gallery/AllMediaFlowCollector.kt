/*
 * Feeds each rendered-proxy list emission to SelectedMediaUpdater; collectLatest cancels an
 * unfinished update once a newer list arrives.
 */
package app.gallery

import kotlinx.coroutines.flow.collectLatest

class AllMediaFlowCollector(
    private val viewModel: GalleryViewModel,
) {
    suspend operator fun invoke() {
        viewModel.proxyVideoManager.proxyRenderingRepo.proxyRenderedRepo.getAllFlow().collectLatest(
            SelectedMediaUpdater(viewModel, null) as suspend (List<*>) -> Unit
        )
    }
}
