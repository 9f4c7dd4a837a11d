/*
 * Room type converter for single AudioFilter values and lists of them, both kept as JSON text
 * through the inherited gson. Only the list read is guarded; a bad single filter throws.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.filters.audio.AudioFilter
import com.google.gson.reflect.TypeToken

class AudioFilterRoomConverter : BaseGsonRoomConverter() {

    private val audioFilterToken = object : TypeToken<AudioFilter>() {}.type
    /**
     * The generic token keeps the element type, so Gson builds AudioFilter items rather than plain
     * maps.
     */
    private val audioFiltersTokenList = object : TypeToken<List<AudioFilter>>() {}.type

    @TypeConverter
    fun fromAudioFilter(value: AudioFilter): String = gson.toJson(value, audioFilterToken)

    @TypeConverter
    fun fromAudioFilters(audioFilters: List<AudioFilter>): String = gson.toJson(audioFilters, audioFiltersTokenList)

    @TypeConverter
    fun toAudioFilter(value: String): AudioFilter = gson.fromJson(value, audioFilterToken)

    @TypeConverter
    fun toAudioFilters(value: String): List<AudioFilter> =
        try {
            gson.fromJson(value, audioFiltersTokenList)
        } catch (e: Exception) {
            emptyList()
        }
}
