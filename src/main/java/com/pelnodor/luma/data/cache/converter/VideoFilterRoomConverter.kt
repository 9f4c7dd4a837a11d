/*
 * Lets Room store a single VideoFilter or a list of them as JSON strings through the inherited
 * gson, each shape with its own cached type token.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import java.lang.reflect.Type

class VideoFilterRoomConverter : BaseGsonRoomConverter() {

    private val videoFilterToken: Type = object : TypeToken<VideoFilter>() {}.type
    private val videoFiltersToken: Type = object : TypeToken<List<VideoFilter>>() {}.type

    @TypeConverter
    fun fromVideoFilter(value: VideoFilter): String = gson.toJson(value, videoFilterToken)

    @TypeConverter
    fun fromVideoFilters(videoFilters: List<VideoFilter>): String =
        gson.toJson(videoFilters, videoFiltersToken)

    /**
     * Parse errors from the single-filter read are not caught, while toVideoFilters below turns
     * any exception into an empty list.
     */
    @TypeConverter
    fun toVideoFilter(value: String): VideoFilter = gson.fromJson(value, videoFilterToken)

    @TypeConverter
    fun toVideoFilters(value: String): List<VideoFilter> = try {
        gson.fromJson(value, videoFiltersToken)
    } catch (e: Exception) {
        listOf()
    }
}
