/*
 * Collects source through a ThrottlingCollector that forwards to action, with the throttling state
 * created fresh on each call.
 */
package app.export.files

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

internal suspend inline fun <T : Any> CoroutineScope.scopedCollect(
    source: Flow<T>,
    action: FlowCollector<T>,
    noinline isSame: (T, T) -> Boolean,
    avoidSameValuesIntervalMs: StateFlow<Long>,
) {
    // Null until the first value is forwarded, then the last forwarded value and its time in
    // milliseconds.
    val lastAction = AtomicReference<Pair<T, Long>?>()

    try {
        source.collect(
            ThrottlingCollector(
                last = lastAction,
                collector = action,
                avoidSameValuesIntervalMs = avoidSameValuesIntervalMs,
                isSame = isSame,
            )
        )
    } catch (e: CancellationException) {
        // Cancels the receiver scope with the caught exception instead of rethrowing it.
        cancel(e)
    }
}
