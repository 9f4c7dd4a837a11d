package runner

import app.async.ContextScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tasks.Task

/** The body of [Task.launch], which the Java use cases call from their own launch. */
object ViewFinder {

    /**
     * Runs [task] off the main thread in [vm]'s scope; its result, or the exception it threw as a
     * failed [Result], goes to [onResult] in [uiScope]. Cancelling either scope drops the result.
     */
    @JvmStatic
    fun <P, R> runTask(
        task: Task<P, R>,
        vm: ContextScope,
        params: P?,
        uiScope: CoroutineScope,
        onResult: (Result<R>) -> Any?,
    ) {
        vm.launch(Dispatchers.IO) {
            val result = runCatching { task.execute(params) }
            uiScope.launch { onResult(result) }
        }
    }
}
