package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportType

/**
 * Back press for an import type; when the type differs or the stack is empty it reloads files
 * instead of popping.
 */
class ImportBackNavigation(
    private val viewModel: ImportViewModel,
    private val type: ImportType
) {
    suspend operator fun invoke() {
        if (stateOf(viewModel).importType == type &&
            viewModel.importStatesStack.isNotEmpty()
        ) {
            val stack = when {
                // Only a source in search mode on top of the stack pops the top entry;
                // otherwise the stack is written back unchanged.
                viewModel.importStatesStack.last()
                    .let { it is ImportState.SourceOpen && it.isSearchMode } ->
                    viewModel.importStatesStack
                        .toMutableList()
                        .also { it.removeLast() }
                        .toList()

                else ->
                    viewModel.currentValue.windowState.importStatesStack
            }
            // Opens the window again on its stack for a press that stays on this type.
            viewModel.setViewState(
                viewModel.currentValue.copy(
                    windowState = viewModel.currentValue.windowState.copy(
                        importStatesStack = stack,
                        isClosed = false
                    )
                )
            )
        } else {
            viewModel.loadFiles(type)
        }
    }

    /** Runs [invoke]; the view model starts these steps through execute(). */
    suspend fun execute() = invoke()
}
