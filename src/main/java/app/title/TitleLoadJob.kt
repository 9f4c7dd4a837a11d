/*
 * Re-renders the title overlay for each RenderSize from layerStyleFlow; collectLatest cancels a
 * render still running when a newer size arrives.
 */
package app.title

import kotlinx.coroutines.flow.collectLatest

class TitleLoadJob(private val viewModel: TitleEditorViewModel) {
    suspend fun run() {
        viewModel.layerStyleFlow.collectLatest(
            TitleOverlayRenderer(viewModel, null) as suspend (RenderSize) -> Unit
        )
    }
}
