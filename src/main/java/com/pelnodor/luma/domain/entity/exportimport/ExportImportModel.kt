/*
 * Models the entries shown during export and import as one sealed hierarchy, so a `when` over
 * ExportImportModel covers both cases: an import source entry and a file or folder entry. Each
 * case carries the ExportImportPath it belongs to, and FileModel adds optional media metadata from
 * which it derives an aspect ratio when read.
 */
package com.pelnodor.luma.domain.entity.exportimport

import com.pelnodor.luma.domain.entity.AspectRatioType
import com.pelnodor.luma.domain.entity.FileType
import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.ThumbnailRequest
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import java.io.Serializable
import java.util.Date

sealed class ExportImportModel {

    data class ImportSourceModel(
            val position: Int = 0,
            val importSource: ExportImportPath,
            val importSourceLocation: SourceLocation,
            val importSourceTitle: String = "",
            val importType: ImportType
    ) : ExportImportModel()

    data class FileModel(
            val id: String,
            val name: String,
            val type: FileType,
            val size: Long?,
            val thumbnailRequest: ThumbnailRequest?,
            val source: ExportImportPath,
            val canAddChildren: Boolean = false,
            val canCreateFolder: Boolean = false,
            val width: Int? = null,
            val height: Int? = null,
            val duration: Long? = null,
            val createdDate: Date? = null,
            val modifiedDate: Date? = null,
            val frameRate: Double? = null
    ) : ExportImportModel(), Serializable {

        /**
         * Computed on each read, so it follows width and height; a missing or zero side gives null
         * and keeps a zero out of the division.
         */
        val aspectRatio: AspectRatioType?
            get() = when {
                height == null || height == 0 -> null
                width == null || width == 0 -> null
                else -> AspectRatioType.fromValue(width.toFloat() / height.toFloat())
            }
    }
}
