package app.utils

import java.io.File

/** The time the file at [path] was last changed, in milliseconds since the epoch (0 if there is none). */
fun getFileTimestamp(path: String): Long = File(path).lastModified()

/** The name the reversed copy of [file] gets: "clip.mp4" gives "clip_reversed.mp4". */
fun reversedFileName(file: File): String = file.nameWithoutExtension + "_reversed." + file.extension

/**
 * The name of the cache file made from the media at [source] (its URI or path): the SHA-1 of [source] in
 * hex, so one source always maps to one file.
 */
fun cacheFileName(source: String): String =
    java.security.MessageDigest.getInstance("SHA-1").digest(source.toByteArray()).joinToString("") { "%02x".format(it) }
