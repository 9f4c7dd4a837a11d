/*
 * Scans the video library against the given sources map: Video is added to the syncer's
 * excludedTypes, the video sync runs on the IO dispatcher, and Video is removed again once that
 * sync returns.
 */
package app.media

import app.media.UpdateContentTask as MediaType

import com.pelnodor.luma.domain.entity.MediaInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoLoadCoroutine(
    val repository: MediaSyncer,
    val sources: Map<*, *>,
) : suspend (CoroutineScope) -> Unit {

    /** The scan as MediaSyncer launches it: `VideoLoadCoroutine(this, map, null)`. */
    constructor(repository: MediaSyncer, sources: Map<*, *>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(repository, sources)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        repository.excludedTypes.add(MediaType.Video)
        withContext(Dispatchers.IO) {
            repository.syncMediaByType(MediaInfo.MediaType.Video, sources)
        }
        // Reached only after withContext finishes, so Video stays listed for the whole sync.
        repository.excludedTypes.remove(MediaType.Video)
    }
}
