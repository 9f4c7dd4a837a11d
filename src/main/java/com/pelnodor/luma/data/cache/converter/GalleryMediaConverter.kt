/*
 * Lets Room store a CachedGalleryMedia as a JSON column, using the inherited gson and a
 * CachedGalleryMedia TypeToken in both directions; null text is passed to gson.fromJson as is.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.gallery.media.CachedGalleryMedia
import java.lang.reflect.Type

class GalleryMediaConverter : BaseGsonRoomConverter() {

    private val token: Type = object : TypeToken<CachedGalleryMedia>() {}.type

    @TypeConverter
    fun fromGalleryMedia(value: CachedGalleryMedia): String = gson.toJson(value, token)

    @TypeConverter
    fun toGalleryMedia(value: String?): CachedGalleryMedia = gson.fromJson(value, token)
}
