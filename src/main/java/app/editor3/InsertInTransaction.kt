/*
 * Runs ApplyTrackInsert on the current project through transformProjectWithDefaults, passing the
 * clips, track index and replace flag unchanged.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset

internal suspend fun EditorViewModel.insertInTransaction(
    clips: List<MediaAsset>,
    trackIndex: Int,
    replaceExisting: Boolean
) {
    projectInteractor.transformProjectWithDefaults { project ->
        ApplyTrackInsert(
            editor = this@insertInTransaction,
            project = project,
            clips = clips,
            trackIndex = trackIndex,
            replaceExisting = replaceExisting
        )
    }
}
