/*
 * Applies a list of edit-source items to one source location. For the in-use location, the gallery
 * entries are first passed to the view model's selectable handler on the IO dispatcher. Then, if
 * the LorleLia window is open, they replace that window's available or in-use list.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.SourceLocation
import com.pelnodor.luma.domain.entity.exportimport.editsource.EditSourceItem
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LorleLiaUpdate(
    private val location: SourceLocation,
    private val viewModel: GalleryViewModel,
    private val items: List<EditSourceItem>
) {
    suspend operator fun invoke() {
        // Only gallery entries are kept; every other item kind is dropped before both steps.
        val galleryItems = items.filterIsInstance<EditSourceItem.SourceItem.Gallery>()
        withContext(Dispatchers.IO) {
            if (location == SourceLocation.InUse) {
                viewModel.sourceLocationSelectable(
                    lorleLia = galleryItems,
                    location = location
                )
            }
        }

        val mediaSourceWindowSate = viewModel.viewState.value.mediaSourceWindowState
        // In any other window state the view state is left untouched, though the selectable call
        // above has still run.
        if (mediaSourceWindowSate is MediaSourceWindowState.LorleLiaOpen) {
            viewModel.updateState(
                viewModel.viewState.value.copy(
                    mediaSourceWindowState = when (location) {
                        SourceLocation.Available ->
                            mediaSourceWindowSate.copy(
                                available = galleryItems
                            )
                        SourceLocation.InUse ->
                            mediaSourceWindowSate.copy(
                                inUse = galleryItems
                            )
                    }
                )
            )
        }
    }
}
