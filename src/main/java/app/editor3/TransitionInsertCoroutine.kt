package app.editor3

import app.export.files.TransitionPlace
import com.pelnodor.luma.domain.entity.MediaAsset

/** Inserts [transition] at [place] in the open project as one undo step (insertTransitionInTransaction). */
internal class TransitionInsertCoroutine(
    private val transition: MediaAsset.Transition,
    private val place: TransitionPlace,
    private val viewModel: EditorViewModel,
) {
    suspend fun run() {
        insertTransitionInTransaction(viewModel, transition, place)
    }
}
