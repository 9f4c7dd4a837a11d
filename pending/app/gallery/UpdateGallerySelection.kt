package app.gallery

import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel

/**
 * Only the Deselection touch type removes the item. Every other type, including null, adds it.
 */
private suspend fun GalleryViewModel.updateGallerySelection(model: GalleryModel) =
    applySelection(
        toMediaAsset(model),
        addToSelection = when (currentState().multiselectionTouchType) {
            MultiselectionTouchType.Deselection -> false
            else -> true
        },
        fromExternal = true
    )
