/*
 * Room type converter that stores ColorSpaceType as JSON text through the inherited gson and
 * parses it back; a bad string is not caught, so the read throws.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.ColorSpaceType
import com.google.gson.reflect.TypeToken

class ColorSpaceTypeConverter : BaseGsonRoomConverter() {

    private val colorSpaceTypeToken = object : TypeToken<ColorSpaceType>() {}.type

    @TypeConverter
    fun fromColorSpaceType(value: ColorSpaceType): String = gson.toJson(value, colorSpaceTypeToken)

    @TypeConverter
    fun toColorSpaceType(value: String): ColorSpaceType = gson.fromJson(value, colorSpaceTypeToken)
}
