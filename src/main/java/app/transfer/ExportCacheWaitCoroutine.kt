/*
 * Reads the media exporter's session through a cast to ExportRepositoryImpl, which throws if the
 * repository is another implementation.
 */
package app.transfer

import com.pelnodor.luma.service.ExportService
import repository.ExportRepositoryImpl

private suspend fun exportCacheWait(service: ExportService) {
    // Accesses the current export session
    (service.exportInteractor.exportRepository as ExportRepositoryImpl).mediaExporter.session
}
