/*
 * Runs InsertTransition on the current project through transformProjectWithDefaults, passing the
 * transition and its place.
 */
package app.editor3

import com.pelnodor.luma.domain.entity.MediaAsset
import app.export.files.TransitionPlace

internal suspend fun insertTransitionInTransaction(
    editor: EditorViewModel,
    transition: MediaAsset.Transition,
    place: TransitionPlace
) {
    editor.projectInteractor.transformProjectWithDefaults { project ->
        InsertTransition(
            transition = transition,
            place = place,
            editor = editor,
            project = project
        )
    }
}
