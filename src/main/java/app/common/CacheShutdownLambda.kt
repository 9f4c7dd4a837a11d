/*
 * Ends the loading state by notifying each observer with false, then, under the events lock, runs
 * every stored handler block on the main dispatcher one after another and empties the map.
 */
package app.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class CacheShutdownLambda(
    private val owner: ShortcutViewModel
) {
    suspend operator fun invoke() {
        owner.observers.forEach { observer ->
            (observer as LoadingListener).onLoadingChanged(false)
        }
        owner.events.withLock {
            owner.handlers.forEach { (_, block) ->
                withContext(Dispatchers.Main) {
                    ShortcutBlockInvoker2(block as Function0<*>, null).invoke(this, null)
                }
            }
            // Clearing after the loop keeps a block from running again on a later shutdown.
            owner.handlers.clear()
        }
    }
}
