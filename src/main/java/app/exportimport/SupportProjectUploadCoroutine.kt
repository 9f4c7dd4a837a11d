/*
 * Sends an export request that uploads the named project to the AWS path with the
 * SupportProjectUpload export type.
 */
package app.exportimport

import app.transfer.ExportToStorage
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportSettings
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportType

internal suspend fun ExportViewModel.uploadSupportProject(projectName: String) {
    // This one value feeds both the id lookup and the request's exportType, which keeps the two
    // matched.
    val exportType = ExportType.SupportProjectUpload
    // The project is exported with isTrimmed false and projectName as its filename. Shader codes
    // are created and mapped fresh for each upload.
    sendEvent(
        ExportRequest(
            ExportToStorage(
                id = state().getIdFor(type = exportType),
                exportPath = ExportImportPath.AWS.id,
                exportPassword = "",
                exportSettings = ExportSettings.ExportProjectSettings(
                    isTrimmed = false,
                    filename = projectName
                ),
                exportType = exportType.id,
                shaderCodePairs = shaderCodeMapper.toEntityPairs(
                    shaderCodes = shaderCodeCreator.createShaderCodes()
                )
            )
        )
    )
}
