package app.export.files

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// Waits until timelineMs have passed since the last emit, but never less than minTimelineMs
internal suspend inline fun <T : Any> rateLimit(
    timelineMs: Long,
    minTimelineMs: Long,
    state: Ref.LongRef,
    action: (T) -> Unit,
    value: T,
) {
    // state holds the time of the previous emit; with delta 300, timelineMs 1000, minTimelineMs
    // 100, delay is 700.
    val nowTime = System.currentTimeMillis()
    val timeDelta = nowTime - state.element
    val maxTimeDelta = timelineMs - timeDelta
    val delayMs = maxOf(minTimelineMs, maxTimeDelta)

    delay(delayMs)

    // Taken after the delay, so the next wait is measured from this emit.
    state.element = System.currentTimeMillis()
    action(value)
}
