/*
 * Sits between a flow and collector and drops a value that isSame matches to the last forwarded
 * value while fewer than avoidSameValuesIntervalMs milliseconds have passed since that value was
 * forwarded.
 */
package app.export.files

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.atomic.AtomicReference

class ThrottlingCollector<T : Any>(
    private val last: AtomicReference<Pair<T, Long>?>,
    private val collector: FlowCollector<T>,
    private val avoidSameValuesIntervalMs: StateFlow<Long>,
    private val isSame: (T, T) -> Boolean,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val nowTime = System.currentTimeMillis()

        val last = last.get()
        // Inside the interval a value is passed on only when isSame rejects it
        if (
            last == null
            || nowTime - last.second >= avoidSameValuesIntervalMs.value
            || !isSame(last.first, value)
        ) {
            collector.emit(value)

            // Stored only after collector.emit returns, stamped with the time taken before it. For
            // example, with the last value at 1000 and an interval of 500, a same value at 1400 is
            // dropped and one at 1500 passes.
            this.last.set(value to nowTime)
        }
    }
}
