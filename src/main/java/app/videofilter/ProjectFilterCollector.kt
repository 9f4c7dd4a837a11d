/*
 * Serves two flows with one class, chosen by mode. In mode 0 it finishes the video-filter pipette,
 * and in any other mode it rebuilds the clip-dependent view state from a project. A project update
 * works on a deep copy and sets the frame rate. Next, it either marks that a track asset is
 * selected when there is no editable clip, or stores the project, clip and effect assets. After
 * that it refreshes the effect points, and only while the screen is resumed does it also refresh
 * keyframes, transformation and filters. Every state write re-reads getCurrentValue() before
 * copying, so earlier writes are kept.
 */
package app.videofilter

import app.settings.HideEvent
import app.settings.PipetteEvent
import app.settings.SettingsTarget
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector of [VideoFiltersViewModel]: with [mode] `0` it handles
 * [PipetteEvent]s, otherwise project updates.
 */
class ProjectFilterCollector(
    private val viewModel: VideoFiltersViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val event = value as PipetteEvent
                // Only HideEvents for the video-filter target act. The picked color, if any, is
                // applied first, then the selection is reset and the pipette state set by
                // ColorFilterUpdater is cleared.
                if (event is HideEvent) {
                    if (event.targetPipette == SettingsTarget.VideoFilter) {
                        event.color?.let { viewModel.setFilterColor(it) }
                        viewModel.resetSelectedFilter()
                        viewModel.setViewState(
                            viewModel.getCurrentValue().copy(
                                isPipetteActive = false,
                                updatedColor = null,
                            ),
                        )
                    }
                }
            }

            else -> (value as Project?)?.let {
                // The stored project and the selected clip both come from this single copy.
                val clonedProject = it.deepCopy()
                val selectedClip: MediaAsset? = clonedProject.selectedEdiatableClip
                viewModel.videoAssetHelper.setFrameRate(clonedProject.frameRateType.frameRate)

                // Without an editable clip, only trackAssetSelected changes, and the project,
                // mediaAsset and effect assets keep their old values.
                if (selectedClip == null) {
                    viewModel.setViewState(
                        viewModel.getCurrentValue().copy(trackAssetSelected = true),
                    )
                } else {
                    val previousState = viewModel.getCurrentValue()
                    // Stays true if an earlier refresh was not used up yet, or when the clip id
                    // differs. For example, previous id 5 and selected id 7 give true, while the
                    // same id with the flag false gives false.
                    val clipChanged =
                        previousState.shouldRefreshThumbs ||
                            previousState.mediaAsset.id != selectedClip.id

                    viewModel.setViewState(
                        viewModel.getCurrentValue().copy(
                            project = clonedProject,
                            trackAssetSelected = false,
                            mediaAsset = selectedClip,
                            videoEffectAssets =
                                viewModel.videoAssetHelper.getVideoEffectAssets(selectedClip),
                            shouldRefreshThumbs = clipChanged,
                        ),
                    )

                    // Effect points are refreshed even when the screen is not resumed, unlike the
                    // steps inside the if.
                    viewModel.updateEffectPoints()
                    if (viewModel.getCurrentValue().isResumed) {
                        viewModel.updateKeyframes()
                        viewModel.updateTransformation()
                        // When thumbs need refreshing, presets are loaded if empty; otherwise the
                        // existing filters are updated.
                        if (viewModel.getCurrentValue().shouldRefreshThumbs) {
                            viewModel.loadPresetsIfEmpty()
                        } else {
                            viewModel.updateFilters()
                        }
                        viewModel.setViewState(
                            viewModel.getCurrentValue().copy(delayUpdate = true),
                        )
                    }
                }
            }
        }
    }
}
