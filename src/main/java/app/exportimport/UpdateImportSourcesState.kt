/*
 * Saves an edited source list for one location, then mirrors it into the edit-source state; the
 * repository write finishes before the state changes.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem
import com.pelnodor.luma.domain.entity.exportimport.editsource.toImportSourceModel

class UpdateImportSourcesState(
    private val items: List<EditSourceItem>,
    private val presenter: ImportViewModel,
    private val location: SourceLocation
) {
    suspend operator fun invoke() {

        // Only ExportImport source items are kept, and the indexes below count positions in this
        // filtered list: for items [other, A, B], A gets 0 and B gets 1.
        val sources = items.filterIsInstance<EditSourceItem.SourceItem.ExportImport>()
        val importType = presenter.getImportType()
        presenter.sourceInteractor.createImportSources(
            sources = sources.mapIndexed { index, source ->
                source.toImportSourceModel(location, index, importType)
            }
        )
        // Only the list for the given location is replaced; the other list keeps its current
        // value.
        val editState = when (location) {
            SourceLocation.Available -> presenter.getState().editSourceState.copy(
                availableSources = sources
            )

            SourceLocation.InUse -> presenter.getState().editSourceState.copy(
                inUseSources = sources
            )
        }

        presenter.updateState(
            presenter.getState().copy(
                editSourceState = editState
            )
        )
    }

    /** Runs [invoke]; the view model starts these steps through execute(). */
    suspend fun execute() = invoke()
}
