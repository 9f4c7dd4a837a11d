package app.gallery

import android.content.ContentResolver
import android.util.LruCache
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * What the gallery knows of its media files (whether each still exists), by content uri, and the
 * load running for each item view ([entries]: the view's uri and job), so a reused view drops the
 * load of the item it showed before.
 */
class MediaCache(val resolver: ContentResolver) : CoroutineScope {
    /** Guards [entries] and the cache. */
    val readLock = Mutex()

    @JvmField val entries = HashMap<GalleryMarker2, Pair<String, Job>>()

    /** The scope the loads run in; cancelled, it stops every load. */
    val cacheScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val scope: CoroutineContext get() = cacheScope.coroutineContext

    /** The cache is the scope its holders launch their releases in (BaseMediaViewHolder.reset). */
    override val coroutineContext: CoroutineContext get() = cacheScope.coroutineContext

    /** The media info already read, the most recently used kept. */
    val store = LruCache<String, GalleryMediaInfo>(CACHE_SIZE)

    suspend fun getCachedEntry(uriString: String): GalleryMediaInfo? = readLock.withLock { store.get(uriString) }

    suspend fun putCachedEntry(uriString: String, mediaInfo: GalleryMediaInfo) {
        readLock.withLock { store.put(uriString, mediaInfo) }
    }

    companion object {
        /** Entries kept: a few screens of gallery items. */
        private const val CACHE_SIZE = 500

        /** The static accessors the decompiled frames resume (SuspendResultHolder). */
        @JvmStatic
        suspend fun getCachedEntry(cache: MediaCache, uriString: String): GalleryMediaInfo? = cache.getCachedEntry(uriString)

        /** The static accessor FolderLoadContinuation resumes. */
        @JvmStatic
        suspend fun putCachedEntry(cache: MediaCache, uriString: String, mediaInfo: GalleryMediaInfo) =
            cache.putCachedEntry(uriString, mediaInfo)
    }
}

/** Shows [mediaInfo] for [model] in this item view (a gallery view holder). */
fun GalleryMarker2.onMediaInfoLoaded(model: GalleryMediaModel, mediaInfo: GalleryMediaInfo) =
    (this as BaseMediaViewHolder).bindVisibility(model, mediaInfo)

/** A [GalleryMediaInfo] under the names the loaders give its fields (the file's uri and whether it exists). */
fun GalleryMediaInfo(exists: Boolean, uriString: String): GalleryMediaInfo = GalleryMediaInfo(uriString, exists)

/** BaseMediaViewHolder.reset's launch: the holder's pending media-info load is cancelled and forgotten. */
class ReleaseMediaInfoCoroutine(
    private val cache: MediaCache,
    private val holder: GalleryMarker2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cache.readLock.withLock { cache.entries.remove(holder) }?.second?.cancel()
    }
}
