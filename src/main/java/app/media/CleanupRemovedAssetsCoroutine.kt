package app.media

import com.pelnodor.luma.domain.entity.MediaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launched by LumaApp.onDestroy in the syncer's scope, before the scope is closed.
 * Behaviour not shown by any caller (inferred from the name): the library of each media type is
 * reconciled with the media store once more (MediaSyncer.syncMediaByType drops the library entries
 * whose media-store item is gone), with no folder file map.
 */
internal class CleanupRemovedAssetsCoroutine(
    val repository: MediaSyncer,
) : suspend (CoroutineScope) -> Unit {

    constructor(repository: MediaSyncer, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            for (type in arrayOf(MediaInfo.MediaType.Image, MediaInfo.MediaType.Audio, MediaInfo.MediaType.Video)) {
                repository.syncMediaByType(type, emptyMap<String, Any?>())
            }
        }
    }
}
