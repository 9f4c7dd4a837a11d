package app.media3

import com.pelnodor.luma.data.cache.dao.ImportSourceDao
import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import app.mapping2.ImportSourceConverter2

class ImportSourceRepository(
    private val dao: ImportSourceDao,
    private val mapper:  ImportSourceConverter2
) : UiImportSourceRepository {
    /**
     * Sources for the type are loaded, but network drive, WD, Frame.io and Gnarbox entries are
     * dropped from the list.
     */
    override suspend fun loadImportSources(type: ImportType): List<ExportImportModel.ImportSourceModel> {
        return mapper.toModels(dao.getAll(typeId = type.id)).filter {
            !it.importSource.containsIn(
                ExportImportPath.WirelessNetworkDrive,
                ExportImportPath.WD,
                ExportImportPath.FrameIO,
                ExportImportPath.Gnarbox
            )
        }
    }
}

/** The stored import sources as the screens show them (each row through the converter's reverse). */
private fun ImportSourceConverter2.toModels(rows: List<*>): List<ExportImportModel.ImportSourceModel> =
    rows.map { reverse(it) as ExportImportModel.ImportSourceModel }

/** Whether this path is one of [paths]. */
private fun ExportImportPath.containsIn(vararg paths: ExportImportPath): Boolean = this in paths
