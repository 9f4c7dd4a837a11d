package app.timing

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.math.max

// Waits for whatever is left of the interval since the last run, then runs the action with the value.
public suspend fun <T> delayedAction(
    delayTimeMillis: Long,
    lastTimeMs: Ref.LongRef,
    value: T,
    action: (T) -> Unit
) {
    // A lastTimeMs of 0 makes delta huge, so the first call runs without waiting.
    val delta = System.currentTimeMillis() - lastTimeMs.element
    delay(max(0L, delayTimeMillis - delta))
    // Stamped after the delay, so the next interval counts from this run.
    lastTimeMs.element = System.currentTimeMillis()
    action(value)
}
