package domain

import com.pelnodor.luma.data.cache.dao.ExportDestinationDao
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType

/** Implemented by app.media3.ExportDestinationRepositoryImpl. */
interface ExportDestinationRepository {
    /** The table of the destinations, which the add/edit window writes in its new order. */
    val dao: ExportDestinationDao

    suspend fun getExportDestinations(type: ExportType): List<ExportDestinationModel>
}
