/*
 * Shows loading, opens the named source on the IO dispatcher, then makes its SourceOpen state the
 * third window state, after the first two stack entries. Any deeper stack entries are dropped.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddImportSource(
    private val viewModel: ImportViewModel,
    private val sourceName: String,
    private val path: ExportImportPath,
) {

    suspend operator fun invoke() {
        viewModel.showLoading()
        // The cast throws if the sorted result is not a SourceOpen state.
        val newState = withContext(Dispatchers.IO) {
            OpenSourceCoroutine(viewModel, sourceName, path)()
        } as ImportState.SourceOpen
        // This needs at least two entries in importStatesStack, or indexing fails.
        viewModel.setViewState(
            viewModel.stateOf().copy(
                windowState = viewModel.currentValue.windowState.copy(
                    listOf(viewModel.importStatesStack[0], viewModel.importStatesStack[1], newState)
                )
            )
        )
    }

    /** Runs [invoke]; the view model starts these steps through execute(). */
    suspend fun execute() = invoke()
}
