package app.project

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Project Load job
 */
internal class ProjectLoadJob(
    private val viewModel: ProjectViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: ProjectViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // The empty string is passed as the query for observeProjects.
        withContext(Dispatchers.IO) {
            viewModel.newProjectInteractor.observeProjects("")
        }
    }
}
