package com.pelnodor.luma.domain.entity

data class FileInfo(
    val uriString: String,
    val filePath: String,
    val fileSize: Long,
    val fileName: String,
    val created: Long,
    val modified: Long
) {
    companion object {
        /**
         * A getter, so each read builds a new instance with blank strings and zero size and times.
         */
        val emptyFileInfo: FileInfo
            get() = FileInfo("", "", 0, "", 0, 0)
    }
}
