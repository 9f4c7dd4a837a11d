/*
 * Room type converter that stores AspectRatioType as JSON text through the inherited gson and
 * parses it back; a bad string is not caught, so the read throws.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.AspectRatioType
import com.google.gson.reflect.TypeToken

class AspectRatioTypeConverter : BaseGsonRoomConverter() {

    private val aspectRatioTypeToken = object : TypeToken<AspectRatioType>() {}.type

    @TypeConverter
    fun fromAspectRatioType(value: AspectRatioType): String = gson.toJson(value, aspectRatioTypeToken)

    @TypeConverter
    fun toAspectRatioType(value: String): AspectRatioType = gson.fromJson(value, aspectRatioTypeToken)
}
