package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel

/**
 * Saves [media] and adds it to the transition manager.
 */

class MediaSaver(

    private val media: GalleryMediaModel,

    private val viewModel: GalleryViewModel

) {

  suspend fun save() {

    // Saving comes first, so the transition manager receives media that has already been stored.
    viewModel.saveGalleryMedia(media = this@MediaSaver.media)
    viewModel.transitionManager.addGalleryMedia(this@MediaSaver.media)
  }
}
