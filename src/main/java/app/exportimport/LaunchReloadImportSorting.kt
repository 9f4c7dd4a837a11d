/*
 * Persists the chosen sort direction for the view model's current import type, doing the
 * repository write on the IO dispatcher so the caller's thread is not blocked.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.viewsort.ViewSortDirectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaunchReloadImportSorting(
    private val presenter: ImportViewModel,
    private val sortDirection: ViewSortDirectionType
) {
    suspend operator fun invoke() {

        withContext(Dispatchers.IO) {
            with(presenter) {
                sortingInteractor.importSortingRepo.storeSortDirection(getImportType(), sortDirection)
            }
        }
    }
}
