/*
 * Inserts one audio clip at the current playhead. It deselects all clips and picks a track level.
 * If no level is found, it shows an error on the main thread and returns null. Otherwise it
 * inserts the clip, normalizes track levels and moves the playhead to the clip.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.AddedAssetInfo
import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.timeline2.TrackEditor2

internal suspend fun InsertAudioClip(
    editor: EditorViewModel,
    project: Project,
    audio: MediaAsset.Audio,
    trackIndex: Int
): Project? {
    val trackEmpty = project.isBasicTrackEmpty()
    project.allClips.forEach { it.isSelected = false }
    // Once the editor is initialized, the project chooses the level from the playhead position;
    // before that, the caller's trackIndex is used.
    val level = if (editor.isInitialized) {
        project.getInsertAudioLevel(audio, editor.currentState().currentPositionMs, trackEmpty)
    } else {
        trackIndex
    }
    // Returning null here leaves the project unchanged apart from the cleared selection.
    if (level == null) {
        withContext(Dispatchers.Main) { ShowAudioInsertError(editor) }
        return null
    }
    val position = FrameTimeUtils.adjustForFrameRate(project.frameRateType.frameRate, editor.currentState().currentPositionMs)
    val targeted = audio.copy(startPoint = position).apply { setProjectFrameRate(project.frameRateType) }
    project.insertClip(targeted, AddedAssetInfo(level, level, true), position)
    (editor.trackOperationManager as TrackEditor2).normalizeTrackLevels(project)
    editor.projectOperationManager.insertAssetsIntoProject(project)
    // Converts milliseconds to seconds; for example, 2500 ms gives 2.5.
    project.playHeadPositionSec = position / 1000.0
    return project
}
