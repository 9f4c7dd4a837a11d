package app.media3

import com.pelnodor.luma.data.cache.dao.CompletedExportsDao
import com.pelnodor.luma.data.cache.dao.LumaProjectDao
import com.pelnodor.luma.data.cache.dao.SavedExportStateDao
import com.pelnodor.luma.data.cache.model.CompletedExportEntity
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import java.util.Date

class CompletedExportRecorder(
    val completedExportsDao: CompletedExportsDao,
    val lumaProjectDao: LumaProjectDao,
    val savedExportStateDao: SavedExportStateDao,
) {
    suspend fun recordExport(path: ExportImportPath, settings: ExportSettings) {
        // With no selected project the export goes unrecorded: the call returns without writing
        // anything and without signalling the caller.
        val id = lumaProjectDao.getSelectedLumaProjectId() ?: return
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
