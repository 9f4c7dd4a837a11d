package app.storage2

import androidx.documentfile.provider.DocumentFile

// The File-style helpers DocumentStorage calls on storage-access documents.

/** The part of the document's name after its last dot, or "" (as File.extension). */
val DocumentFile.extension: String
    get() = name?.substringAfterLast('.', "") ?: ""

/** Deletes the document and, for a folder, everything in it first; true when all were deleted. */
fun DocumentFile.deleteRecursively(): Boolean {
    var deleted = true
    if (isDirectory) {
        for (child in listFiles()) {
            deleted = child.deleteRecursively() && deleted
        }
    }
    return delete() && deleted
}
