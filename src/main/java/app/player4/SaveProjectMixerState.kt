/*
 * Hands the captured mixer state to the project interactor's track-volume update, passing a caller
 * tag and true.
 */
package app.player4

class SaveProjectMixerState(
    private val viewModel: PlayerViewModel,
    private val mixerState: Map<*, *>,
) {
    suspend fun run() {
        viewModel.apply {
            projectInteractor.applyTrackVolumes("PlayerViewModel::shouldSaveProjectMixerStateOnPause with save to db", mixerState, true)
        }
    }
}
