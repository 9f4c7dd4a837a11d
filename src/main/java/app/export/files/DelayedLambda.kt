/*
 * Runs tick inside a fresh coroutineScope, so delayed returns only once tick and every coroutine
 * it launches have finished or been cancelled.
 */
package app.export.files

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun <T : Any> delayed(delayMs: Long, source: Flow<T>, action: FlowCollector<T>) {
    coroutineScope {
        tick(
            source = source,
            action = action,
            delayMs = delayMs,
        )
    }
}
