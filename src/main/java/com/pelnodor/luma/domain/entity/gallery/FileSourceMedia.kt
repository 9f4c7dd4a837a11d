/*
 * Bundles a file type, a java.net.URI and a name.
 */
package com.pelnodor.luma.domain.entity.gallery

import com.pelnodor.luma.domain.entity.FileType

import java.net.URI

data class FileSourceMedia(
    val fileType: FileType,
    val uri: URI,
    val name: String,
)
