/*
 * Builds a storage export request from the open local-export window and the chosen path, then
 * sends it as a view-model event.
 */
package app.exportimport

import app.transfer.ExportToStorage
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

internal suspend fun ExportViewModel.exportLocal(
    exportPath: ExportImportPath,
    state: ExportWindowState.ExportInfoWindowOpen.ExportLocal
) {
    // The id comes from the current state via getIdFor for the window's export type. The shader
    // code pairs are created and mapped anew on each call.
    sendEvent(
        ExportRequest(
            ExportToStorage(
                id = state().getIdFor(type = state.exportType),
                exportPath = exportPath.id,
                exportPassword = "",
                exportSettings = state.settings,
                exportType = state.exportType.id,
                shaderCodePairs = shaderCodeMapper.toEntityPairs(shaderCodeCreator.createShaderCodes())
            )
        )
    )
}
