package app.media3

import com.pelnodor.luma.data.network.model.google.googlephotos.GooglePhotosMediaItemDto
import app.utils.copyWithProgress
import extensions.toAndroidUri
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.net.URI
import java.net.URL

/**
 * Downloads a Google Photos item for cacheKey and writes it to uri, reporting (bytes read, total)
 * to onProgress.
 */
internal class GooglePhotosCacheWriter(
    private val owner: GooglePhotosRepository,
    private val uri: URI,
    private val cacheKey: String,
    private val sizeHint: Long?,
    private val onProgress: ((Long, Long) -> Unit)?,
) {
    suspend fun write(): Long {
        val outputStream = BufferedOutputStream(
            owner.resolver.openOutputStream(uri.toAndroidUri()),
            524288,
        )

        // The output stream is opened before the network calls, so it is closed by use even if
        // fetching the item or opening the URL throws.
        return outputStream.use { os ->
            val mediaItem: GooglePhotosMediaItemDto = owner.dataStore.api.getMediaItem(cacheKey)
            // Video items and image items use different download suffixes on the base URL
            val fullUrl = if (mediaItem.mediaMetadata?.video != null) {
                "${mediaItem.baseUrl}=dv"
            } else {
                "${mediaItem.baseUrl}=d"
            }

            val connection = URL(fullUrl).openConnection()
            val input = connection.getInputStream()
            // Without sizeHint the total comes from the response's content length, which is -1
            // when the server does not report it.
            val totalSize = sizeHint ?: connection.contentLengthLong

            BufferedInputStream(input, 524288).use { inputStream ->
                copyWithProgress(os, inputStream) { read, _ ->
                    onProgress?.invoke(read, totalSize)
                }
            }
        }
    }
}
