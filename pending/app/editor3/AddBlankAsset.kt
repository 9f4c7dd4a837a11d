package app.editor3

import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.flow.first
import app.timeline2.TrackAssetEditor

/**
 * Adds a blank 4 s asset at the editor's insertion position.
 * @return the updated [Project], or null if no insertion position was found.
 */
internal suspend fun AddBlankAsset(editor: EditorViewModel, currentProject: Project): Project? {
    // Gives up when findInsertionPosition finds no slot.
    val position = editor.findInsertionPosition(currentProject) ?: return null
    val blank = Project.createBlankAsset(currentProject.getFrameRateType()).apply {
        setOrigStartPosition(0L)
        // Four seconds, snapped to the project frame rate.
        setDuration(FrameTimeUtils.adjustForFrameRate(currentProject.getFrameRateType().getFrameRate(), 4000L))
        setOrigDuration(getDuration())
        // The trim position equals the full duration, so nothing is trimmed off the end.
        setOrigTrimPosition(getDuration())
    }
    currentProject.clearSelections()
    val result = (editor.projectOperationManager as TrackAssetEditor).insertAssetAt(
        currentProject, blank, position, 0, 0, emptyList(), null, false, true, false
    )
    val inserted = result.assets
    // Waits for the first insert preference value before the insert result is applied.
    val preference = editor.settingsRepository.insertPreferenceFlow().first()
    editor.projectOperationManager.applyInsertResult(currentProject, inserted, preference = preference)
    // The project is normalized before track levels are.
    currentProject.normalize()
    editor.trackOperationManager.normalizeTrackLevels(currentProject)
    return currentProject
}
