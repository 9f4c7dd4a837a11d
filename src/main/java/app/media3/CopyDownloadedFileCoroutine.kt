/*
 * Streams a Dropbox file download into a content URI. copy() opens the destination, requests the
 * file with a JSON path argument built from the encoded path, and copies the response body through
 * 512 KiB buffers. Progress goes to sourceCollector through LongCallbackFunction.
 */
package app.media3

import app.media3.ExportImportConstants.Companion.copyStream
import app.sync.utf8Argument
import extensions.toUri
import java.net.URI

class CopyDownloadedFileCoroutine(
    private val thisRef: DropboxCloudService,
    private val uri: URI,
    private val path: String,
    private val size: Long?,
    private val sourceCollector: (Long, Long) -> Unit
) {

    // Downloads the Dropbox file at [path] into [uri] and returns the number of bytes copied.
    suspend fun copy(): Long {
        // The !! turns a null output stream from the resolver into a NullPointerException before
        // any download request is made.
        return thisRef.contentResolver.openOutputStream(uri.toUri())!!
            .buffered(bufferSize = 524288).use { os ->
                val r = path.utf8Argument()
                val bodyArgs =
                    """{"path": "$r"}"""
                val body = thisRef.dataStore.api.download(
                    r,
                    bodyArgs,
                    "https://content.dropboxapi.com/2/files/download"
                )
                // When no size was given, the response's content length becomes the total used for
                // progress reporting.
                val totalSize = size ?: body.contentLength()
                val bis = body.byteStream().buffered(bufferSize = 524288)
                bis.use { in_ ->
                    copyStream(
                        output = os,
                        input = in_,
                        onProgress = LongCallbackFunction(
                            sourceCollector,
                            totalSize,
                            1
                        )
                    )
                }
            }
    }
}
