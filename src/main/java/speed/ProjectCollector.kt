/*
 * Turns each project emission into the speed screen's view state. Emissions are dropped while
 * speed changes wait to be saved, and null projects are ignored. From a deep copy of the project,
 * it finds the selected video or audio clip and stores that clip, its speed effect, its reversed
 * toggle and the project frame rate in the state. Without a selected clip, it only enables the
 * screen.
 */
package speed

import com.pelnodor.luma.domain.entity.Effect
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import com.pelnodor.luma.domain.entity.speed.SpeedEffect
import kotlinx.coroutines.flow.FlowCollector

class ProjectCollector(private val viewModel: SpeedViewModel) : FlowCollector<Project?> {
    override suspend fun emit(value: Project?) {
        // An emission of an earlier save must not replace a speed change that is not saved yet.
        if (viewModel.pendingSpeedChanges > 0) return
        value?.let { _project ->
            val project = _project.deepCopy()
            val tracks = project.trackList
            // The first selected clip across all tracks wins, and clips with id 0 never qualify.
            val selectedAsset = tracks
                .flatMap(LumaTrack::assetList)
                .filter { mediaAsset -> mediaAsset is MediaAsset.Video || mediaAsset is MediaAsset.Audio }
                .filter(predicate = { mediaAsset -> mediaAsset.id != 0 })
                .find { mediaAsset -> mediaAsset.isSelected }

            val ongoingViewState = viewModel.currentValue

            selectedAsset?.let {
                // Only the first speed effect counts; a clip without one gets SpeedEffect(1.0F,
                // false).
                val speedEffect = selectedAsset.effectList
                    .filterIsInstance<Effect.Speed>()
                    .firstOrNull()
                    ?.effect
                    ?: SpeedEffect(1.0F, false)
                val isReversed =
                    ((selectedAsset as? MediaAsset.Video)?.isReversedToggleState
                        ?: (selectedAsset as? MediaAsset.Audio)?.isReversedToggleState
                        ?: false)
                viewModel.setViewState(
                    ongoingViewState.copy(
                        project = project,
                        mediaAsset = selectedAsset,
                        projectFrameRate = project.frameRateType.frameRate,
                        speedEffect = speedEffect,
                        isReversed = isReversed
                    )
                )
            }
                ?: viewModel.setViewState(
                    ongoingViewState.copy(
                        isEnable = true
                    )
                )
        }
    }
}
