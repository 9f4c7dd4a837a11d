package app.storyline

import com.pelnodor.luma.domain.entity.MediaAsset
import app.scene.SelectionMode
import app.flow.ExactSeekAction

/**
 * Sets the selection of a single asset on a copy of the project and saves the copy.
 * While playback runs, the playhead is first moved to the copy's playhead position.
 */
suspend fun StoryLineViewModel.selectAssetJob(
    asset: MediaAsset,
    isSelected: Boolean,
) {
    // The selection mode is read before copying, so the copy follows the mode at call time.
    val isMultiSelection = getSelectMode() == SelectionMode.MULTI
    val updatedProject = project.deepCopy().also { it.setSelections(asset, isSelected, isMultiSelection) }
    
    // Seeks only during playback, to the copy's playhead position, before the save.
    if (state.isPlaybackRunning) {
        val playheadPositionMs = updatedProject.projectPlayheadMs
        val action = ExactSeekAction(true, false, 0)
        seekTo(playheadPositionMs, action)
    }
    
    projectInteractor.saveProject(
        project = updatedProject,
        source = "StoryLineViewModel::selectAsset",
    )
}
