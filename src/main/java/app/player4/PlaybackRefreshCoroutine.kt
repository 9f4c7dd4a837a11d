/*
 * Collects the view model's tracks flow and hands every emitted value to a
 * DistortionCubicTermListener built with the view model and 3. It stays suspended for as long as
 * the flow is collected.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope

class PlaybackRefreshCoroutine(
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tracksFlow = viewModel.projectInteractor.tracksFlow
        tracksFlow.collect(DistortionCubicTermListener(viewModel, 3))
    }
}
