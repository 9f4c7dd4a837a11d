/*
 * Empties the cache store under readLock, throwing if cacheScope is cancelled.
 */
package app.gallery

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

suspend fun MediaCache.evictCache() = readLock.withLock {
    cacheScope.ensureActive()
    store.evictAll()
}
