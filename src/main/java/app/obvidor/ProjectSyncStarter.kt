/*
 * Collects the interactor's project flow into a ProjectCollector, suspending while it runs.
 */
package app.obvidor

class ProjectSyncStarter(private val viewModel: VeldaDexViewModel) {
    suspend fun run() {
        viewModel.projectInteractor.project.collect(ProjectCollector(viewModel))
    }
}
