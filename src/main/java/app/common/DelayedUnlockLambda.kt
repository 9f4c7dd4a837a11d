/*
 * After a short pause, marks the owner as no longer closed and launches the handler flush in the
 * owner's own scope.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class DelayedUnlockLambda(
    private val owner: ShortcutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(20L)
        // If the scope is no longer active after the 20 ms delay, closed stays true and no flush
        // starts.
        if (scope.isActive) {
            // Locking the owner makes the flag change and the launch one step for other code
            // synchronized on the owner.
            synchronized(owner) {
                owner.closed = false
                // Runs in the owner's own scope
                owner.launch {
                    CacheShutdownLambda(owner).invoke()
                }
            }
        }
    }
}
