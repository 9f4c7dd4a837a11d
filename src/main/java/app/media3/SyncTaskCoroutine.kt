/*
 * Runs CleanupSizeCalculator over the storage manager's cache repository on the IO dispatcher and
 * returns its untyped result.
 */
package app.media3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncTaskCoroutine(
    private val thisRef: MediaStorageManager,
) {
    suspend fun run(): Any? {
        val cacheRepo = thisRef.reversedCacheRepo
        return withContext(Dispatchers.IO) {
            CleanupSizeCalculator(cacheRepo).calculate()
        }
    }
}
