package app.diagnostics

internal suspend fun ShutdownCheckJob(
    viewModel: EditorViewModel
) {
    with(viewModel.exportInteractor) {
        // Only when the renderer's executor exists and is still running
        val shouldExport = mediaCompositionRepo.exportComposition.renderer.executor?.isShutdown == false
        if (shouldExport) {
            triggerOutOfMemory()
        }
    }
}
