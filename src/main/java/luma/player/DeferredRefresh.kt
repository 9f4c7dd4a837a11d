/*
 * Coroutine body that increments prefetchAttempts on the controller, then calls updateRenderers
 * with the fetch-after-update flag set. The extra constructor's continuation argument is ignored.
 */
package luma.player

import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class DeferredRefresh(
    private val owner: VideoPlayerController,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: VideoPlayerController, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner)

    override suspend fun invoke(scope: CoroutineScope) {
        l3.H(40)
        l3.N(scope)
        owner.prefetchAttempts++
        // (updateRenderers(skipRenderers, finishing, fetchAfterUpdate))
        owner.updateRenderers(false, false, true)
    }
}
