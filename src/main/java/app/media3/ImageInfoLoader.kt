package app.media3

import com.pelnodor.luma.domain.entity.MediaInfo
import com.pelnodor.luma.domain.entity.media.ImageMediaInfoEntity
import com.pelnodor.luma.domain.entity.media.MediaInfoEntity
import kotlinx.coroutines.CoroutineScope
import com.pelnodor.luma.data.cache.model.CachedMediaLibrary

/**
 * This class is responsible for loading information of image media assets.
 */
class ImageInfoLoader(
    private val imageEntity: ImageMediaInfoEntity,
    private val mediaInfoRepository: MediaInfoRepository,
    private val mediaPath: String,
    private val mediaLabel: String,
    private val mediaSources: List<*>,
    private val mediaMetadata: Map<String, String>,
) : suspend (CoroutineScope) -> CachedMediaLibrary? {

    /**
     * The loader under the names MediaLibraryBatchSync passes: the repository, the image, the
     * user media and external cache folder names, the import sources and the shared xmp mapping.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        owner: MediaLibraryRepositoryImpl,
        item: ImageMediaInfoEntity,
        filesRoot: String,
        filesExt: String,
        importSourceCatalog: List<*>,
        existingNames: Map<String, *>,
    ) : this(item, owner, filesRoot, filesExt, importSourceCatalog, existingNames as Map<String, String>)

    /** Run as an async block of the batch sync: [load]. */
    override suspend fun invoke(scope: CoroutineScope): CachedMediaLibrary? = load() as CachedMediaLibrary?

    /**
     * Returns null when the stored dimensions are unknown and the media store has no entity for
     * the id; otherwise the cached library entry built from the resolved info.
     */
    suspend fun load(): Any? {
        // A zero or negative width or height means the entity is incomplete, so the full record is
        // fetched from the media store instead.
        val fullMediaInfo: MediaInfoEntity = if (imageEntity.height <= 0 || imageEntity.width <= 0) {
            mediaInfoRepository.mediaInfoStore.getMediaEntity(
                imageEntity.mediaStoreId,
                MediaInfo.MediaType.Image,
            ) ?: return null
        } else {
            imageEntity
        }
        return mediaInfoRepository.toCachedMediaLibrary(
            fullMediaInfo,
            mediaPath,
            mediaLabel,
            mediaSources,
            mediaMetadata,
        )
    }

}
