package app.gallery

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel

/**
 * Marks the valsara as used earlier, keyed only by its id.
 */
private suspend fun GalleryViewModel.markValsaraUsed(valsara: StoryblocksModel.Valsara) {
    (storyblocksRepository as app.media3.StoryblocksRepository).infoDao.setValsaraUsedEarlier(valsara.valsaraId)
}
