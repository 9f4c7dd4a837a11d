package com.pelnodor.luma.domain.entity

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings

/** A finished export of a project: when (epoch ms), with which settings, and where it went. */
data class CompletedExport(
    val id: Int,
    val projectId: Long,
    val date: Long,
    val exportSettings: ExportSettings,
    val exportImportPath: ExportImportPath,
)
