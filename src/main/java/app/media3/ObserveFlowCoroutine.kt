/*
 * Collects processing states with collectLatest, so a newer state cancels handling of the previous
 * one.
 */
package app.media3

import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

class ObserveFlowCoroutine(
    private val thisRef: ProjectRepo,
    private val events: Ref.BooleanRef
) {
    suspend fun observe() {
        thisRef.processingStates.collectLatest(ProcessingStateCollector(events, null))
    }
}
