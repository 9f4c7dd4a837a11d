/*
 * Adds the reversed-cache cleanup size to the proxy-rendering cache size. Each is computed on the
 * IO dispatcher, one after the other, reversed first.
 */
package app.media3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProxySizeSumContinuation(
    private val owner: MediaStorageManager
) {
    suspend fun run(): Long {
        val reversed = withContext(Dispatchers.IO) { CleanupSizeCalculator(owner.reversedCacheRepo).calculate() }
        val proxy = withContext(Dispatchers.IO) { CacheSizeCalculator(owner.proxyRenderingRepo).calculate() }
        return proxy + reversed
    }
}
