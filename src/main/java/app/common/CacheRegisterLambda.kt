/*
 * Stores a factory block in the owner's handlers map under its key, inside the events lock, so a
 * repeated key replaces the earlier block.
 */
package app.common

import kotlinx.coroutines.sync.withLock
import kotlin.Unit

internal class CacheRegisterLambda(
    private val cacheOwner: ShortcutViewModel,
    private val cacheKey: MediaPickerSource,
    private val cacheFactory: () -> Unit
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Registration happens only while closed is true; once it is set false, later calls store
        // nothing.
        if (!cacheOwner.closed) {
            return
        }
        val block = cacheFactory
        cacheOwner.events.withLock {
            cacheOwner.handlers[cacheKey] = block
        }
    }
}
