/*
 * Loads the given media outside the main gallery, with no asset or request, then adds it to the
 * transition manager.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel

class LoadGalleryMedia(
    val model: GalleryMediaModel,
    val viewModel: GalleryViewModel,
) {
    suspend operator fun invoke() {
        viewModel.loadAndSetMedia(
            asset = null, request = null, model, isMainGallery = false
        )
        viewModel.projectTransitionManager.addGalleryMedia(model)
    }
}
