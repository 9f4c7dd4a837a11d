package app.media3

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.net.URI

class MediaExportWriter(
    private val exporter: GoogleDriveRepository,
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
            val response = exporter.driveService.api.downloadFile(name, "media")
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
