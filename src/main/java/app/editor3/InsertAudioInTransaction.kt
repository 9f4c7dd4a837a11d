/*
 * Runs InsertAudioClip through transformProjectWithDefaults. The block yields null when no audio
 * level is found.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset

internal suspend fun InsertAudioInTransaction(
    editor: EditorViewModel,
    audio: MediaAsset.Audio,
    trackIndex: Int
) {
    editor.projectInteractor.transformProjectWithDefaults { project ->
        InsertAudioClip(
            editor = editor,
            project = project,
            audio = audio,
            trackIndex = trackIndex
        )
    }
}
