/*
 * Streams a file into an OkHttp request body in 8192-byte reads, flushing after each read and
 * reporting bytes written against the file's length.
 */
package app.remote.body

import app.transfer.ExportProgressCallback
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** A request body over [file] that reports the bytes written so far and the file's length. */
class FileRequestBody(
    private val file: File,
    private val mediaType: MediaType?,
    private val progressCallback: ExportProgressCallback,
) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        var written = 0L
        file.source().use { source ->
            while (true) {
                // Moves up to SEGMENT_SIZE bytes straight into the sink's buffer; -1 means end of
                // file.
                val read = source.read(sink.buffer, SEGMENT_SIZE)
                if (read == -1L) break
                written += read
                // Flushing each segment makes the progress count follow bytes passed on, not bytes
                // held in the buffer.
                sink.flush()
                progressCallback(written, total)
            }
        }
    }

    private companion object {
        const val SEGMENT_SIZE = 8192L
    }
}
