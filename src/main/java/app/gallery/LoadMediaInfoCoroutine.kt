/*
 * Loads media info for one gallery view while keeping at most one load job per view key in
 * manager.entries. The first check under readLock returns early if an active job already serves
 * the same source, and cancels a job for another source. A cached entry is applied on the main
 * thread through MediaAddCoroutine. Otherwise a lazy ResolveMediaFile job is created and, after a
 * second check under the lock, registered and started.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LoadMediaInfoCoroutine(
    val manager: MediaCache,
    val sourceKey: String,
    val viewKey: GalleryMarker2,
    val mediaModel: GalleryMediaModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(manager: MediaCache, sourceKey: String, viewKey: GalleryMarker2, mediaModel: GalleryMediaModel, completion: kotlin.coroutines.Continuation<*>?) : this(manager, sourceKey, viewKey, mediaModel)

    /**
     * The scope argument is ignored; the work runs through the no-argument invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }

    suspend operator fun invoke() {
        // Check existing job
        manager.readLock.withLock {
            val existingJob = manager.entries[viewKey]
            if (existingJob != null) {
                if (existingJob.first == sourceKey) {
                    if (existingJob.second.isActive) return
                } else {
                    existingJob.second.cancel("New job for View")
                }
            }
        }

        // Reuse an entry that is already available
        val cachedEntry = manager.getCachedEntry(sourceKey)
        if (cachedEntry != null) {
            withContext(Dispatchers.Main) {
                MediaAddCoroutine(viewKey, mediaModel, cachedEntry)()
            }
            return
        }

        // Start new load operation
        val job = CoroutineScope(manager.scope).launch(start = CoroutineStart.LAZY) {
            ResolveMediaFile(manager, sourceKey, viewKey, mediaModel)()
        }

        // Store job for this view
        manager.readLock.withLock {
            val currentJob = manager.entries[viewKey]
            // The lock was released between the two checks, so another call may have registered an
            // active job for the same source meanwhile; that job is kept and the new one is
            // cancelled.
            if (currentJob != null && currentJob.first == sourceKey && currentJob.second.isActive) {
                job.cancel()
                return
            }
            currentJob?.second?.cancel("New job for View")
            manager.entries[viewKey] = Pair(sourceKey, job)
            job.start()
        }
    }
}
