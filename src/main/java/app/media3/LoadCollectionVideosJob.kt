/*
 * Returns a collection's stock videos. Cached rows are used first; otherwise each item's details
 * are fetched in parallel and handed to the repository to cache. Free-only app versions get an
 * empty list, and so does a device with no available network when nothing is cached.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first

class LoadCollectionVideosJob(
    private val source: StoryblocksRepository,
    private val collectionId: Int
) {

    /**
     * The CoroutineScope receiver lets async start the per-item fetches in the caller's scope, so
     * callers need a scope in hand to invoke it.
     */
    suspend fun CoroutineScope.run(): List<StoryblocksVideo> {
        val isFree = source.appVersion.isOnlyFreeValsaRa
        if (isFree) return emptyList()

        val cached = source.infoDao.getStoryblocksForCollection(collectionId)
        if (cached.isNotEmpty()) {
            return source.toStoryblocks(cached)
        }

        // Only the first status the flow emits is checked.
        val status = source.networkStatusRepo.observeNetworkStatus().first()
        if (status != NetworkStatus.Available) {
            return emptyList()
        }

        val items = source.videoBlocksApi.getCollectionItems(collectionId)
        val ids = items.map { it.id }
        val fetches = ids.map { id ->
            async(Dispatchers.IO) { LoadStoryblocksVideoJob(source, id).run() }
        }
        // awaitAll throws if any fetch fails, and then none of the results reach cacheVideoItems.
        val results = fetches.awaitAll()
        return source.cacheVideoItems(results, collectionId)
    }
}
