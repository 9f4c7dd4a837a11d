package app.gallery

import com.pelnodor.luma.domain.entity.TransitionEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun GalleryViewModel.applyTransitionEffect(transitionEffect: TransitionEffect) {
    // The selection is set before the repository call, so it changes even if that call fails.
    setSelectedTransition(transitionEffect.id)

    withContext(Dispatchers.IO) {
        transitionRepository.applyTransition(transitionEffect.id, isNeedProject = true)
    }
}
