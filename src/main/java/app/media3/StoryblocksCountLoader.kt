/*
 * Reports how many stored Storyblocks entries belong to the collection, or zero when
 * isOnlyFreeValsaRa is set.
 */
package app.media3

class StoryblocksCountLoader(
    private val repository: StoryblocksRepository,
    private val collectionId: Int,
) {
    suspend fun count(): Int {
        val appData = repository.appVersion
        val isBasicVersion = appData.isOnlyFreeValsaRa
        return if (isBasicVersion) 0 else repository.infoDao.getStoryblocksForCollection(collectionId).size
    }
}
