package app.export.files

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * Every delayMs, emits the newest value seen since the previous tick, if any.
 */
internal suspend inline fun <T : Any> CoroutineScope.tick(
    source: Flow<T>,
    action: FlowCollector<T>,
    delayMs: Long,
) {
    val result = AtomicReference<T?>()

    // On cancellation the collecting coroutine cancels this outer scope
    launch {
        this@tick.produce(
            source = source,
            result = result,
        )
    }

    // The first tick also waits delayMs, so nothing is emitted earlier; the loop runs until this
    // scope is cancelled.
    ticker(delayMillis = delayMs, initialDelayMillis = delayMs).consumeEach {
        // Taken and cleared in one step, so a tick with no new value emits nothing.
        result.getAndSet(null)?.let { value -> action.emit(value) }
    }
}
