package app.editor2

class ExtractorRefresher(
    private val viewModel: PlayerViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the preview's toolbar launches it (ToolbarClickListener 3): (view model, completion), the completion unused. */
    constructor(viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Suspends until the repository's undo of the project completes.
     */
    suspend fun run() {
        viewModel.projectInteractor.projectRepository.undoProject()
    }
}
