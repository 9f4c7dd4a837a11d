/*
 * Runs the add/edit step for an import path. For `AddEdit` it loads the edit-source state for the
 * current import type on the IO dispatcher and shows it with a loading window. For `Files` it
 * shows loading and loads the file request that matches the import type. For each cloud path it
 * either requests authorization or creates a folder with a null second argument, depending on
 * stored tokens. `AddEditSourceContinuation` only carries a path and view model and forwards to
 * this function.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImportViewModel.addEditSourceContinuation(path: ExportImportPath) {
    when (path) {
        is ExportImportPath.AddEdit -> {
            // The snapshot is taken before the IO load, so `setViewState` below writes over
            // anything set on the view state while that load runs.
            val state = stateOf()
            val editSourceState: EditSourceState = withContext(Dispatchers.IO) {
                sourceInteractor.getEditSourceState(importType)
            }
            setViewState(
                state.copy(
                    windowState = ImportWindowState(isLoading = true),
                    editSourceState = editSourceState,
                ),
            )
        }
        is ExportImportPath.Files -> {
            showLoading()
            // The `when` covers every `ImportType` without an else branch, so a new import type
            // fails to compile until it gets a request here; the local `importType` shadows the
            // view model's property.
            val fileMedia = when (val importType = getImportType()) {
                ImportType.Media -> MediaFilesRequest
                ImportType.Project -> ProjectFilesRequest
                ImportType.TitleMedia -> TitleMediaFilesRequest
                ImportType.Presets -> PresetFilesRequest
            }
            loadFiles(fileMedia)
        }
        else -> {
            // A cloud source counts as signed in only when both its access and refresh tokens are stored
            val hasTokens = when (path) {
                // Each cloud repository answers from its stored token pair.
                ExportImportPath.GoogleDrive -> importInteractor.googleDriveRepo.isAuthorized()
                ExportImportPath.GooglePhotos -> importInteractor.googlePhotosRepo.isAuthorized()
                ExportImportPath.OneDrive -> importInteractor.oneDriveRepo.isAuthorized()
                ExportImportPath.Box -> importInteractor.boxRepo.isAuthorized()
                ExportImportPath.Dropbox -> importInteractor.dropboxRepo.isAuthorized()
                else -> throw NoWhenBranchMatchedException()
            }
            // Without stored tokens the user is sent to authorization instead of going on to
            // folder creation.
            if (!hasTokens) {
                requestAuth(path, false)
            } else {
                createFolder(path, null)
            }
        }
    }
}

/** The add/edit step for [path] as the view model launches it. */
internal class AddEditSourceContinuation(
    private val path: ExportImportPath,
    private val viewModel: ImportViewModel,
) {
    /**
     * Suspends until the whole add/edit step has finished.
     */
    suspend fun execute() = viewModel.addEditSourceContinuation(path)
}
