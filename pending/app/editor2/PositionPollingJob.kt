package app.editor2

import kotlinx.coroutines.flow.Flow

class PositionPollingJob(
    private val flow: Flow<Long>,
    private val viewModel: PlayerViewModel
) {
    /**
     * Suspends until the flow completes, feeding every emitted position through one PositionPoller
     * instance.
     */
    suspend fun run() {
        flow.collect(PositionPoller(viewModel))
    }
}
