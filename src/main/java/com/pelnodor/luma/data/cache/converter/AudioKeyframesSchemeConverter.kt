package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.filters.audio.AudioKeyframesScheme
import tokens.TypeToken

class AudioKeyframesSchemeConverter : BaseGsonRoomConverter() {

    private val audioKeyframesSchemeToken = object : TypeToken<AudioKeyframesScheme>() {}.type
    /**
     * The list token keeps the element type for Gson across erasure.
     */
    private val audioKeyframesSchemesToken = object : TypeToken<List<AudioKeyframesScheme>>() {}.type

    @TypeConverter
    fun fromAudioScheme(value: AudioKeyframesScheme): String = gson.k(value, audioKeyframesSchemeToken)

    @TypeConverter
    fun fromAudioSchemes(videoFilters: List<AudioKeyframesScheme>): String =
        gson.k(videoFilters, audioKeyframesSchemesToken)

    @TypeConverter
    fun toAudioScheme(value: String): AudioKeyframesScheme = gson.f(audioKeyframesSchemeToken, value)

    /**
     * Unreadable JSON degrades to an empty list, so a corrupt column loses its schemes instead of
     * crashing the query.
     */
    @TypeConverter
    fun toAudioSchemes(value: String): List<AudioKeyframesScheme> =
        try {
            gson.f(audioKeyframesSchemesToken, value)
        } catch (e: Exception) {
            emptyList()
        }
}
