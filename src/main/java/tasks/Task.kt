package tasks

import app.async.ContextScope
import kotlinx.coroutines.CoroutineScope
import runner.ViewFinder

/**
 * A use case: [execute] does the work for [params]; [launch] runs it in a view model's scope and
 * hands the result (a [Result], failures included) to [onResult] in the UI scope.
 */
interface Task<in P, out R> {

    suspend fun execute(params: P?): R

    fun launch(vm: ContextScope, params: P?, uiScope: CoroutineScope, onResult: (Result<R>) -> Any?) {
        ViewFinder.runTask(this, vm, params, uiScope, onResult)
    }
}
