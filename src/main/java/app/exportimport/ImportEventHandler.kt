/*
 * Collects values from one of three flows, chosen by kind, and folds each into the import view
 * state. Kind 0 stores the emitted dialog state. Kind 1 forwards the file of a file event to the
 * error emitter and ignores other values. Any other kind applies view and sort settings, first to
 * the view-and-sort window and then to the window state. There, open sources have their files
 * re-sorted only when the sort direction or field changed.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState
import com.pelnodor.luma.domain.entity.viewsort.ViewAndSortSettings
import kotlinx.coroutines.flow.FlowCollector
import app.viewsort.ViewSortFieldItems
import app.transfer.ImportDialogState
import app.transfer.TitleEvent

class ImportEventHandler(
    private val viewModel: ImportViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // kind selects the flow served: 0 dialog state, 1 events, otherwise view and sort settings
        when (kind) {
            0 ->
                viewModel.setViewState(
                    stateOf(viewModel).copy(importDialogState = value as ImportDialogState)
                )

            1 ->
                if (value is TitleEvent.FileEvent) {
                    viewModel.errorEmitter.send(value.file)
                }

            else -> {
                // A value of any other type makes this cast throw, as does the cast under kind 0
                // when the value is not a dialog state.
                value as ViewAndSortSettings
                viewModel.setViewState(
                    stateOf(viewModel).copy(
                        viewAndSortWindowState = viewModel.currentValue.viewAndSortWindowState.copy(
                            viewType = value.viewType,
                            sortField = ViewSortFieldItems.allSortFieldItems.find { (it as app.project.sorting.SingleSelectionItem).item == value.sortField },
                            sortDirection = value.sortDirection
                        )
                    )
                )
                // Read before the new settings are stored below, so the comparison is against the
                // previous settings.
                val settings = viewModel.currentValue.windowState.viewSortSettings
                viewModel.setViewState(
                    viewModel.currentValue.copy(
                        windowState = viewModel.currentValue.windowState.copy(
                            importStatesStack = when {
                                // Example: changing only the view type leaves field and direction
                                // equal, so no files are re-sorted.
                                value.sortDirection != settings.sortDirection ||
                                    value.sortField != settings.sortField ->
                                    viewModel.currentValue.windowState.importStatesStack.map { importState ->
                                        if (importState is ImportState.SourceOpen) {
                                            importState.copy(
                                                files = value.sortFiles(importState.files)
                                            )
                                        } else importState
                                    }

                                else -> viewModel.importStatesStack
                            },
                            viewSortSettings = value
                        )
                    )
                )
            }
        }
    }
}
