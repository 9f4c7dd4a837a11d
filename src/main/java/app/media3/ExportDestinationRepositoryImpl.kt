/*
 * Loads one export type's saved destinations from the DAO, converts each row to a model, and
 * returns only those whose destination is not one of five excluded paths.
 */
package app.media3

import com.pelnodor.luma.data.cache.dao.ExportDestinationDao
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import domain.ExportDestinationRepository
import app.mapping2.ExportDestinationConverter

class ExportDestinationRepositoryImpl(
    private val exportDestinationDao: ExportDestinationDao,
    private val exportDestinationConverter: ExportDestinationConverter,
) : ExportDestinationRepository {

    override val dao: ExportDestinationDao get() = exportDestinationDao

    /**
     * Results keep the DAO's row order, and the filter runs on converted models, so a row bound
     * for one of the five paths is still converted before it is dropped.
     */
    override suspend fun getExportDestinations(type: ExportType): List<ExportDestinationModel> =
        exportDestinationDao.getAll(type.id).map {
            exportDestinationConverter.toModel(it)
        }.filter {
            it.destination !in listOf(
                ExportImportPath.Weibo,
                ExportImportPath.FrameIO,
                ExportImportPath.WD,
                ExportImportPath.WirelessNetworkDrive,
                ExportImportPath.Gnarbox,
            )
        }
}
