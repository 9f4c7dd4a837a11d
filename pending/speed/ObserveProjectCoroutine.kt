package speed

class ObserveProjectCoroutine(private val viewModel: SpeedViewModel) {
    suspend operator fun invoke() {
        // Suspends for as long as the project flow keeps emitting; each project goes through
        // ProjectCollector.
        viewModel.projectInteractor.projectFlow.collect(collector = ProjectCollector(viewModel))
    }
}
