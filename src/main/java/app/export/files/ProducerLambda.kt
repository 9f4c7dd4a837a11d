/*
 * Keeps only the latest value of source in result, overwriting the previous one, and turns a
 * CancellationException from collection into cancelling the receiver scope.
 */
package app.export.files

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

internal suspend inline fun <T : Any> CoroutineScope.produce(
    source: Flow<T>,
    result: AtomicReference<T?>,
) {
    try {
        source.collect { result.set(it) }
    } catch (e: CancellationException) {
        cancel(e)
    }
}
