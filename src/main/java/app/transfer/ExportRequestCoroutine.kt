/*
 * Publishes ExportOptions for the given type, passing maxPlayerCount as progress and
 * durationThumbnail as frameRate, while duration passes through unchanged.
 */
package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType
import com.pelnodor.luma.service.ExportService

private suspend fun exportRequest(service: ExportService, exportType: ExportType, maxPlayerCount: Int, duration: Long, durationThumbnail: Float) {
    service.stateEmitter.update(
        value = ExportOptions(
            exportType = exportType,
            progress = maxPlayerCount,
            duration = duration,
            frameRate = durationThumbnail
        )
    )
}
