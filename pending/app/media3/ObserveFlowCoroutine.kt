package app.media3

import kotlinx.coroutines.flow.collectLatest
import ol.w_2

class ObserveFlowCoroutine(
    private val thisRef: ProjectRepo,
    private val events: w_2
) {
    suspend fun observe() {
        // collectLatest cancels the previous collector call whenever a new processing state
        // arrives.
        thisRef.processingFlow.collectLatest(ProcessingStateCollector(events, null))
    }
}
