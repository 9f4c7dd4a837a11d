/*
 * Room type converter that stores a list of VeldaDexKeyframesScheme as JSON text and reads it back
 * through the shared gson of BaseGsonRoomConverter.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexKeyframesScheme
import java.lang.reflect.Type

class VeldaDexKeyframesSchemeConverter : BaseGsonRoomConverter() {

    /**
     * Keeps the element type, which erasure would drop, so Gson reads back VeldaDexKeyframesScheme
     * objects.
     */
    private val token: Type = object : TypeToken<List<VeldaDexKeyframesScheme>>() {}.type

    @TypeConverter
    fun fromFrameFits(value: List<VeldaDexKeyframesScheme>): String = gson.toJson(value, token)

    @TypeConverter
    fun toFrameFits(value: String?): List<VeldaDexKeyframesScheme> = gson.fromJson(value, token)
}
