/*
 * Sets a media model's source visible in the media library, off the main thread.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadMediaSrcCoroutine(viewModel: GalleryViewModel, filteredModel: GalleryModel) {
    // Throws ClassCastException for any model other than GalleryModel.Media.
    val src = (filteredModel as GalleryModel.Media).galleryMediaModel.src
    withContext(Dispatchers.IO) {
        viewModel.mediaLibraryInteractor.updateVisibility(src, true)
    }
}
