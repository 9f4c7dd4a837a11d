/*
 * Returns the project data store's asset source list, reaching the store through LumaProjectRepo
 * and running the query on the IO dispatcher.
 */
package app.media3

import app.sync.AssetSourceListQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ColorTagSyncContinuation(
    private val owner: ProxyRenderedVideoRepository
) {
    suspend fun run() = withContext(Dispatchers.IO) {
        // The query is cast to a suspend block with a scope receiver and then invoked with the
        // withContext scope.
        @Suppress("UNCHECKED_CAST")
        (AssetSourceListQuery((owner.projectRepo as LumaProjectRepo).projectDataStore, null) as suspend CoroutineScope.() -> List<String>)(this)
    }
}
