package app.media3

import app.remote.api.AudioBlocksApi
import com.pelnodor.luma.data.cache.model.CachedStoryblocksEntity
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel

/**
 * The stock library repository as the dispute send reads it (ExportInteractor's storyblocks
 * repository cast to it): app.media3.StoryblocksRepository, built with the audioblocks API.
 * Only the members a caller uses.
 */
interface StoryblocksSearchApi {
    val audioBlocksApi: AudioBlocksApi

    /** The stored stock item [entity] as the gallery shows it (StoryblocksFlowMapper, through FilteringFlow). */
    fun entityToValsara(entity: CachedStoryblocksEntity): StoryblocksModel.Valsara
}
