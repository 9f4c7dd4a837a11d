/*
 * Reads the settings and destination from the export request and, for project, audio or movie
 * settings, builds an ExportDispatchCoroutine from the request and the export service.
 */
package app.transfer

import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.service.ExportService

internal class ExportSettingsJob(
    private val exportRequest: DynamicsReleaseTimeListener,
    private val exportService: ExportService
) {
    suspend fun run() {
        val exportInteractor = exportService.exportInteractor
        val settings = exportRequest.getSettings()
        val destination = exportRequest.getDestination()

        // Any other ExportSettings subtype falls to the else branch and leaves the job without
        // effect.
        when (settings) {
            is ExportSettings.ExportProjectSettings, is ExportSettings.MediaSettings.AudioSettings, is ExportSettings.MediaSettings.MovieSettings -> ExportDispatchCoroutine(
                exportRequest, // the request's destination and settings: the build's export of a request
                exportService
            )
            else -> Unit
        }
    }
}
