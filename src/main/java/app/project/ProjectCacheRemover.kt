/*
 * Drops one project's thumbnail from the in-memory image map, deletes its stored copy, then asks
 * the new-project interactor to refresh that project. Launching it as a coroutine block and
 * calling it directly run the same steps.
 */
package app.project

class ProjectCacheRemover(
    private val viewModel: ProjectViewModel,
    private val projectId: Long
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The step as the delete confirmation launches it: `new ProjectCacheRemover(viewModel, id, null)`. */
    constructor(viewModel: ProjectViewModel, projectId: Long, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, projectId)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Working on a copy leaves the current state's map untouched, and removing an id that is
        // absent changes nothing.
        val newImageMap = viewModel.state.projectListImageMap.toMutableMap().apply {
            remove(projectId)
        }
        viewModel.state = viewModel.state.copy(projectListImageMap = newImageMap)
        viewModel.projectThumbsDataStore.deleteThumbnail(projectId)
        viewModel.newProjectInteractor.refreshProject(projectId)
    }
}
