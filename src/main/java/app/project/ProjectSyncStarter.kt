/*
 * Turns cleanup on through the view model's cleanup repository contract.
 */
package app.project

class ProjectSyncStarter(
    private val viewModel: ProjectViewModel
) {

    suspend operator fun invoke() {
        viewModel.cleanupRepositoryContract.setCleanupEnabled(true)
    }
}
