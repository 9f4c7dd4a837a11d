/*
 * Loads a collection's Storyblocks items, using locally cached rows before the network.
 */
package app.media3

import com.pelnodor.luma.domain.entity.gallery.NetworkStatus
import kotlinx.coroutines.flow.first

class StoryblocksLoader(
    private val repository: StoryblocksRepository,
    private val collectionId: Int,
) {

    /**
     * Returns empty when isOnlyFreeValsaRa is true, or when the network is not Available on a
     * cache miss. Only a cache miss reaches the API, and those results pass through
     * cacheVideoItems.
     */
    suspend fun load(): List<Any> {
        if (repository.subscriptionRepo.isOnlyFreeValsaRa()) {
            return emptyList()
        }
        val cached = repository.storyblocksDao.getStoryblocksForCollection(collectionId)
        if (cached.isNotEmpty()) {
            return repository.mapCachedItems(cached)
        }
        if (repository.networkStatusRepo.networkStatus().first() != NetworkStatus.Available) {
            return emptyList()
        }
        return repository.cacheVideoItems(
            repository.audioBlocksApi.searchCollection(collectionId),
            collectionId
        )
    }
}
