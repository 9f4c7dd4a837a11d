package app.editor2

class ExtractorRefresher(
    private val viewModel: PlayerViewModel
) {
    /**
     * Suspends until the repository's undo of the project completes.
     */
    suspend fun run() {
        viewModel.projectInteractor.projectRepository.undoProject()
    }
}
