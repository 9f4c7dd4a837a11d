package app.title

/**
 * Suspends for as long as layerStyleFlow keeps emitting, feeding each value to a
 * TitleOverlayRenderer.
 */
class TitleLoadJob(private val viewModel: TitleEditorViewModel) {
    suspend fun run() {
        viewModel.layerStyleFlow.collect(
            TitleOverlayRenderer(viewModel)
        )
    }
}
