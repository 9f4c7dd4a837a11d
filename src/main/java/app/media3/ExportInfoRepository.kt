package app.media3

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType

/** The cloud folder last exported to, for each destination and export type. */
interface ExportInfoRepository {
    suspend fun getCurrentFolderId(destination: ExportImportPath, type: ExportType): String?

    suspend fun saveCurrentFolderId(destination: ExportImportPath, type: ExportType, folderId: String)
}
