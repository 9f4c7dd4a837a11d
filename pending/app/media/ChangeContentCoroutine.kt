package app.media

import app.media.UpdateContentTask as MediaType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeContentCoroutine(
    val repository: MediaSyncer,
) : suspend (Any?) -> Unit {

    /** The step as LumaApp hands it to onEach over the syncer's content changes. */
    constructor(repository: MediaSyncer, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) : this(repository)

    override suspend fun invoke(change: Any?) = run(change as ChangeContent?)

    /**
     * A null change is ignored. A uri unknown to mediaInfoStore triggers a full reload instead of
     * a typed import.
     */
    suspend fun run(changeContent: ChangeContent?) {
        if (changeContent == null) return
        val uri = changeContent.uri.toString()
        if (repository.mediaInfoStore.findByUri(uri) == null) {
            repository.reloadMedia()
        } else {
            // Known uris are re-imported on the IO dispatcher by media type, and other types are
            // dropped.
            when(changeContent.updateContentTask) {
                MediaType.Photo -> { withContext(Dispatchers.IO) { ImportImageCoroutine(changeContent, repository).run() } }
                MediaType.Audio -> { withContext(Dispatchers.IO) { ImportAudioCoroutine(changeContent, repository).run() } }
                MediaType.Video -> { withContext(Dispatchers.IO) { ImportVideoCoroutine(changeContent, repository).run() } }
                else -> { /* ignore */ }
            }
        }
    }
}
