package speed

class ObserveProjectCoroutine(private val viewModel: SpeedViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: SpeedViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // Suspends for as long as the project flow keeps emitting; each project goes through
        // ProjectCollector.
        viewModel.projectInteractor.projectFlow.collect(collector = ProjectCollector(viewModel))
    }
}
