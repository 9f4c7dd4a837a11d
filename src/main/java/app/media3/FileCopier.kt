package app.media3

import android.content.Context
import java.io.File
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.Function3

class FileCopier(private val context: Context) {

    suspend fun copyToCache(file: File, progressListener: Function3<*, *, *, *>): File {
        // The folder name is the current time in milliseconds, so each copy gets a fresh folder
        // under the cache. Two calls in the same millisecond would share it.
        val dir = File(context.cacheDir, Date().time.toString())
        // The extraction does blocking file work, so it runs on the IO dispatcher. The caller's
        // dispatcher is left free.
        withContext(Dispatchers.IO) {
            extract(from = file, to = dir, progressListener = progressListener)
        }
        // This returns the folder the contents went into, not a single copied file.
        return dir
    }

    /** Extracts the archive [file] into a new cache folder and returns the folder (as [copyToCache]). */
    suspend fun unzip(file: File, onProgress: (Long, Long, String) -> Unit): File = copyToCache(file, onProgress)
}

/**
 * Unzips the archive [from] into the folder [to] (entries that would land outside it are skipped,
 * as ProjectExchanger's restore does); [progressListener] gets the bytes written so far, the
 * archive's size and the entry's name after each file.
 */
@Suppress("UNCHECKED_CAST")
private fun extract(from: File, to: File, progressListener: Function3<*, *, *, *>) {
    val listener = progressListener as Function3<Any?, Any?, Any?, Any?>
    val total = from.length()
    var written = 0L
    to.mkdirs()
    java.util.zip.ZipInputStream(from.inputStream().buffered()).use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
            val target = File(to, entry.name)
            if (target.canonicalPath.startsWith(to.canonicalPath + File.separator)) {
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { output -> zip.copyTo(output) }
                    written += target.length()
                    listener.invoke(written, total, entry.name)
                }
            }
            entry = zip.nextEntry
        }
    }
}
