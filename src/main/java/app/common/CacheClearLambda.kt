/*
 * Empties the owner's handlers map while holding its events lock, so the clear cannot interleave
 * with registration or shutdown.
 */
package app.common

import kotlinx.coroutines.sync.withLock
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope

internal class CacheClearLambda(
    private val cacheOwner: ShortcutViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        cacheOwner.events.withLock {
            cacheOwner.handlers.clear()
        }
    }
}
