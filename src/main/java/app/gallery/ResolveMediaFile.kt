/*
 * Reports whether the file behind a URI string can be opened. A MediaCache entry is used when one
 * exists; otherwise the content resolver is probed. The result goes to the GalleryMarker2 callback
 * on the main dispatcher, and a freshly probed result is then stored in the cache.
 */
package app.gallery

import android.net.Uri
import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

class ResolveMediaFile(
    private val repository: MediaCache,
    private val uriString: String,
    private val callback: GalleryMarker2,
    private val model: GalleryMediaModel
) {
    suspend operator fun invoke() {
        val cached: GalleryMediaInfo? = repository.getCachedEntry(uriString)
        if ( cached  != null ) {
            withContext(Dispatchers.Main) {
                callback.onMediaInfoLoaded(
                    model = model,
                    mediaInfo = cached
                )
            }
        }else {
            // A FileNotFoundException is mapped to null, so the file counts as missing; other
            // exceptions propagate.
            val pfd = try {
                repository.resolver.openFileDescriptor(Uri.parse(uriString), "r")
            } catch (e: FileNotFoundException) {
                null
            }

            val exists = pfd != null
            // The descriptor is only a probe, so it is closed at once.
            pfd?.close()

            // This entry is cached even when the notification below is skipped.
            val mediaInfo = GalleryMediaInfo(uriString = uriString, exists = exists)

            if (currentCoroutineContext().isActive) {
                // Notify only while the caller is still active
                withContext(Dispatchers.Main) {
                    callback.onMediaInfoLoaded(
                        model = model,
                        mediaInfo = mediaInfo
                    )
                }
            }
            // Update cache for future queries

            repository.putCachedEntry(uriString, mediaInfo)
        }
    }
}
