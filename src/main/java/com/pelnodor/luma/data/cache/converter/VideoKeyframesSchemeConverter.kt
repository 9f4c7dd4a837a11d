/*
 * Lets Room store one VideoKeyframesScheme or a list of them as JSON strings via the inherited
 * gson, with a separate cached type token for each shape.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.filters.video.VideoKeyframesScheme
import java.lang.reflect.Type

class VideoKeyframesSchemeConverter : BaseGsonRoomConverter() {

    private val videoKeyframesSchemeToken: Type = object : TypeToken<VideoKeyframesScheme>() {}.type
    /**
     * The list token carries the element type, so gson builds VideoKeyframesScheme items rather
     * than generic maps.
     */
    private val videoKeyframesSchemesToken: Type =
        object : TypeToken<List<VideoKeyframesScheme>>() {}.type

    @TypeConverter
    fun fromVideoScheme(value: VideoKeyframesScheme): String = gson.toJson(value, videoKeyframesSchemeToken)

    @TypeConverter
    fun fromVideoSchemes(videoFilters: List<VideoKeyframesScheme>): String =
        gson.toJson(videoFilters, videoKeyframesSchemesToken)

    @TypeConverter
    fun toVideoScheme(value: String): VideoKeyframesScheme = gson.fromJson(value, videoKeyframesSchemeToken)

    /**
     * Any parse exception yields an empty list; the single-scheme read above lets it propagate.
     */
    @TypeConverter
    fun toVideoSchemes(value: String): List<VideoKeyframesScheme> = try {
        gson.fromJson(value, videoKeyframesSchemesToken)
    } catch (e: Exception) {
        listOf()
    }
}
