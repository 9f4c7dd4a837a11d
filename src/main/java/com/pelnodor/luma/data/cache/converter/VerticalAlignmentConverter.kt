/*
 * Stores VerticalAlignment in Room as the Int from getValue and maps it back with fromValue; the
 * inherited gson is not used.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.data.cache.converter.base.BaseGsonRoomConverter
import com.pelnodor.luma.domain.entity.title.VerticalAlignment

class VerticalAlignmentConverter : BaseGsonRoomConverter() {

    @TypeConverter
    fun fromDb(value: Int): VerticalAlignment = VerticalAlignment.fromValue(value)

    @TypeConverter
    fun toDb(value: VerticalAlignment): Int = value.getValue()
}
