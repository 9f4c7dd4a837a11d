package app.exportimport

import com.pelnodor.luma.data.cache.datasource.IBoxTokensDataSource
import com.pelnodor.luma.data.cache.datasource.IDropboxTokensDataSource
import com.pelnodor.luma.data.cache.datasource.IGoogleDriveTokensDataSource
import com.pelnodor.luma.data.cache.datasource.IGooglePhotosTokensDataSource
import com.pelnodor.luma.data.cache.datasource.IOneDriveTokensDataSource
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.BoxRepository
import repository.DropboxRepository
import repository.GoogleDriveRepository
import repository.GooglePhotosRepository
import repository.OneDriveRepository

/**
 * Routes an add or edit request by path: an edit-source form, a local file listing, or a cloud
 * source that must be signed in before a folder is created.
 */
internal suspend fun ImportViewModel.addEditSourceContinuation(path: ExportImportPath) {
    when (path) {
        is ExportImportPath.AddEdit -> {
            // State is read before the IO switch, so the copy below is built from the state as it
            // was when this call began.
            val state = stateOf
            // Loading the edit-source state runs on the IO dispatcher; only its result is written
            // back here.
            val editSourceState: EditSourceState = withContext(Dispatchers.IO) {
                loadEditSourceStateContinuation()
            }
            // The window is left in a loading state on purpose; the edit-source state is the only
            // new content.
            setViewState(
                state.copy(
                    windowState = ImportWindowState(isLoading = true),
                    editSourceState = editSourceState,
                ),
            )
        }
        is ExportImportPath.Files -> {
            showLoading()
            // Each import type maps to exactly one file request; the when is exhaustive, so adding
            // an ImportType fails to compile until it is mapped here.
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
                // Each cloud branch casts the interactor's repository to its concrete class to
                // reach the auth manager; the cast throws if a different implementation is
                // supplied.
                ExportImportPath.GoogleDrive -> {
                    val tokens: IGoogleDriveTokensDataSource =
                        (importInteractor.googleDriveRepo as GoogleDriveRepository).authManager.tokensDataSource
                    tokens.googleDriveAccessToken != null && tokens.googleDriveRefreshToken != null
                }
                ExportImportPath.GooglePhotos -> {
                    val tokens: IGooglePhotosTokensDataSource =
                        (importInteractor.googlePhotosRepo as GooglePhotosRepository).authManager.tokensDataSource
                    tokens.googlePhotoAccessToken != null && tokens.googlePhotoRefreshToken != null
                }
                ExportImportPath.OneDrive -> {
                    val tokens: IOneDriveTokensDataSource =
                        (importInteractor.oneDriveRepo as OneDriveRepository).authManager.tokensDataSource
                    tokens.oneDriveAccessToken != null && tokens.oneDriveRefreshToken != null
                }
                ExportImportPath.Box -> {
                    val tokens: IBoxTokensDataSource =
                        (importInteractor.boxRepo as BoxRepository).authManager.tokensDataSource
                    tokens.boxAccessToken != null && tokens.boxRefreshToken != null
                }
                ExportImportPath.Dropbox -> {
                    val tokens: IDropboxTokensDataSource =
                        (importInteractor.dropboxRepo as DropboxRepository).authManager.tokensDataSource
                    tokens.dropboxAccessToken != null && tokens.dropboxRefreshToken != null
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Without a stored token pair, sign-in is requested first and no folder is created in
            // this call.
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
    suspend fun execute() = viewModel.addEditSourceContinuation(path)
}
