/*
 * Passes the given mixer state to the project interactor's applyTrackVolumes with a source tag and
 * true. The map, its keys and its values may be null and are forwarded unchanged.
 */
package app.player4

import kotlinx.coroutines.CoroutineScope

class SaveMixerStateCoroutine2(
    private val viewModel: PlayerViewModel,
    private val mixerState: Map<String?, Float?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val projectInteractor = viewModel.projectInteractor
        projectInteractor.applyTrackVolumes("PlayerViewModel::saveProjectMixerState with save to db", mixerState, true)
    }
}
