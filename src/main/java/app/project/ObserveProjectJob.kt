/*
 * Feeds every project the interactor's flow emits into a ProjectUpdateCollector, suspending while
 * collection lasts.
 */
package app.project

/**
 * Observe project job
 */
internal class ObserveProjectJob(
    private val viewModel: ProjectViewModel,
) {
    suspend operator fun invoke() {
        viewModel.projectInteractor.projectFlow.collect(ProjectUpdateCollector(viewModel))
    }
}
