/*
 * Lets Room keep ExportSettings in one text column by serializing it to JSON and parsing it back,
 * using the inherited gson and a type captured once per converter instance.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import java.lang.reflect.Type

/** Export settings as JSON; the sealed subtype is kept with the value. */
class ExportSettingsConverter : BaseGsonRoomConverter() {

    private val token: Type = object : TypeToken<ExportSettings>() {}.type

    @TypeConverter
    fun fromExportSettings(value: ExportSettings): String = gson.toJson(value, token)

    @TypeConverter
    fun toExportSettings(value: String?): ExportSettings = gson.fromJson(value, token)
}
