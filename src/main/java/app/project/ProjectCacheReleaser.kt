/*
 * Deletes the stored thumbnail for one project id through the view model's thumbnail store.
 */
package app.project

class ProjectCacheReleaser(
    private val viewModel: ProjectViewModel,
    private val projectId: Long
) {

    suspend operator fun invoke() {
        viewModel.projectThumbsDataStore.deleteThumbnail(projectId)
    }
}
