/*
 * Cached record of one device media file, holding its URI, root folder path and name, a colour tag
 * defaulting to White, notes and optional start and end positions in milliseconds.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import com.pelnodor.luma.domain.entity.project.color.ColorTag

data class CachedDeviceFileEntity(
    val id: Long = 0L,
    val fileUri: String,
    val fileType: FileType.Media,
    val rootFolderPath: String,
    val fileName: String,
    val colorTag: ColorTag = ColorTag.White,
    val notes: String = "",
    val startPositionMs: Long? = null,
    val endPositionMs: Long? = null,
    var galleryMedia: CachedGalleryMedia
)
