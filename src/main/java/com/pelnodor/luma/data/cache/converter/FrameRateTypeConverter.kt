package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.domain.entity.FrameRateType

/** Stores the frame rate by its id; an unknown id reads as BasedOnFirstVideoClipAdded. */
class FrameRateTypeConverter {

    @TypeConverter
    fun fromFrameRateType(value: FrameRateType): String = value.id.toString()

    @TypeConverter
    fun toFrameRateType(value: String?): FrameRateType = FrameRateType.fromId(value?.toIntOrNull() ?: -1)
}
