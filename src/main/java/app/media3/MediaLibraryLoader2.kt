/*
 * Loads media info for a list of ids in consecutive batches and stores each batch in the media
 * library DAO before starting the next. Within a batch, each id is loaded concurrently by its own
 * MediaInfoLoader. All loaders share the same folder paths, timer list and mutable copy of the
 * media map.
 */
package app.media3

import com.pelnodor.luma.domain.entity.MediaInfo
import app.media3.MediaLibraryRepositoryImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicInteger

class MediaLibraryLoader2(
    private val repository: MediaLibraryRepositoryImpl,
    private val mediaMap: Map<String, Any?>,
    private val ids: List<Number>,
    private val batchSize: Int,
    private val mediaType: MediaInfo.MediaType
) {


    suspend fun load() {
        coroutineScope {

            val rootUri = repository.storageRepo.getUserMediaFolder().toString()
            val filesPath = repository.storageRepo.getFilesExtFolder().toString()
            val migrationMediaMap = mediaMap.toMutableMap()
            val profiler  = VoiceOverTimer.newList()
            val iterator = AtomicInteger(0)
            while (iterator.get() < ids.size) {
                // take the next batch; indices past the end are skipped
                val batch = ArrayList<Number>()
                // With 5 ids and batchSize 2, the batches are ids 0–1, 2–3 and 4. In the last
                // batch the second read hits index 5, which throws and is swallowed. The counter
                // ends at 6, which stops the loop.
                repeat(batchSize) {
                    runCatching { batch.add(ids[iterator.getAndIncrement()]) }
                }
                batch.map { it1 ->
                    async {
                        try {
                            MediaInfoLoader(
                                repository,
                                it1.toLong(),
                                mediaType,
                                rootUri,
                                filesPath,
                                profiler,
                                migrationMediaMap
                            ).load()

                        } catch (e: Throwable) {
                            // A loader that throws yields null, so that id is dropped and the rest
                            // of the batch is still stored.
                            null
                        }
                    }

                }.awaitAll().filterNotNull().apply {
                    repository.mediaLibraryDao.addAll(this)
                }
            }
        }
    }
}
