/*
 * Marks the picked transition as selected, then applies it with projection through the transition
 * repository on the IO dispatcher; the class lets callers run this as one suspend step.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.TransitionEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun GalleryViewModel.applyTransitionEffect(transitionEffect: TransitionEffect) {
    // The selection is set before the repository call, so it stays set even if applying later
    // throws.
    setSelectedTransition(transitionEffect.id)

    withContext(Dispatchers.IO) {
        transitionRepository.applyTransition(transitionEffect.id, isNeedProject = true)
    }
}

/** The apply step of a picked [transitionEffect] as ApplyTransitionEffect2 starts it. */
class ApplyTransitionEffect(private val viewModel: GalleryViewModel, private val transitionEffect: TransitionEffect) {
    suspend fun invoke() = viewModel.applyTransitionEffect(transitionEffect)
}
