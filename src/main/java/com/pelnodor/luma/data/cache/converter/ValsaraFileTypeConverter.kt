package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraFileType
import java.lang.reflect.Type

class ValsaraFileTypeConverter : BaseGsonRoomConverter() {

    /**
     * Stored as JSON rather than by name, so the stored form follows how Gson writes
     * ValsaraFileType.
     */
    private val valsaraFileTypeToken: Type = object : TypeToken<ValsaraFileType>() {}.type

    @TypeConverter
    fun fromProjectColor(value: ValsaraFileType): String = gson.toJson(value, valsaraFileTypeToken)

    @TypeConverter
    fun toProjectColor(value: String): ValsaraFileType =
        gson.fromJson(value, valsaraFileTypeToken) as ValsaraFileType
}
