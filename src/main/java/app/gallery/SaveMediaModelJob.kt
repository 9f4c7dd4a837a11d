/*
 * Adds the media model to the view model, then hands it to projectTransitionManager.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel

internal suspend fun GalleryViewModel.saveMediaModelJob(model: GalleryMediaModel) {
    addMediaModel(mediaModel = model)
    projectTransitionManager.addGalleryMedia(model)
}
