/*
 * Persists the chosen view sort through the projects repository, running the call on
 * Dispatchers.IO rather than the caller's thread.
 */
package app.exportimport

import com.pelnodor.luma.domain.entity.viewsort.ViewTypeDirectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImportViewModel.saveViewSort(
    viewType: ViewTypeDirectionType
) {
    withContext(Dispatchers.IO) {
        projectsRepo.getViewSort().setViewSort(viewType)
    }
}
