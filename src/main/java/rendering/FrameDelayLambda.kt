/*
 * Waits 16 milliseconds in the calling coroutine, then sets the owner's spritesEnabled flag to
 * true.
 */
package rendering

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FrameDelayLambda(private val owner: PlaybackRenderer) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(16L)
        owner.spritesEnabled.set(true)
    }
}
