package app.editor2

internal class ProjectStateCollector (
    private val viewModel: PlayerViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { start() }

    suspend fun start() {
        // Suspends for as long as the project state flow keeps emitting, passing every state to
        // one PlayerStateUpdater.
        viewModel.projectInteractor.stateFlow.collect(PlayerStateUpdater(viewModel, 1))
    }
}
