/*
 * Polls the dispatcher's pending flag. After an initial delay, it wakes every debounce interval.
 * While pending stays true and the scope is active, it runs action on the main dispatcher and then
 * sets busy.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.Unit

internal class PeriodicCheckLambda(
    private val shortcutDispatcher: ShortcutDispatcher,
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(shortcutDispatcher.delayMillis)
        // ensureActive throws CancellationException rather than returning, so a cancelled scope
        // stops here.
        scope.ensureActive()
        while (scope.isActive && shortcutDispatcher.pending) {
            delay(shortcutDispatcher.debounceMillis)
            scope.ensureActive()
            // pending is read again after the debounce wait, so a flag cleared during the wait
            // skips the action and ends the loop.
            if (shortcutDispatcher.pending) {
                withContext(Dispatchers.Main) {
                    action()
                }
                shortcutDispatcher.busy = true
            }
        }
    }
}
