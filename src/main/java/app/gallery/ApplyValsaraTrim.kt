package app.gallery

import com.pelnodor.luma.domain.entity.MediaAsset
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel

/**
 * Saves the trim for the first valsara in the gallery that matches the asset. Non-Video/Audio
 * assets throw, but only when there is at least one valsara to test.
 */
private suspend fun GalleryViewModel.applyValsaraTrim(asset: MediaAsset) {
    val storyblocks = _state.value.galleryList
        .filterIsInstance<GalleryModel.Storyblocks>()
        .mapNotNull { model ->
            (model.storyblocksModel as? StoryblocksModel.Valsara)
        }
    // Unlike applyTrimToGalleryModels, only the first match is saved.
    val sab = storyblocks.firstOrNull { model ->
        val isSbIdMatched =
            model.valsaraId ==
                    when (asset) {
                        is MediaAsset.Video -> asset.remoteFile?.valsaraId
                        is MediaAsset.Audio -> asset.remoteFile?.valsaraId
                        else -> throw IllegalArgumentException()
                    }

        // The id comparison is null-safe. When remoteFile is absent, the id side matches only a
        // null valsaraId, so the source check decides.
        isSbIdMatched || model.valsaraMediaFileType.mediaSrc == asset.assetSrc
    }

    // If nothing matches, nothing is saved.
    if (sab != null) {
        storyblocksRepository.saveTrimPosition(sab, asset.origOffset, asset.origTrimPosition)
    }
}
