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
        return mapper.transform(dao.getAll(typeId = type.id)).filter {
            !it.importSource.containsIn(
                ExportImportPath.WirelessNetworkDrive,
                ExportImportPath.WD,
                ExportImportPath.FrameIO,
                ExportImportPath.Gnarbox
            )
        }
    }
}
