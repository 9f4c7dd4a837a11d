package tasks

import app.async.ContextScope

/**
 * A use case called with the UI scope left out: [Task.launch] with the view model's own scope as
 * the UI scope, as the Kotlin callers pass it (launch(coroutineScope, params, coroutineScope, onResult))
 * and as runtime.UseCase does for the Java callers.
 */
operator fun <P, R> Task<P, R>.invoke(vm: ContextScope, params: P?, onResult: (Result<R>) -> Any?) =
    launch(vm, params, vm, onResult)
