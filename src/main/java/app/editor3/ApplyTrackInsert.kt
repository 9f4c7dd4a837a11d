/*
 * Hands clips to the project operation manager's TrackAssetEditor insertAssets and returns the
 * project it builds.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.Project
import app.timeline2.TrackAssetEditor

internal suspend fun ApplyTrackInsert(
    editor: EditorViewModel,
    project: Project,
    clips: List<MediaAsset>,
    trackIndex: Int,
    replaceExisting: Boolean
): Project {
    // The cast throws ClassCastException if projectOperationManager does not implement
    // TrackAssetEditor.
    return (editor.projectOperationManager as TrackAssetEditor).insertAssets(
        project,
        clips,
        trackIndex,
        replaceExisting,
        EditorCallback(editor, 3)
    )
}
