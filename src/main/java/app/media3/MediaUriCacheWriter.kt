/*
 * Copies the response of the repository's download call for a cache key into the content resolver
 * output at a URI, reporting progress along the way.
 */
package app.media3

import app.utils.copyWithProgress
import extensions.toAndroidUri
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.net.URI

internal class MediaUriCacheWriter(
    private val owner: OneDriveRepository,
    private val uri: URI,
    private val cacheKey: String,
    private val sizeHint: Long?,
    private val onProgress: ((Long, Long) -> Unit)?,
) {
    suspend fun write(): Long {
        val outputStream = BufferedOutputStream(
            owner.contentResolver.openOutputStream(uri.toAndroidUri()),
            524288,
        )

        // Closing via use runs even if the request or copy throws; the Long from copyWithProgress
        // becomes write's result.
        return outputStream.use { os ->
            val response = owner.dataStore.api.getDownloadUrl(cacheKey)
            // A given size hint wins over the response's content length.
            val totalSize = sizeHint ?: response.contentLength()

            BufferedInputStream(response.source().inputStream(), 524288).use { input ->
                copyWithProgress(os, input) { read, _ ->
                    onProgress?.invoke(read, totalSize)
                }
            }
        }
    }
}
