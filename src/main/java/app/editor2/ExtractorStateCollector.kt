/*
 * Collects cleanupTaskC into a PlayerStateUpdater in mode 2, suspending for as long as that flow
 * keeps emitting. flowOn moves only the upstream work to Dispatchers.IO, and the collector runs in
 * the caller's coroutine context.
 */
package app.editor2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.repository.cleanupTaskC

class ExtractorStateCollector(
    private val viewModel: PlayerViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(viewModel: PlayerViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run() {
        viewModel.helpAndSettingsRepo.cleanupTaskC
            .flowOn(Dispatchers.IO)
            .collect(PlayerStateUpdater(viewModel, 2))
    }
}
