/*
 * Records in the info repository whether the given gallery media model is now selected.
 */
package app.projectinfo2

import com.pelnodor.luma.domain.entity.gallery.GalleryMediaModel

internal suspend fun ProjectTransitionManager.updateMedia(model: GalleryMediaModel, isSelected: Boolean) {
    projectInfoRepository.selectMediaState(model, isSelected)
}
