/*
 * Runs the settings-driven export step on the Default dispatcher, then updates the export state.
 */
package app.transfer

import com.pelnodor.luma.service.ExportService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExportJob(
    private val exportRequest: DynamicsReleaseTimeListener,
    private val exportService: ExportService
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            ExportSettingsJob(exportRequest, exportService).run()
        }
        // This runs only after withContext resumes, so ExportCancelEvent always follows the export
        // step.
        exportService.stateEmitter.update(ExportCancelEvent)
    }
}
