/*
 * Switches the view model's media selection type to Single.
 */
package app.gallery

import com.pelnodor.luma.domain.entity.gallery.MediaSelectionType

internal suspend fun GalleryViewModel.selectSingleSelectionJob() {
    setMediaSelectionType(MediaSelectionType.Single)
}
