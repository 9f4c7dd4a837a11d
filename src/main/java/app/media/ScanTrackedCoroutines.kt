package app.media

import com.pelnodor.luma.domain.entity.MediaInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo scan MediaSyncer launches (loadAllMediaInfos/prefetchMedia), shaped like VideoLoadCoroutine:
 * photos stay in excludedTypes while the library is reconciled with the media store, and are removed
 * again only when the scan returns normally.
 */
internal class ScanPhotoTrackedCoroutine(
    private val repository: MediaSyncer,
    private val sources: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.excludedTypes.add(UpdateContentTask.Photo)
        withContext(Dispatchers.IO) { repository.syncMediaByType(MediaInfo.MediaType.Image, sources) }
        repository.excludedTypes.remove(UpdateContentTask.Photo)
    }
}

/** The audio scan, as [ScanPhotoTrackedCoroutine] for audio. */
internal class ScanAudioTrackedCoroutine(
    private val repository: MediaSyncer,
    private val sources: Map<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.excludedTypes.add(UpdateContentTask.Audio)
        withContext(Dispatchers.IO) { repository.syncMediaByType(MediaInfo.MediaType.Audio, sources) }
        repository.excludedTypes.remove(UpdateContentTask.Audio)
    }
}

/**
 * An audio change reported by MediaChangeObserver (kind 0): emitted on the syncer's change flow as an
 * Audio change, added or deleted by whether the uri still opens (as MediaSourceCoroutine does for video).
 */
class LoadAudioCoroutine(
    private val repository: MediaSyncer,
    private val uri: android.net.Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.concurrencyLimiter.emit(ChangeContent(uri, UpdateContentTask.Audio, repository.checkUriExists(uri)))
    }
}

/** A photo change reported by MediaChangeObserver (kind 1), as [LoadAudioCoroutine] for photos. */
class LoadPhotoCoroutine(
    private val repository: MediaSyncer,
    private val uri: android.net.Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.concurrencyLimiter.emit(ChangeContent(uri, UpdateContentTask.Photo, repository.checkUriExists(uri)))
    }
}
