/*
 * Imports a gallery media item as not coming from the app source, then registers it with the
 * transition manager, in that order.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel

class GalleryMediaImporter(
    private val model: GalleryMediaModel,
    private val viewModel: GalleryViewModel,
) {
    suspend operator fun invoke() {
        viewModel.importMedia(media = model, fromAppSource = false)
        viewModel.transitionManager.addGalleryMedia(model)
    }
}
