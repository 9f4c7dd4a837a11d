package app.utils

import java.io.File

/** The time the file at [path] was last changed, in milliseconds since the epoch (0 if there is none). */
fun getFileTimestamp(path: String): Long = File(path).lastModified()

/** The name the reversed copy of [file] gets: "clip.mp4" gives "clip_reversed.mp4". */
fun reversedFileName(file: File): String = file.nameWithoutExtension + "_reversed." + file.extension
