/*
 * Stores finished exports and keeps, for each destination and export type, the folder last
 * exported to. The folder lookups and saves go through savedExportStateDao on Dispatchers.IO and
 * are keyed by the id of the path and the id of the type. recordExport adds one
 * CompletedExportEntity for the currently selected project, stamped with the current time. Unlike
 * the folder methods, it runs in the caller's coroutine context and does not switch dispatchers.
 */
package app.media3

import com.pelnodor.luma.data.cache.dao.CompletedExportsDao
import com.pelnodor.luma.data.cache.dao.LumaProjectDao
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.cache.model.CachedSavedExportState
import com.pelnodor.luma.data.cache.model.CompletedExportEntity
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompletedExportRecorder(
    val completedExportsDao: CompletedExportsDao,
    val lumaProjectDao: LumaProjectDao,
    val savedExportStateDao: SavedExportStateDao,
) : ExportInfoRepository {

    /** The folder last exported to for [destination] and [type] (the saved export state), or null. */
    override suspend fun getCurrentFolderId(destination: ExportImportPath, type: ExportType): String? =
        withContext(Dispatchers.IO) { savedExportStateDao.selectCurrentFolderId(destination.id, type.id) }

    /** Keeps [folderId] as the folder last exported to for [destination] and [type] (replacing the one before). */
    override suspend fun saveCurrentFolderId(destination: ExportImportPath, type: ExportType, folderId: String) {
        withContext(Dispatchers.IO) { savedExportStateDao.insert(CachedSavedExportState(destination.id, type.id, folderId)) }
    }

    suspend fun recordExport(path: ExportImportPath, settings: ExportSettings) {
        // With no selected project, nothing is recorded and the call returns without an error.
        val id = lumaProjectDao.getSelectedLumaProjectId() ?: return
        // date holds the milliseconds since the epoch at the moment the export is recorded.
        completedExportsDao.add(
            CompletedExportEntity(
                projectId = id,
                date = Date().time,
                exportSettings = settings,
                exportImportPath = path,
            ),
        )
    }
}
