package projects

import app.project.ProjectListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by app.luma.sorting.TrackCoroutineHandler (handler type 8) in the project list view
 * model's scope with an error that escaped one of its coroutines (the handler has printed it).
 * Behaviour not shown by any caller: ProjectListViewModel holds only its player state and has no
 * error emitter, so nothing more is done with the error.
 */
class ProjectListErrorCoroutine(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val viewModel: ProjectListViewModel,
    private val error: Throwable,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
