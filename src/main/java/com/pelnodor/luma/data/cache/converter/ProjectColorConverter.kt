/*
 * Lets Room store a ColorTag as JSON written and read by the inherited gson; unlike the list
 * converters, a parse failure is not caught and reaches the caller.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.project.color.ColorTag
import java.lang.reflect.Type

class ProjectColorConverter : BaseGsonRoomConverter() {

    private val colorTagToken: Type = object : TypeToken<ColorTag>() {}.type

    @TypeConverter
    fun fromProjectColor(value: ColorTag): String = gson.toJson(value, colorTagToken)

    @TypeConverter
    fun toProjectColor(value: String): ColorTag = gson.fromJson(value, colorTagToken) as ColorTag
}
