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
