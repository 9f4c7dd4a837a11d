/*
 * Lets Room keep a GalleryMarker list as JSON; the TypeToken keeps the element type so parsing
 * yields markers rather than untyped maps.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.gallery.GalleryMarker
import java.lang.reflect.Type

class GalleryMarkerConverter : BaseGsonRoomConverter() {

    private val token: Type = object : TypeToken<List<GalleryMarker>>() {}.type

    @TypeConverter
    fun fromGalleryMarkerList(value: List<GalleryMarker>?): String? = value?.let { gson.toJson(it, token) }

    /**
     * Unlike the write side, the read passes null straight to Gson, whose fromJson returns null
     * for a null string.
     */
    @TypeConverter
    fun toGalleryMarkerList(value: String?): List<GalleryMarker>? = gson.fromJson(value, token)
}
