package app.gallery

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null valsara clears the selection; the previously selected id is then used for the lookup.
 */
suspend fun GalleryViewModel.handleValsara(valsara: StoryblocksModel.Valsara?) {
    // Captured before the state update overwrites currentSelectedValsara.
    val valsaraId = valsara?.valsaraId ?: currentValue.currentSelectedValsara?.valsaraId
    setViewState { copy(currentSelectedValsara = valsara) }
    withContext(Dispatchers.IO) { projectTransitionManager.integerContinuationEdit(valsara, true) }

    // Updates the list only if the resolved id is among the gallery's storyblocks.
    if (GalleryModel.containsValsaraId(GalleryModel.filterStoryblocks(currentValue.galleryList), valsaraId)) {
        // Folders pass through unchanged; only the valsara matching the argument is selected,
        // taking its fields, and every other valsara is deselected.
        val updated = GalleryModel.filterStoryblocks(currentValue.galleryList).map { model ->
            when (model) {
                is StoryblocksModel.Folder ->
                    model

                is StoryblocksModel.Valsara ->
                    if (valsara != null && model.valsaraId == valsara.valsaraId) {
                        model.copy(
                            title         = valsara.title,
                            colorTag      = valsara.colorTag,
                            notes         = valsara.notes,
                            isSelected    = true,
                            markerList    = valsara.markerList,
                            isUsedEarlier = valsara.isUsedEarlier
                        )
                    } else {
                        model.copy(isSelected = false)
                    }
            }
        }
        updateGalleryList(updated, false, false)
    }
}
