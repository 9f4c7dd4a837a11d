package app.editor2

/**
 * Never returns while the flow keeps emitting; it ends only when its scope is cancelled.
 */
suspend fun CollectStateCoroutine(viewModel: PlayerViewModel) {
    viewModel.projectInteractor.stateFlow.collect { projectState ->
        viewModel.onProjectStateChanged(projectState)
    }
}
