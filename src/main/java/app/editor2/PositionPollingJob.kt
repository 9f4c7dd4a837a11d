package app.editor2

import kotlinx.coroutines.flow.Flow

class PositionPollingJob(
    private val flow: Flow<Long>,
    private val viewModel: PlayerViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(flow: Flow<Long>, viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(flow, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { run() }

    /**
     * Suspends until the flow completes, feeding every emitted position through one PositionPoller
     * instance.
     */
    suspend fun run() {
        flow.collect(PositionPoller(viewModel))
    }
}
