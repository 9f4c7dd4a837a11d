/*
 * Selects the model's media asset, flagged as a long click but not a user selection, then launches
 * an insert request.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment

suspend fun ApplyModelSelectionCoroutine(fragment: GalleryFragment, filteredModel: GalleryModel) {
    (fragment.viewModel as GalleryViewModel).applySelection((fragment.viewModel as GalleryViewModel).mediaAssetFromModel(filteredModel), isLongClick = true, isUserSelection = false)
    // Runs after applySelection, so the insert request is created once the selection has been
    // applied.
    fragment.navigation.launch((fragment.viewModel as GalleryViewModel).createInsertRequest()) { InsertMediaCoroutine(fragment) }
}
