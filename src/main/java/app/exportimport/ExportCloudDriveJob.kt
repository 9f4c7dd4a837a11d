package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

/**
 * A class that encapsulates the background process of exporting to a cloud drive folder.
 *
 * This class takes the current export configuration and user settings to prepare a
 * `ExportToStorage` request and dispatches it as an event. The job is responsible for
 * preparing all the necessary identifiers and data for the export operation.
 *
 * @param exportPath The export path whose id is passed with the request.
 * @param exportInfoWindowOpen The window state containing export and third-party folder information.
 * @param viewModel The ViewModel responsible for executing the job and updating the UI state.
 */
class ExportCloudDriveJob(
    private val exportPath: ExportImportPath,
    private val exportInfoWindowOpen: ExportWindowState.ExportInfoWindowOpen,
    private val viewModel: ExportViewModel,
) {

    /**
     * Executes the asynchronous job to export to the selected cloud drive folder.
     *
     * This function performs the following steps:
     * 1. Takes the folder id of the last third-party folder (the one the window lists). If there is none, it closes the export window and exits.
     * 2. Prepares the necessary identifiers, settings and shader codes (project ID, path ID, folder ID, export type).
     * 3. Creates a `ExportToStorage` object to encapsulate all the export parameters.
     * 4. Dispatches an `ExportRequest` event containing the `ExportToStorage` object.
     * 5. Updates the view state to close the export window.
     *
     * @see ExportToStorage
     * @see ExportRequest
     * @see ExportViewModel.sendEvent
     */
    suspend fun run() {
        // The cast throws ClassCastException unless the window state is ExportToCloudDrive, so
        // this job must only be built for that state.
        val exportToCloudDrive = exportInfoWindowOpen as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        val thirdPartyFolder = exportToCloudDrive.thirdPartyFolders.lastOrNull()?.folderId
        // With no third-party folder there is nowhere to upload, so the window is closed without
        // sending any request.
        if(thirdPartyFolder == null){
            viewModel.setViewState(viewModel.getState().copy(exportWindowState = ExportWindowState.Closed))
            return
        }
        // The project id depends on the export type, so the same state can yield different ids for
        // different types.
        val projectId = viewModel.getState().getIdFor(exportToCloudDrive.exportType)
        // The export path id is passed as the file name of the stored export.
        val fileName = exportPath.id
        val exportSettings = exportToCloudDrive.settings
        val exportType = exportToCloudDrive.exportType.id
        val shaderCodes = viewModel.shaderCodeCreator.createShaderCode()
        val exportShaderCode = viewModel.shaderCodeMapper.toEntityPairs(shaderCodes)
        val exportToStorage = ExportToStorage(projectId, fileName, thirdPartyFolder, exportSettings, exportType, exportShaderCode)
        viewModel.sendEvent(ExportRequest(exportToStorage))
        // State is read again here rather than reused from earlier, so changes made while the
        // request was sent are kept.
        viewModel.setViewState(viewModel.getState().copy(exportWindowState = ExportWindowState.Closed))
    }

}
