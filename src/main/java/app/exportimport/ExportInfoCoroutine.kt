/*
 * Sends an ExportToStorage request built from the open export-info window and the chosen URI, then
 * closes that window. The project id comes from the view model's state for the window's export
 * type, and new shader codes are created for each request.
 */
package app.exportimport

import android.net.Uri
import app.transfer.ExportToStorage
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

class ExportInfoCoroutine(
    private val store: ExportViewModel,
    private val openState: ExportWindowState.ExportInfoWindowOpen,
    private val uri: Uri
) {
    suspend fun execute() {
        val exportId = store.state.getIdFor(openState.exportType)
        store.sendEvent(
            ExportRequest(
                ExportToStorage(
                    projectId = exportId,
                    storagePath = ExportImportPath.Files.id,
                    destinationUri = uri.toString(),
                    exportSettings = openState.settings,
                    exportType = openState.exportType.id,
                    shaderCodes = store.shaderCodeMapper.toEntityPairs(
                        store.shaderCodeCreator.createShaderCodes()
                    )
                )
            )
        )
        // The window is closed only after the event is sent, and the request already holds the
        // open window's settings and export type.
        store.setViewState(
            store.state.copy(exportWindowState = ExportWindowState.Closed)
        )
    }
}
