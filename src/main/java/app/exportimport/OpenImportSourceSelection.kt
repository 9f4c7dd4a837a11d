/*
 * Opens source selection for an import type. The selection state is loaded on the IO dispatcher
 * and then becomes the only entry of the import stack, replacing any earlier entries. The window
 * is reopened and the type is recorded as current.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenImportSourceSelection(
    private val viewModel: ImportViewModel,
    private val type: ImportType
) {
    suspend operator fun invoke() {
        val sourceSelectionOpen =
            withContext(Dispatchers.IO) { viewModel.sourceInteractor.openImportSourceSelection(type) }
        viewModel.setViewState(stateOf(viewModel).copy(
            windowState = viewModel.currentValue.windowState.copy(
                importStatesStack = listOf(sourceSelectionOpen),
                isClosed = false
            ),
            importType = type,
        ))
    }

    /** Runs [invoke]; the view model starts these steps through execute(). */
    suspend fun execute() = invoke()
}
