package app.editor3

import com.pelnodor.luma.domain.entity.Project

/**
 * Adds a blank 4 s asset at the editor's insertion position.
 * @return the updated [Project], or null if no insertion position was found.
 */
internal suspend fun AddBlankAsset(editor: EditorViewModel, currentProject: Project): Project? {
    // Gives up when findInsertionPosition finds no slot.
    val position = editor.findInsertionPosition(currentProject) ?: return null
    val blank = Project.createBlankAsset(currentProject.frameRateType).apply {
        origStartPosition = 0L
        // Four seconds, snapped to the project frame rate.
        duration = FrameTimeUtils.adjustForFrameRate(currentProject.frameRateType.frameRate, 4000L)
        origDuration = duration
        // The trim position equals the full duration, so nothing is trimmed off the end.
        origTrimPosition = duration
    }
    currentProject.clearSelections()
    // The blank goes in at the found position on the basis track (level 0), as TrackEditor's drop
    // inserts do; no setting for marking inserted clips selected is stored anywhere, so it is on.
    val updateSelected = true
    val inserted = editor.projectOperationManager.getInsertCorrectData(
        currentProject, blank, position, 0, 0, listOf(0 to blank), null, false, true, updateSelected
    )
    editor.projectOperationManager.addAssetList(currentProject, inserted, updateSelected = updateSelected)
    // The project is normalized before track levels are.
    currentProject.normalize()
    editor.trackOperationManager.normalizeTrackLevels(currentProject)
    return currentProject
}
