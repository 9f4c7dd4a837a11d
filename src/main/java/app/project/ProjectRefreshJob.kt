package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs the project list on the IO dispatcher
 */
internal class ProjectRefreshJob(
    private val viewModel: ProjectViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: ProjectViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // The sync call runs on the IO dispatcher, so the caller's thread stays free while it
        // waits.
        withContext(Dispatchers.IO) {
            viewModel.projectInteractor.syncProjectList()
        }
    }
}
