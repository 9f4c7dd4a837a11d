/*
 * Lets Room store a list of LumaTrack as one JSON string column, written and read by the inherited
 * gson with a list type token.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.LumaTrack
import java.lang.reflect.Type

class LumaTrackConverters : BaseGsonRoomConverter() {

    private val trackTypeToken: Type = object : TypeToken<List<LumaTrack>>() {}.type

    @TypeConverter
    fun fromTrack(lumaTracks: List<LumaTrack>): String = gson.toJson(lumaTracks, trackTypeToken)

    @TypeConverter
    fun toTrack(value: String): List<LumaTrack> = try {
        gson.fromJson(value, trackTypeToken)
    } catch (e: Exception) {
        listOf()
    }
}
