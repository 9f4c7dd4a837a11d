/*
 * Shows a loading copy of the cloud-drive export window, exports with defaults into the chosen
 * folder `file`, then shows the window again with the returned folder appended to its third-party
 * folders and loading cleared. Both states are pushed onto `undoStack` before they are shown.
 * `windowState` must be an `ExportToCloudDrive` window, or the cast throws `ClassCastException`.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportModel
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

internal suspend fun ExportViewModel.addCloudFolderContinuation(
    windowState: ExportWindowState,
    path: ExportImportPath,
    file: ExportImportModel.FileModel,
) {
    val state = getState()
    val thirdPartyFolders = (windowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive).copy(
        isLoading = true,
    ).also(undoStack::push)
    setViewState(state.copy(exportWindowState = thirdPartyFolders))

    val folder = exportInteractor.exportWithDefaults(
        path = path,
        dstFolderId = file.id,
        folderName = file.name,
        share = file.canAddChildren,
        createFolder = file.canCreateFolder,
    )
    // State is read again after the suspending export, so view-state changes made while exporting
    // stay in the base that gets copied.
    val newState = getState()
    val newWindowState = (
        windowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        ).thirdPartyFolders.toMutableList().apply { add(folder) }.let {
        // Built from the original `windowState`, not the loading copy, so `isLoading` is set back
        // to false here explicitly.
        windowState.copy(thirdPartyFolders = it, isLoading = false)
    }.also(undoStack::push)
    setViewState(newState.copy(exportWindowState = newWindowState))
}
