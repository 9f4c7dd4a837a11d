/*
 * Room type converter that keeps single AudioKeyframesScheme values and lists of them as JSON text
 * through the inherited gson, using a generic token so list items come back as
 * AudioKeyframesScheme.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.filters.audio.AudioKeyframesScheme
import com.google.gson.reflect.TypeToken

class AudioKeyframesSchemeConverter : BaseGsonRoomConverter() {

    private val audioKeyframesSchemeToken = object : TypeToken<AudioKeyframesScheme>() {}.type
    private val audioKeyframesSchemesToken = object : TypeToken<List<AudioKeyframesScheme>>() {}.type

    @TypeConverter
    fun fromAudioScheme(value: AudioKeyframesScheme): String = gson.toJson(value, audioKeyframesSchemeToken)

    @TypeConverter
    fun fromAudioSchemes(videoFilters: List<AudioKeyframesScheme>): String =
        gson.toJson(videoFilters, audioKeyframesSchemesToken)

    @TypeConverter
    fun toAudioScheme(value: String): AudioKeyframesScheme = gson.fromJson(value, audioKeyframesSchemeToken)

    @TypeConverter
    fun toAudioSchemes(value: String): List<AudioKeyframesScheme> =
        try {
            // Any exception, malformed JSON included, is swallowed and gives an empty list, so a
            // corrupt column reads as no schemes instead of failing the query.
            gson.fromJson(value, audioKeyframesSchemesToken)
        } catch (e: Exception) {
            emptyList()
        }
}
