package app.media3

import app.remote.api.AudioBlocksApi
import com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import com.pelnodor.luma.domain.entity.storyblocks.VideoblockCategoriesItem
import com.pelnodor.luma.domain.entity.storyblocks.search.video.ValsaraCollection

/**
 * The stock library repository as the dispute send reads it (ExportInteractor's storyblocks
 * repository cast to it): app.media3.StoryblocksRepository, built with the audioblocks API.
 * Only the members a caller uses.
 */
interface StoryblocksSearchApi {
    val audioBlocksApi: AudioBlocksApi

    /** The stored stock item [entity] as the gallery shows it (StoryblocksFlowMapper, through FilteringFlow). */
    fun entityToValsara(entity: CachedStoryblocksEntity): StoryblocksModel.Valsara

    /** The stock video category named [name] of content type [contentType], if the API lists one. */
    suspend fun findVideoCategory(name: String, contentType: String): VideoblockCategoriesItem?

    /** The stock video collections, the request tried again up to [retries] times when it fails to reach the API. */
    suspend fun loadCollections(retries: Int): List<ValsaraCollection>

    /** Keeps the trim of stock clip [valsara] (ApplyValsaraTrim) in the cache. */
    suspend fun saveTrimPosition(valsara: StoryblocksModel.Valsara, startPositionMs: Long?, endPositionMs: Long?)

    // members other files call
    /** Where stock video [valsaraId] downloads from (ResolvePreviewCoroutine), null when the API gives no url. */
    suspend fun getVideoDownloadParams(valsaraId: Int): app.repository.StoryblocksRepository.DownloadParams?
}
