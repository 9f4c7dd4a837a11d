/*
 * Builds a video-hosting export request from the open window and the chosen path, then sends it as
 * a view-model event.
 */
package app.exportimport

import app.transfer.ExportToVideoHosting
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

internal suspend fun ExportViewModel.exportToVideoHosting(
    exportPath: ExportImportPath,
    windowState: ExportWindowState.ExportInfoWindowOpen.ExportToVideoHosting
) {
    // The window supplies the export settings and hosting settings, and getIdFor supplies the id.
    // The shader code pairs go in as the last positional argument and are created fresh for each
    // call.
    sendEvent(
        ExportRequest(
            ExportToVideoHosting(
                id = state().getIdFor(windowState.exportType),
                exportPath = exportPath.id,
                exportSettings = windowState.settings,
                videoHostingSettings = windowState.videoHostingSettings,
                shaderCodeMapper.toEntityPairs(
                    shaderCodes = shaderCodeCreator.createShaderCodes()
                ),
            )
        )
    )
}
