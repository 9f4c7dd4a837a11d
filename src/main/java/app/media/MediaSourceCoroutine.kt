/*
 * Reports a change at one source uri: a ChangeContent is built from the uri, a media type and
 * whether the syncer finds the uri, then emitted to the syncer's concurrencyLimiter; the launch
 * scope is not used.
 */
package app.media

import app.media.UpdateContentTask as MediaType

import android.net.Uri

internal class MediaSourceCoroutine(
    val repository: MediaSyncer,
    val sourceUri: Uri,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The step as MediaChangeObserver launches it: `new MediaSourceCoroutine(owner, uri, null)`. */
    constructor(repository: MediaSyncer, sourceUri: Uri, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(repository, sourceUri)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // The type is Video for every uri.
        val type = MediaType.Video
        val changeContent = ChangeContent(sourceUri, type, repository.checkUriExists(sourceUri))
        repository.concurrencyLimiter.emit(changeContent)
    }
}
