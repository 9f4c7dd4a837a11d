package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A task's failure (androidx.room e_2 kind 4): [runner] is told that [task] failed with [error]. */
class TaskFailedCoroutine(
    private val task: Task<*, *>,
    private val error: Throwable?,
    private val runner: TaskRunner,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runner.onFailure(task, error)
}
