/*
 * Models the states of import navigation: choosing among import sources, or browsing one opened
 * folder of a source with its files, optionally in search mode and with paging flags.
 */
package com.pelnodor.luma.domain.entity.exportimport.importing

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath

sealed class ImportState {
    /**
     * A plain class, not a data class, so two instances are equal only when they are the same
     * object.
     */
    class ImportSourceSelectionOpen(
        val importSources: List<ExportImportModel.ImportSourceModel>,
        val availableSpace: Long
    ) : ImportState()

    data class SourceOpen(
        val folderId: String?,
        val folderName: String,
        val files: List<ExportImportModel.FileModel>,
        val availableSpace: Long,
        val source: ExportImportPath,
        val isSearchMode: Boolean = false,
        val isNextPageAvailable: Boolean = false,
        val nextPageSearchQuery: String? = null,
    ) : ImportState()
}
