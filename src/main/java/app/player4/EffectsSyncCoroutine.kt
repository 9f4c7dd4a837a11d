/*
 * Combines the project flow with the debounced project state through ProjectStateCombiner and
 * wraps the result in an IndexedFlow. It then collects that flow with collectLatest, so each new
 * emission cancels the ProjectSyncJob still running for the previous one.
 */
package app.player4

import app.flow.IndexedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class EffectsSyncCoroutine(
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val projectInteractor = viewModel.projectInteractor
        val combined = combine(
            projectInteractor.projectFlow,
            projectInteractor.debouncedState,
            ProjectStateCombiner
        )
        val indexedFlow = IndexedFlow(combined, 13)
        // collectLatest returns only when the flow completes or this coroutine is cancelled.
        indexedFlow.collectLatest(ProjectSyncJob(viewModel, scope))
    }
}
