package app.media3

import com.pelnodor.luma.domain.entity.media.ImageMediaInfoEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.storage.MediaUriRepository

/**
 * Loads media info for [items] in chunks of [batchSize]. Each item of a chunk is loaded in parallel,
 * and the non-null results of the chunk are saved to the media library.
 */
internal class MediaLibraryBatchSync(
    private val owner: MediaLibraryRepositoryImpl,
    private val externalTracksMap: ExternalTracksMap,
    private val items: List<ImageMediaInfoEntity>,
    private val batchSize: Int
) {
    /**
     * Chunks run one after another, so at most batchSize loads are in flight and each chunk is
     * saved before the next starts.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val filesRoot = (owner.storageRepo as MediaUriRepository).getUserMediaFolder().toString()
        val filesExt = (owner.storageRepo as MediaUriRepository).getFilesExtFolder().toString()
        // One mutable copy is shared by every loader of every chunk, so names claimed in one chunk
        // are seen by later chunks.
        val existingNames = externalTracksMap.toMutableMap()
        val importSourceCatalog = ImportSourceCatalog.buildImportSourceList()
        val index = AtomicInteger(0)
        // The index only grows, so the loop ends; with batchSize 0 it never advances and the loop
        // never ends.
        while (index.get() < items.size) {
            val bucket = mutableListOf<ImageMediaInfoEntity>()
            // With 10 items and batchSize 4 the chunks hold 4, 4 and 2 items; the last call
            // overshoots the index harmlessly.
            repeat(batchSize) {
                // Indices past the end of the list are ignored.
                runCatching { bucket.add(items[index.getAndIncrement()]) }
            }
            val deferredList = bucket.map { item ->
                scope.async(
                    block = ImageInfoLoader(
                        owner = owner,
                        item = item,
                        filesRoot = filesRoot,
                        filesExt = filesExt,
                        importSourceCatalog = importSourceCatalog,
                        existingNames = existingNames
                    )
                )
            }
            // Null results are dropped, so a chunk where every load returns null saves an empty
            // list.
            val libraries = deferredList.awaitAll().filterNotNull()
            owner.mediaLibraryDao.addAll(libraries)
        }
    }
}
