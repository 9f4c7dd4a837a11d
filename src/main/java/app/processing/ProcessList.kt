package app.processing

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll

/**
 * ReloadItemsJob: the handles MediaSyncSource.loadAllMediaInfos returns (the launched scan jobs,
 * "so the caller can await or cancel all of them"). Inferred: waits for every scan to finish, so the
 * backup restore that follows sees the scanned media.
 */
suspend fun List<Any?>.processList() {
    filterIsInstance<Job>().joinAll()
}
