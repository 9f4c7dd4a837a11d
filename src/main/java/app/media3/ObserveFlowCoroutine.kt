package app.media3

import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

class ObserveFlowCoroutine(
    private val thisRef: LumaProjectRepo,
    private val events: Ref.BooleanRef
) {
    suspend fun observe() {
        // collectLatest cancels the previous collector call whenever a new processing state
        // arrives.
        thisRef.processingFlow.collectLatest(ProcessingStateCollector(events, null))
    }
}
