/*
 * Handles a tap on a transition effect in the gallery. It first clears the selection. If the
 * effect is already selected and a preview id is recorded in state, it hides the transition panel,
 * resets the selected index and runs the continuation before returning. Otherwise it builds a
 * preview asset, shows the preview, stores that asset's id as the preview id and launches
 * ApplyTransitionEffect without waiting for it.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import app.projectinfo2.TransitionEffectContinuation
import app.gallery.ClearSelectionAction
import app.gallery.ShowTransitionPreview
import app.gallery.GalleryUiState
import app.gallery.GalleryViewModel
import app.gallery.ApplyTransitionEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyTransitionEffect2(
    val viewModel: GalleryViewModel,
    val model: GalleryModel,
) {
    suspend fun invoke() {
        viewModel.dispatch(ClearSelectionAction.INSTANCE)
        (model as GalleryModel.Transition.Effect).let {
            val repoTransition = it.effect
            val needSelect = !repoTransition.isSelected
            // needSelect is the negation of isSelected, so once this condition holds the inner
            // check always passes.
            if (it.effect.isSelected && (viewModel.state as GalleryUiState).previewiedId != null) {
                if (!needSelect) {
                    viewModel.hideTransitionPanel()
                    viewModel.setSelectedIndex(-1)

                    // invoke suspends until the continuation, given index -1 and true, finishes on
                    // Dispatchers.Default.
                    withContext(Dispatchers.Default) {
                        TransitionEffectContinuation(
                            viewModel.projectTransitionManager, -1, true
                        ).invoke()
                    }
                    return
                }
            }

            val state = viewModel.state as GalleryUiState
            val newAsset = app.mapping2.GalleryAssetFactory.createTransitionAsset(
                repoTransition, state.transitionDurationMs, viewModel.frameRateType
            )
            viewModel.dispatch(ShowTransitionPreview(repoTransition.id))
            // The recorded preview id is the new asset's uniqueId, not the repository transition
            // id sent in ShowTransitionPreview.
            viewModel.setState(
                (viewModel.state as GalleryUiState).copy(
                    previewiedId = newAsset.uniqueId
                )
            )

            // The apply step runs in the view model's scope and context, so invoke returns before
            // it completes.
            viewModel.scope.launch(viewModel.context) {
                ApplyTransitionEffect(viewModel, repoTransition).invoke()
            }
        }
    }
}
