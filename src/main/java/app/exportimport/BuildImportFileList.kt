/*
 * Turns the current selection into TransferItem records and sends them in a StartImportService
 * event. It then marks the file list as loading and clears the selection.
 */
package app.exportimport

import app.transfer.TransferItem

/** data - собираем трансфер айтемы */
internal class BuildImportFileList(
    private val viewModel: ImportViewModel,
) {

    /**
     * Each selected file maps to one item, with the view model's import type id on every item.
     */
    suspend operator fun invoke() {
        val result = viewModel.stateOf()
            .selectedItems
            .map { selected ->
                TransferItem(
                    id = selected.file.id,
                    pathId = selected.parentName,
                    type = selected.file.type.id,
                    filename = selected.file.name,
                    sizeBytes = selected.file.size,
                    sourceId = selected.file.source.id,
                    importType = viewModel.importType.id,
                )
            }
        val event = StartImportService(result)
        viewModel.sendEvent(event)
        // The selection is cleared only after the event is sent. An empty selection still sends an
        // event with an empty list.
        viewModel.setViewState(
            viewModel.currentValue.copy(
                files = viewModel.currentValue.files.copy(isLoading = true),
                selectedItems = emptyList()
            )
        )
    }

}
