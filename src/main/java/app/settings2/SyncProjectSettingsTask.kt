/*
 * Pushes project parameters from the settings state onto the current project, but only when at
 * least one of them differs. run takes the first value from projectInteractor.projectFlow, and if
 * that value is null nothing is written. Ten fields are compared: frame rate, aspect ratio, color
 * space, background color and six ducking values.
 */
package app.settings2

import app.playback.UpdateProjectParamsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SyncProjectSettingsTask(
    private val viewModel: SettingsViewModel,
) {
    suspend fun run() {
        with(viewModel) {
            // first() suspends until the flow emits and then stops collecting, so only the project
            // present at that moment is checked.
            projectInteractor.projectFlow.first()?.let {
                // Any single difference triggers a full update. For example, if only duckVolume
                // changed, all ten state values are still passed. The UpdateProjectParamsCoroutine
                // instance fills the block argument of withContext.
                if (
                    it.frameRateType != getState().projectFrameRate ||
                    it.aspectRatioType != getState().projectAspectRatio ||
                    it.colorSpaceType != getState().projectColorSpace ||
                    it.backgroundColor != getState().projectBackgroundColor ||
                    it.duckStartTime != getState().duckStartTime ||
                    it.duckStartDuration != getState().duckStartDuration ||
                    it.duckEndTime != getState().duckEndTime ||
                    it.duckEndDuration != getState().duckEndDuration ||
                    it.duckVolume != getState().duckVolume ||
                    it.duckThreshold != getState().duckThreshold
                ) {
                    // The update runs as the context element UpdateProjectParamsCoroutine together
                    // with Dispatchers.IO, and this call suspends until that block finishes.
                    withContext(
                        Dispatchers.IO,
                        UpdateProjectParamsCoroutine(
                            frameRate = getState().projectFrameRate,
                            aspectRatio = getState().projectAspectRatio,
                            colorSpace = getState().projectColorSpace,
                            backgroundColor = getState().projectBackgroundColor,
                            projectInteractor = projectInteractor,
                            duckStartTime = getState().duckStartTime,
                            duckStartDuration = getState().duckStartDuration,
                            duckEndTime = getState().duckEndTime,
                            duckEndDuration = getState().duckEndDuration,
                            duckVolume = getState().duckVolume,
                            duckThreshold = getState().duckThreshold,
                        ),
                    )
                }
            }
        }
    }
}
