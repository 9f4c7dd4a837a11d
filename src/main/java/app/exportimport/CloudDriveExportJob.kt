package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportCreatedFolderInfo
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Exports to a cloud-drive destination. It creates the export folder on the
 * IO dispatcher. Then it resolves two things at the same time: the entry that
 * replaces the last third-party folder, and the entry for the new folder.
 */
internal class CloudDriveExportJob(
    private val viewModel: ExportViewModel,
    private val windowState: ExportWindowState,
    private val folder: ThirdPartyFolder,
    private val path: ExportImportPath,
    private val folderName: String,
) {
    /**
     * Marks the cloud-drive window loading and creates the export folder.
     * It then replaces the last third-party folder entry and appends the
     * created one, and clears the loading flag.
     */
    suspend fun run(scope: CoroutineScope) {
        // The state is read before the folder is created, and it is reread after the two async
        // calls because the view state may have changed while this job was suspended.
        val state = viewModel.getState()
        val openState = windowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        // The loading copy is pushed to the undo stack and shown in the window, so the user sees
        // progress while the folder is created.
        val loading = openState.copy(isLoading = true)
        viewModel.undoStack.push(loading)
        viewModel.setViewState(state.copy(exportWindowState = loading))

        // A null folder ID becomes an empty parent ID rather than failing.
        val parentFolderId = folder.folderId.orEmpty()
        val createdFolder: ExportCreatedFolderInfo = withContext(Dispatchers.IO) {
            viewModel.createOrGetThirdPartyExportFolder(path, parentFolderId, folderName)
        }

        // This re-casts the constructor's window state, not a fresh one, so it holds the same
        // folder list that openState holds.
        val updatedOpenState = windowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        val previewFolders = updatedOpenState.thirdPartyFolders.toMutableList()

        // The replacement entry and the new folder entry are fetched concurrently on IO. Both
        // awaits finish before either result is written to the list.
        val newThirdPartyFolder = scope.async(Dispatchers.IO) {
            viewModel.createOrGetThirdPartyExportFolder(path, parentFolderId, folder)
        }
        // Folder creation is turned off for Google Photos even when the folder itself allows it.
        val canCreate = folder.canCreateFolder &&
            openState.destinationInfo.destination != ExportImportPath.GooglePhotos
        val newExportFolder = scope.async(Dispatchers.IO) {
            viewModel.createExportFolderInThirdPartyCloud(path, createdFolder, canCreate)
        }

        // This throws if the folder list is empty, because lastIndex is then -1.
        previewFolders[previewFolders.lastIndex] = newThirdPartyFolder.await()
        previewFolders.add(newExportFolder.await())

        // The final window state is copied from openState, so any window change made during the
        // suspension is replaced. Other view-state fields come from the fresh read.
        val refreshedState = viewModel.getState()
        val finalState = openState.copy(
            thirdPartyFolders = previewFolders,
            isLoading = false,
        )
        viewModel.undoStack.push(finalState)
        viewModel.setViewState(refreshedState.copy(exportWindowState = finalState))
    }
}
