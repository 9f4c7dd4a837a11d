package app.exportimport

import com.pelnodor.luma.domain.entity.exportimport.ExportImportPath
import com.pelnodor.luma.domain.entity.exportimport.importing.ImportState

internal class OpenSourceCoroutine(
    private val viewModel: ImportViewModel,
    private val sourceName: String,
    private val path: ExportImportPath,
) {

    /**
     * Opens the named source without saving it to history and returns it sorted by the view model.
     */
    suspend operator fun invoke(): Any {
        // The cast throws ClassCastException if the search returns any state other than
        // SourceOpen.
        // MediaImporter.search: the source searched by name, first page only.
        val sourceOpen = viewModel.importInteractor.search(
            sourceName,
            path,
            false,
        ) as ImportState.SourceOpen
        return viewModel.sortFiles(sourceOpen)
    }

}
