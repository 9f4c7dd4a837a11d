/*
 * Collects the project flow with a ProjectFilterCollector and suspends until that flow completes.
 */
package app.videofilter

class StateUpdateCoroutine(private val viewModel: VideoFiltersViewModel) {

    suspend fun run() {
        viewModel.projectInteractor.projectFlow.collect(ProjectFilterCollector(viewModel, 1))
    }
}
