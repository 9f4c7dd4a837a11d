/*
 * Cancels the running export by casting the interactor's current export task to ExportCoordinator
 * and calling cancel.
 */
package app.transfer

import app.media3.ExportCoordinator
import com.pelnodor.luma.service.ExportService

internal class ExportFinishJob(
    private val exportService: ExportService
) {
    suspend fun run() {
        val exportInteractor = exportService.exportInteractor
        (exportInteractor.exportTask as ExportCoordinator).cancel()
    }
}
