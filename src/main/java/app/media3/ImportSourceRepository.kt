/*
 * Connects the import-source DAO to the domain models used for importing. Loading converts each
 * cached row of one import type back with the converter's reverse direction and then filters the
 * result. Saving converts each model forward and writes the whole list in a single DAO update
 * call.
 */
package app.media3

import com.pelnodor.luma.data.cache.dao.ImportSourceDao
import com.pelnodor.luma.data.cache.model.CachedImportSource
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import app.mapping2.ImportSourceConverter2

class ImportSourceRepository(
    private val dao: ImportSourceDao,
    private val mapper:  ImportSourceConverter2
) : UiImportSourceRepository {
    override suspend fun loadImportSources(type: ImportType): List<ExportImportModel.ImportSourceModel> {
        return dao.getAll(typeId = type.id).map { mapper.reverse(it) as ExportImportModel.ImportSourceModel }.filter {
            // Sources whose path is any of these four are left out of the result, even though the
            // DAO returns them.
            !it.importSource.containsIn(
                ExportImportPath.WirelessNetworkDrive,
                ExportImportPath.WD,
                ExportImportPath.FrameIO,
                ExportImportPath.Gnarbox
            )
        }
    }

    /** Stores the sources' new positions and in-use flags (the edit-sources form's result). */
    suspend fun saveImportSources(sources: List<ExportImportModel.ImportSourceModel>) {
        dao.updateImportMediaSources(sources.map { mapper.transform(it) as CachedImportSource })
    }
}

/** Whether this path is one of [paths]. */
private fun ExportImportPath.containsIn(vararg paths: ExportImportPath): Boolean = this in paths
