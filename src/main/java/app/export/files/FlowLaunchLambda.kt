/*
 * Gives scopedCollect a CoroutineScope receiver, and action gets only values that
 * ThrottlingCollector lets through, where isSame decides repeats and avoidSameValuesIntervalMs is
 * read at each value.
 */
package app.export.files

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal suspend inline fun <T : Any> launchCollect(
    source: Flow<T>,
    action: FlowCollector<T>,
    avoidSameValuesIntervalMs: StateFlow<Long>,
    noinline isSame: (T, T) -> Boolean,
) {
    coroutineScope {
        scopedCollect(
            source = source,
            action = action,
            isSame = isSame,
            avoidSameValuesIntervalMs = avoidSameValuesIntervalMs,
        )
    }
}
