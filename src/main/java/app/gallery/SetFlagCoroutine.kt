/*
 * Stores a sort-order flag through the view-sort actions on the IO dispatcher.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SetFlagCoroutine(viewModel: GalleryViewModel, flag: Boolean) {
    withContext(Dispatchers.IO) {
        viewModel.viewSortActions.setSortOrderAction(flag)
    }
}
