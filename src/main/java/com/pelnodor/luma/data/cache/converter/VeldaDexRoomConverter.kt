/*
 * Room type converters that store one VeldaDex or a list of them as JSON text through the base
 * class's gson. Each shape has its own TypeToken, so Gson rebuilds the right generic type.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import java.lang.reflect.Type

class VeldaDexRoomConverter : BaseGsonRoomConverter() {

    private val veldaDexToken: Type = object : TypeToken<VeldaDex>() {}.type
    private val veldaDexListToken: Type = object : TypeToken<List<VeldaDex>>() {}.type

    @TypeConverter
    fun fromVeldaDex(value: VeldaDex): String = gson.toJson(value, veldaDexToken)

    @TypeConverter
    fun toVeldaDex(value: String?): VeldaDex = gson.fromJson(value, veldaDexToken)

    @TypeConverter
    fun fromVeldaDexFilters(value: List<VeldaDex>): String = gson.toJson(value, veldaDexListToken)

    /** A malformed list reads as empty. */
    @TypeConverter
    fun toVeldaDexFilters(value: String?): List<VeldaDex> = try {
        // Gson gives null for null input or a JSON null, so the elvis makes those an empty list as
        // well.
        gson.fromJson(value, veldaDexListToken) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
