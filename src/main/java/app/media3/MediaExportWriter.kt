package app.media3

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.net.URI
import java.io.InputStream
import java.io.OutputStream
import extensions.toAndroidUri

internal class MediaExportWriter(
    private val exporter: GoogleDriveRepositoryImpl,
    private val uri: URI,
    private val name: String,
    private val size: Long?,
    private val writeBlock: suspend (Any?, Any?) -> Unit
) {

    suspend fun write(): Long {
        // Both streams use a 512 KiB buffer, which is 524288 bytes.
        return BufferedOutputStream(
            exporter.contentResolver.openOutputStream(uri.toAndroidUri()),
            524288
        ).use { output ->
            val response = exporter.dataStore.api.downloadFile(name, "media")
            // Falls back to the response length when no size was given
            val bytesTotal = size ?: response.contentLength()

            BufferedInputStream(
                response.source().inputStream(),
                524288
            ).use { input ->
                copyWithProgress(output, input) { bytes ->
                    writeBlock(bytes, bytesTotal)
                }
            }.toLong()
        }
    }
}

/**
 * Copies [input] to [output] to its end; after each buffer [onProgress] gets the bytes copied so far.
 * Returns the bytes copied.
 */
internal suspend fun copyWithProgress(output: OutputStream, input: InputStream, onProgress: suspend (Long) -> Unit): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var copied = 0L
    while (true) {
        val read = input.read(buffer)
        if (read < 0) break
        output.write(buffer, 0, read)
        copied += read
        onProgress(copied)
    }
    return copied
}
