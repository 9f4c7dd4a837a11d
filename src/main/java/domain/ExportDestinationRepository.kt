package domain

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportDestinationModel
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType

/** Implemented by app.media3.ExportDestinationRepositoryImpl. */
interface ExportDestinationRepository {
    suspend fun getExportDestinations(type: ExportType): List<ExportDestinationModel>
}
