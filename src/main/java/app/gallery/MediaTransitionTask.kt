/*
 * Observes cached Media transitions, routes them through l3.S with the IO dispatcher and then
 * MediaTransitionTransform, and collects into TransitionSyncLambda with argument 1.
 */
package app.gallery

import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.domain.entity.CachedTransitionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.transformLatest

class MediaTransitionTask(
    private val viewModel: GalleryViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.run {
            // Under transformLatest, each new value cancels the transform still running for the
            // previous one.
            transitionRepository.observeCachedTransitions(CachedTransitionType.Media).let {
                l3.S(it, Dispatchers.IO)
            }.let { flow ->
                flow.transformLatest(MediaTransitionTransform(viewModel))
            }.collect(TransitionSyncLambda(viewModel, 1))
        }
    }
}
