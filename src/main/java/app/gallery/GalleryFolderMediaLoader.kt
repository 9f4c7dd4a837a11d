/*
 * Shows a gallery folder's media, then loads its source; the model must be a GalleryFolderModel,
 * because the cast throws otherwise.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel

class GalleryFolderMediaLoader(
    private val model: GalleryMediaModel,
    private val viewModel: GalleryViewModel,
) {
    suspend operator fun invoke() {
        model as GalleryMediaModel.GalleryFolderModel

        viewModel.updateFolderMedias(
            model.folderMedias,
            true,
            true
        )

        viewModel.loadMediaSource(model.src, true)
    }
}
