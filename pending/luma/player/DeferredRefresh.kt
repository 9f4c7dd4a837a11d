package luma.player

import com.google.android.gms.internal.measurement.l3
import kotlinx.coroutines.CoroutineScope

internal class DeferredRefresh(
    private val owner: VideoPlayerController,
) {
    /**
     * Waits 40 ms and checks the scope before counting the attempt and running a delta update.
     */
    suspend fun run(scope: CoroutineScope) {
        l3.H(40)
        l3.N(scope)
        owner.prefetchAttempts++
        owner.updateRenderers(isChangeDirection = false, isDelta = true)
    }
}
