/*
 * Runs block on the given dispatcher and reports its value, or any Exception it throws, through
 * onResult, which runs back in the caller's context.
 */
package app.tasks

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun <T> safeCallCoroutine(
    context: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> T,
    onResult: (Result<T>) -> Unit
) {
    try {
        val result = withContext(context, block)
        onResult(Result.success(result))
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being reported as a
        // failure.
        throw e
    } catch (e: Exception) {
        onResult(Result.failure(e))
    }
}
