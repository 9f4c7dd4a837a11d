/*
 * Saves edited export destinations, but only when the top of the view model's undo stack is the
 * add/edit destinations window; otherwise, or on an empty stack, it does nothing. Export/import
 * source items become destination models using that window's export type and are written through
 * the destination repository's DAO on the IO dispatcher.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem
import com.pelnodor.luma.domain.entity.exportimport.editsource.toExportDestinationModel
import com.pelnodor.luma.domain.entity.exportimport.exporting.ExportWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.mapping2.ExportDestinationConverter

class AddEditDestinations(
    private val viewModel: ExportViewModel,
    private val items: List<EditSourceItem>,
    private val location: SourceLocation,
) {
    suspend operator fun invoke() {
        val state = viewModel.undoStack.stack.lastOrNull() as? ExportWindowState.AddEditDestinationsOpen
        if (state != null) {
            val items = items
                .filterIsInstance<EditSourceItem.SourceItem.ExportImport>()
            withContext(Dispatchers.IO) {
                // The index is the position after filtering, so for items [ExportImport, other,
                // ExportImport] the two kept items get 0 and 1.
                val destinations = items.mapIndexed { index, item ->
                    item.toExportDestinationModel(location, index, state.exportType)
                }
                viewModel.exportDestinationInteractor.repository.dao
                    .update(destinations.map(ExportDestinationConverter::toCached))
            }
        }
    }
}
