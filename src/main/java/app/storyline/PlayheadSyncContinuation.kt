package app.storyline

import app.flow.IdleAction
import app.importing.ComparatorByKind
import com.pelnodor.luma.domain.entity.LumaTrack
import com.pelnodor.luma.domain.entity.Project
import app.storyline.StoryLineViewModel as StorylineViewModel

/**
 * Removes the selected assets from the project and syncs the playhead position.
 *
 * Downloads the selected clips, snaps the playhead to the first selected asset on the
 * basis track when it is in INSERT mode, then removes all selected assets
 * from every track.
 */
internal suspend fun StorylineViewModel.playheadSync(project: Project): Project {
    // Download the selected clips.
    projectInteractor.downloadAssets(project.selectedClipList.toList())

    // Snap playhead to first selected basis-track asset when in INSERT mode.
    val basisTrack = project.trackList.firstOrNull { it.isBasisTrack }
    // The snap applies only when the basis track exists and is in INSERT mode.
    if (basisTrack != null && basisTrack.editMode == LumaTrack.EditMode.INSERT) {
        // The start is read before removal, because removeAssets drops these selected assets.
        val firstAssetStart = basisTrack.assetList
            .filter { it.isSelected }
            .sortedWith(ComparatorByKind(12))
            .firstOrNull()
            ?.startPosition
        if (firstAssetStart != null) {
            project.projectPlayheadMs = firstAssetStart
        }
    }

    // Remove every asset marked selected from every track.
    val selected = project.trackList
        .flatMap { it.assetList }
        .filter { it.isSelected }
    projectOperationManager.removeAssets(selected, project)

    // Clamp playhead to project duration.
    if (project.projectPlayheadMs > project.duration) {
        project.projectPlayheadMs = project.duration
    }

    // The seek runs after clamping, so it never receives a position past the duration.
    (seekManager as app.flow.PlaybackPositionTracker).updatePosition(
        project.projectPlayheadMs,
        IdleAction.INSTANCE
    )

    return project
}
