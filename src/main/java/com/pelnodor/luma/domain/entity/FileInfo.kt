package com.pelnodor.luma.domain.entity

data class FileInfo(
    val uriString: String,
    val filePath: String,
    val fileSize: Long,
    val fileName: String,
    val created: Long,
    val modified: Long
) {
    /** A listed file by its uri, shown name, times and size (app.files.LocalFileManager's folder listing); the path is the uri's. */
    constructor(uri: String, displayName: String, dateCreatedAt: Long, dateModifiedAt: Long, size: Long, @Suppress("UNUSED_PARAMETER") mimetype: String) :
        this(uri, kotlin.runCatching { java.net.URI(uri).path }.getOrNull().orEmpty(), size, displayName, dateCreatedAt, dateModifiedAt)

    companion object {
        /**
         * A getter, so each read builds a new instance with blank strings and zero size and times.
         */
        val emptyFileInfo: FileInfo
            get() = FileInfo("", "", 0, "", 0, 0)
    }
}
