package app.utils

import java.io.InputStream
import java.io.OutputStream

/**
 * Copies [input] to [output] to its end; after each buffer [onProgress] gets the bytes copied so far and
 * the size of that buffer. Returns the bytes copied.
 */
fun copyWithProgress(output: OutputStream, input: InputStream, onProgress: (copied: Long, chunk: Int) -> Unit): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var copied = 0L
    while (true) {
        val read = input.read(buffer)
        if (read < 0) break
        output.write(buffer, 0, read)
        copied += read
        onProgress(copied, read)
    }
    return copied
}
