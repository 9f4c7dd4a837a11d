package projects

import app.project.ProjectCacheRemover
import app.project.ProjectViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The OK of the consolidate/optimize success dialogs (ProjectListButtonClickListener 0/1): the current
 * project's content changed, so its cached thumbnail is dropped and the project reloaded, as
 * ProjectCacheRemover does for a project id.
 */
class RemoveSelectedProjectJob(
    private val viewModel: ProjectViewModel,
    private val projectId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProjectCacheRemover(viewModel, projectId)()
    }
}
