/*
 * Saves all clips as one undoable project step starting from the playhead, capped at one frame
 * before the asset's end, then lowers the pending speed-change count.
 */
package speed

import kotlin.math.min

class ChangeSpeedTaskCoroutine(
    private val viewModel: SpeedViewModel,
    private val name:String,
    private val includeVideo:Boolean,
    private val includeAudio:Boolean
) {
    suspend operator fun invoke() {
        val currentViewState = viewModel.currentValue
        val frameDuration = (1000F / currentViewState.projectFrameRate).toLong()
        val prevPosition = viewModel.currentAsset.endPosition - frameDuration
        // At 30 fps with the asset ending at 5000 ms and the playhead at 6000 ms, the frame is 33
        // ms, so min(6.0, 4.967) gives 4.967 s.
        val from = min((viewModel.currentValue.currentPositionMs / 1000.0).toDouble(), prevPosition / 1000.0)

        viewModel.projectInteractor.updateProjectStateDefaults(
            mediaAssetList = viewModel.currentValue.project.getAllClips(),
            fromTime = from,
            nameToUndo = name,
            videoAssetsChanged = includeVideo,
            audioAssetsChanged = includeAudio
        )
        // ProjectCollector skips every project emission while this count is above zero.
        viewModel.pendingSpeedChanges--
    }
}
