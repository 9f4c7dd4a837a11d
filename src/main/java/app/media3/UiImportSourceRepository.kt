package app.media3

import com.pelnodor.luma.data.cache.dao.ImportSourceDao
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType

/** The import sources the import screens list (implemented by ImportSourceRepository). */
interface UiImportSourceRepository {
    /** The stored import sources of one import type. */
    suspend fun loadImportSources(type: ImportType): List<ExportImportModel.ImportSourceModel>
}

/** The stored sources of one import type, under the parameter name ImportSourceRepository passes. */
suspend fun ImportSourceDao.getAll(typeId: Int) = getAll(importType = typeId)
