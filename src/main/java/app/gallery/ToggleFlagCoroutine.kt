/*
 * Stores the checked state as the sort-filter flag through view-sort actions, on the IO
 * dispatcher.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ToggleFlagCoroutine(viewModel: GalleryViewModel, isChecked: Boolean) {
    withContext(Dispatchers.IO) {
        viewModel.viewSortActions.setSortFilterAction(isChecked)
    }
}
