/*
 * Collects the cleanup task record, queried on the IO dispatcher, and keeps cleanupCount equal to
 * its count, or zero when there is no record.
 */
package app.player4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn

private suspend fun PlayerViewModel.playbackStateCollector() {
    projectTaskEntityDao.getCleanupTaskE()
        .flowOn(Dispatchers.IO)
        .collect { taskRecord ->
            this.cleanupCount = taskRecord?.count ?: 0
        }
}
