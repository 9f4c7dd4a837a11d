package app.exportimport

import com.pelnodor.luma.domain.entity.viewsort.ViewSortFieldType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates the sort field for the current import type.
 *
 * Delegates to [ImportSortingInteractor.updateViewSortForImportType] on the
 * [Dispatchers.IO] context.
 */
internal class ImportTypeSortLauncher(
    private val viewModel: ImportViewModel,
    private val fieldType: ViewSortFieldType,
) {
    suspend fun run() {
        // The sort update runs off the caller's dispatcher. The import type is read inside the IO
        // block, at the moment of the call.
        withContext(Dispatchers.IO) {
            viewModel.sortingInteractor.updateViewSortForImportType(
                viewModel.getImportType(),
                fieldType,
            )
        }
    }

    /** Runs [run]; the view model starts these steps through execute(). */
    suspend fun execute() = run()
}
