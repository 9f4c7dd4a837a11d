package app.common

import kotlinx.coroutines.sync.withLock
import kotlin.Unit

internal class CacheClearLambda(
    private val cacheOwner: ShortcutViewModel
) : suspend () -> Unit {

    /**
     * Drops every handler under the same lock used for registering and running them.
     */
    override suspend operator fun invoke() {
        cacheOwner.events.withLock {
            cacheOwner.handlers.clear()
        }
    }
}
