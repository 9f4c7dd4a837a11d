/*
 * Maps an ExportImportPath to its id as text and back; text that is null or not an integer is read
 * using the id of ExportImportPath.Default.
 */
package com.pelnodor.luma.data.cache.converter

import androidx.room.TypeConverter
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

/** Stores an export/import place by its id (see ExportImportPath.getById). */
class ImportSourceConverter {

    @TypeConverter
    fun fromImportProjectSource(value: ExportImportPath): String = value.id.toString()

    @TypeConverter
    fun toImportProjectSource(value: String?): ExportImportPath =
        ExportImportPath.getById(value?.toIntOrNull() ?: ExportImportPath.Default.id)
}
