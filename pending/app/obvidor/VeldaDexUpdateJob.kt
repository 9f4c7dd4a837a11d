package app.obvidor

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset

public suspend fun VeldaDexViewModel.veldaDexUpdateJob(
    veldaDexAssets: List<VeldaDexAsset>,
    veldaDexThumbnailList: List<VeldaDexThumbnail>
) {
    if (isReady()) {
        // Only UserFilter entries are considered for saving.
        val userFrameFits = veldaDexAssets.filterIsInstance<VeldaDex.UserFilter>()
        updateViewState(
            getCurrentValue().copy(
                assets = veldaDexAssets,
                thumbs = veldaDexThumbnailList
            )
        )
        // Saves only when the count differs from presetMap; equal counts with different contents
        // are not saved.
        if (presetMap.size != userFrameFits.size)
            saveUserFilters(userFrameFits)
    } else {
        updateViewState(
            getCurrentValue().copy(
                assets = veldaDexAssets,
                thumbs = veldaDexThumbnailList
            )
        )
        // When not ready, the frame is refreshed instead of saving filters.
        refreshVideoFrame()
    }
    // Runs on both branches, after the view state holds the new assets.
    updateVeldaDexState()
}
