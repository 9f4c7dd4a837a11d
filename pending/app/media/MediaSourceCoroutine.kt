package app.media

import app.media.UpdateContentTask as MediaType

import android.net.Uri

internal class MediaSourceCoroutine(
    val repository: MediaSyncer,
    val sourceUri: Uri,
) {

    /**
     * The source is always emitted as a Video change, whatever its real content.
     */
    suspend fun run() {
        val type = MediaType.Video
        val changeContent = ChangeContent(sourceUri, type, MediaSyncer.contentInfoOf(repository, sourceUri))
        repository.contentChanges.emit(changeContent)
    }
}
