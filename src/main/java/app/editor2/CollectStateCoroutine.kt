package app.editor2

/**
 * Never returns while the flow keeps emitting; it ends only when its scope is cancelled.
 */
suspend fun CollectStateCoroutine(viewModel: PlayerViewModel) {
    viewModel.projectInteractor.stateFlow.collect { projectState ->
        viewModel.onProjectStateChanged(projectState)
    }
}

/** The view model launches the collection as a coroutine block (Java: new CollectStateCoroutine(vm, null)). */
class CollectStateCoroutine(
    private val viewModel: PlayerViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = CollectStateCoroutine(viewModel)
}
