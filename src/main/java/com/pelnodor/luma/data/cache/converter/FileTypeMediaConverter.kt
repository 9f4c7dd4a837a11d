package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.domain.entity.FileType

/** Stores a media file type by its id; an id that is no media type reads as Video. */
class FileTypeMediaConverter {

    @TypeConverter
    fun fromFileTypeMedia(value: FileType.Media): String = value.id.toString()

    @TypeConverter
    fun toFileTypeMedia(value: String?): FileType.Media =
        FileType.getById(value?.toIntOrNull() ?: -1) as? FileType.Media ?: FileType.Media.Video
}
