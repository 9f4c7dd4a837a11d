/*
 * Holds a media file's uri, type, folder path, name, color tag, notes and optional start and end
 * positions.
 */
package com.pelnodor.luma.domain.entity.gallery

import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.project.color.ColorTag

data class DeviceFileModel(
    val id: Long = 0,
    val fileUri: String,
    val fileType: FileType.Media,
    val rootFolderPath: String,
    val fileName: String,
    val colorTag: ColorTag,
    val notes: String,
    val startPositionMs: Long?,
    val endPositionMs: Long?
)
