package app.media

import app.media.UpdateContentTask as MediaType

import com.pelnodor.luma.domain.entity.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeContentCoroutine(
    val repository: MediaSyncer,
) : suspend (Any?) -> Unit {

    /** The step as LumaApp hands it to onEach over the syncer's content changes. */
    constructor(repository: MediaSyncer, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(repository)

    override suspend fun invoke(change: Any?) = run(change as ChangeContent?)

    /**
     * A null change is ignored. Otherwise the library of the change's media type is reconciled
     * with the media store on the IO dispatcher (MediaSyncer.syncMediaByType: a new uri is
     * imported, a deleted one dropped), with no folder file map.
     */
    suspend fun run(changeContent: ChangeContent?) {
        if (changeContent == null) return
        val type = when (changeContent.updateContentTask) {
            MediaType.Photo -> MediaInfo.MediaType.Image
            MediaType.Audio -> MediaInfo.MediaType.Audio
            MediaType.Video -> MediaInfo.MediaType.Video
        }
        withContext(Dispatchers.IO) { repository.syncMediaByType(type, emptyMap<String, Any?>()) }
    }
}
