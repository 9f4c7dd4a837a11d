package app.editor2

internal class ProjectStateCollector (
    private val viewModel: PlayerViewModel
) {
    suspend fun start() {
        // Suspends for as long as the project state flow keeps emitting, passing every state to
        // one PlayerStateUpdater.
        viewModel.projectInteractor.stateFlow.collect(PlayerStateUpdater(viewModel, 1))
    }
}
