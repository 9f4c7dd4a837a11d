package luma.player

import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.CoroutineScope

internal class DeferredForcedRefresh(
    private val owner: VideoPlayerController,
    private val force: Boolean,
) {
    /**
     * Same 40 ms wait and scope check, but counts a retry and runs a full update with the given
     * direction flag.
     */
    suspend fun run(scope: CoroutineScope) {
        l3.H(40)
        l3.N(scope)

        owner.retryCount++
        owner.updateRenderers(isChangeDirection = force, isDelta = false)
    }
}
