package com.pelnodor.luma.domain.entity

import java.net.URI

/** A folder (created when missing) with the names of the files in it. */
data class FolderData(
    val uri: URI,
    val files: List<String>,
)
