/*
 * Runs the stored action on the main dispatcher after a 50 ms delay; when used as a scope block,
 * it ignores its scope argument.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedLaunchTask(
    private val action: () -> Unit
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** StateUpdateRunnable's launch (the completion slot is null there). */
    constructor(action: () -> Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this({ action(); Unit })

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        delay(50)

        // The action runs on Main whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            action()
        }
    }
}
