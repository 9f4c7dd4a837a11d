/*
 * Coroutine body that increments the controller's retryCount, then calls updateRenderers with
 * force as the finishing flag and no fetch afterwards. The extra constructor accepts and discards
 * a continuation.
 */
package luma.player

import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class DeferredForcedRefresh(
    private val owner: VideoPlayerController,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Unit {
    constructor(owner: VideoPlayerController, force: Boolean, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(owner, force)

    override suspend fun invoke(scope: CoroutineScope) {
        l3.H(40)
        l3.N(scope)

        owner.retryCount++
        // (updateRenderers(skipRenderers, finishing, fetchAfterUpdate))
        owner.updateRenderers(false, force, false)
    }
}
