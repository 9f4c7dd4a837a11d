/*
 * Opens a cloud import source. It marks loading, exchanges any auth code for tokens with the
 * path's repository, then loads the root source and the username concurrently on IO. The source is
 * pushed onto a new copy of the states stack and shown along with the username.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ImportViewModel.openImportSourceContinuation(code: String?, path: ExportImportPath) {
    markLoading()
    // A null code skips the exchange and relies on tokens already stored.
    if (code != null) {
        when (path) {
            ExportImportPath.GoogleDrive -> importInteractor.googleDriveRepo.exchangeAuthCode(code)
            ExportImportPath.GooglePhotos -> importInteractor.googlePhotosRepo.exchangeAuthCode(code)
            ExportImportPath.OneDrive -> importInteractor.oneDriveRepo.exchangeAuthCode(code)
            ExportImportPath.Box -> importInteractor.boxRepo.fetchTokens(code)
            ExportImportPath.Dropbox -> importInteractor.dropboxRepo.exchangeAuthCode(code)
            else -> throw NoWhenBranchMatchedException()
        }
    }
    // `coroutineScope` returns only when both loads finish; if either throws, the other is
    // cancelled and the exception propagates, leaving the view state unchanged.
    val (source, codeChallenge) = coroutineScope {
        val sourceDeferred = async(Dispatchers.IO) {
            loadSourceOpenContinuation(path)
        }
        val codeChallengeDeferred = async(Dispatchers.IO) {
            fetchSourceTokenContinuation(path)
        }
        // `codeChallenge` receives the username from `fetchSourceTokenContinuation`.
        sourceDeferred.await() to codeChallengeDeferred.await()
    }
    val state = stateOf()
    val windowState = state.windowState.copy(
        importStatesStack = importStatesStack.toMutableList().apply { add(source) },
        username = codeChallenge,
    )
    state.copy(windowState = windowState).let(this::setViewState)
}
