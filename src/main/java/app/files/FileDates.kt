package app.files

import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.Date

/**
 * Creation time of the file as the file system records it; where the file system keeps none
 * (or the file can't be read), its last-modified time stands in.
 */
fun getCreationDate(file: File): Date =
    try {
        Date(Files.readAttributes(file.toPath(), BasicFileAttributes::class.java).creationTime().toMillis())
    } catch (e: Exception) {
        Date(file.lastModified())
    }
