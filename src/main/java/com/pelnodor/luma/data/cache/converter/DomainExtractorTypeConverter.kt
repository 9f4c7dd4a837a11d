/*
 * Lets Room store a DomainExtractorType as its enum name and read it back, falling back to the
 * first declared entry when the text is null or matches no name.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.domain.entity.DomainExtractorType

class DomainExtractorTypeConverter {

    @TypeConverter
    fun fromExtractorType(value: DomainExtractorType): String = value.name

    @TypeConverter
    fun toExtractorType(value: String?): DomainExtractorType =
        DomainExtractorType.entries.firstOrNull { it.name == value } ?: DomainExtractorType.entries.first()
}
