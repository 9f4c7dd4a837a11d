package app.media

import app.media.UpdateContentTask as MediaType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoLoadCoroutine(
    val repository: MediaSyncer,
    val sources: Map<String, Long>,
) {

    /**
     * Video stays in excludedTypes for the whole load, and it is removed again only if work()
     * returns normally.
     */
    suspend fun run() {
        repository.excludedTypes.add(MediaType.Video)
        withContext(Dispatchers.IO) {
            VideoLoadWork(repository, sources).work()
        }
        repository.excludedTypes.remove(MediaType.Video)
    }
}
