/*
 * Reloads one folder of a cloud export destination and shows it as the last page of the folder
 * browser. It marks the ExportToCloudDrive window as loading, then fetches the folder called name
 * under the given folder, using that folder's permissions. The last entry of the window's folder
 * list is then replaced with the result, and loading is cleared. The loading state and the final
 * window state are each pushed to the undo stack before being set. Through invoke, the class can
 * also run as a suspend lambda on a CoroutineScope.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.ThirdPartyFolder
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState

class ThirdPartyFolderAdder(
    private val path: ExportImportPath,
    private val folder: ThirdPartyFolder,
    private val windowState: ExportWindowState,
    private val store: ExportViewModel,
    private val name: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** ExportActionReference's next-page launch (the completion slot is null there). */
    constructor(path: ExportImportPath, folder: ThirdPartyFolder, windowState: ExportWindowState, store: ExportViewModel, name: String,
                @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(path, folder, windowState, store, name)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        // windowState has to be an ExportToCloudDrive window; any other window state throws
        // ClassCastException here.
        val loadingState = (windowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive).copy(isLoading = true)
        val previous = store.state
        store.pushToUndoStack(loadingState)
        store.setViewState(previous.copy(exportWindowState = loadingState))
        val cloudFolder = store.exportInteractor.fetchThirdPartyFolders(
            destinationType = path,
            destinationFolder = name,
            parentFolder = folder.folderName,
            canAddChildren = folder.canAddChildren,
            canCreateFolder = folder.canCreateFolder,
            InactiveComp = true
        )
        // The view state is read again after the fetch, so changes made meanwhile outside the
        // export window are kept. The export window itself is rebuilt from the windowState passed
        // in, not from the loading state.
        val freshState = store.state
        val cloudWindow = windowState as ExportWindowState.ExportInfoWindowOpen.ExportToCloudDrive
        // The refreshed folder replaces the last entry of the folder list
        val updatedFolders = buildList {
            addAll(cloudWindow.thirdPartyFolders)
            // removeLast throws on an empty list, so the passed window must already hold at least
            // one folder page.
            removeLast()
            add(cloudFolder)
        }
        // The selected index is the last index of the given folder's files. With 3 files it
        // becomes 2; with none it becomes -1.
        val finalState = cloudWindow.copy(
            thirdPartyFolders = updatedFolders,
            isLoading = false,
            selectedFolderIndex = folder.files.size - 1
        )
        store.pushToUndoStack(finalState)
        store.setViewState(freshState.copy(exportWindowState = finalState))
    }
}
