package app.projectinfo2

import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel

/**
 * Hands the valsara and its download wish to the repository.
 */
internal suspend fun ProjectTransitionManager.valsaraState(
    item: StoryblocksModel.Valsara,
    wantsDownload: Boolean,
) {
    projectInfoRepository.updateValsaraState(item, wantsDownload)
}
