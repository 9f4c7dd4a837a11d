/*
 * Records a finished project export with its date, settings and path, and converts itself to the
 * domain CompletedExport.
 */
package com.pelnodor.luma.data.cache.model

import com.pelnodor.luma.domain.entity.CompletedExport
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings

data class CompletedExportEntity(
    val id: Int = 0,
    val projectId: Long,
    val date: Long,
    val exportSettings: ExportSettings,
    val exportImportPath: ExportImportPath,
) {
    /**
     * Fields pass by position, so reordering the two Long parameters, projectId and date, in
     * either class would still compile but swap their values.
     */
    fun toDomain(): CompletedExport = CompletedExport(id, projectId, date, exportSettings, exportImportPath)
}
