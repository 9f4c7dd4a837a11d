/*
 * Handles a load failure. An HTTP 401 from Retrofit asks the view model to authorise the path
 * again, and any other error goes to the error emitter. It can also run as a suspend lambda, with
 * the scope ignored.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import retrofit2.HttpException

internal class HandleLoadError(
    private val error: Throwable,
    private val viewModel: ImportViewModel,
    private val path: ExportImportPath,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** As the Java caller launches it, with the coroutine's completion (unused) last. */
    constructor(error: Throwable, viewModel: ImportViewModel, path: ExportImportPath, completion: kotlin.coroutines.Continuation<*>?) : this(error, viewModel, path)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke() }


    suspend operator fun invoke() {
        // Only status 401 counts as an auth failure, and other HTTP codes are emitted like any
        // error.
        if (error is HttpException && error.code() == 401) {
            viewModel.requestAuth(path, true)
        } else {
            viewModel.errorEmitter.emit(error)
        }
    }

}
