/*
 * Delegates to the injected cache manager's reset in one suspending call.
 */
package app.sync

class CacheResetJob(
    private val cacheHolder: CacheManager
) {

    suspend fun run() {
        cacheHolder.resetCache()
    }
}
