/*
 * Stores LutType in Room by its constant name; valueOf throws on a name that matches no constant.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.domain.entity.LutType

class LutTypeConverter {

    @TypeConverter
    fun fromLutType(value: LutType): String = value.name

    @TypeConverter
    fun toLutType(value: String): LutType = LutType.valueOf(value)
}
