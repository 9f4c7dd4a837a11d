/*
 * Passes the project data store's asset source list query directly as the withContext block on the
 * IO dispatcher and returns the listed strings.
 */
package app.media3

import app.sync.AssetSourceListQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncContinuation3(
    private val owner: MediaStorageManager
) {
    suspend fun run() = withContext(Dispatchers.IO, AssetSourceListQuery(owner.lumaProjectRepo.projectDataStore, null) as suspend kotlinx.coroutines.CoroutineScope.() -> List<String>)
}
