/*
 * Lets Room store lists of TitleLayer and nullable TitleModel values as JSON strings using the
 * inherited gson.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.title.TitleLayer
import com.pelnodor.luma.domain.entity.title.TitleModel
import java.lang.reflect.Type

class TitleConverter : BaseGsonRoomConverter() {

    private val token: Type = object : TypeToken<List<TitleLayer>>() {}.type

    @TypeConverter
    fun toDb(value: List<TitleLayer>): String = gson.toJson(value, token)

    @TypeConverter
    fun toDb(value: TitleModel?): String? = if (value != null) gson.toJson(value) else null

    /**
     * Parse errors are not caught here and reach the caller.
     */
    @TypeConverter
    fun fromDb(value: String): List<TitleLayer> = gson.fromJson(value, token)

    @TypeConverter
    fun titleFromDb(title: String?): TitleModel? =
        if (title != null) gson.fromJson(title, TitleModel::class.java) else null
}
