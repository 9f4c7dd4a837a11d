package app.exportimport

import androidx.lifecycle.viewModelScope
import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Failures of a coroutine working on the source [path]: a sign-in request when the source
 * answers 401, the error stream otherwise (see [HandleLoadError]).
 */
class SourceErrorHandler(
    private val viewModel: ImportViewModel,
    private val path: ExportImportPath,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The handler can't suspend, so the error is handed on from a new coroutine.
        viewModel.viewModelScope.launch { HandleLoadError(exception, viewModel, path)() }
    }
}
