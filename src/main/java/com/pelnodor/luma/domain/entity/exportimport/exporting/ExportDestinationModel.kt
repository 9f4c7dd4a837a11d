/*
 * Immutable value that ties an export destination path to a source location, title, export type
 * and integer position, compared field by field.
 */
package com.pelnodor.luma.domain.entity.exportimport.exporting

import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

data class ExportDestinationModel(
    val position : Int,
    val destination: ExportImportPath,
    val location: SourceLocation,
    val title: String,
    val exportType: ExportType
)
