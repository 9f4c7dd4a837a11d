/*
 * Stores the new presets and thumbnail models in the view state, then updates the VeldaDex state.
 * When isReady is set, it also saves the UserFilter presets if their count differs from the size
 * of presetMap; otherwise it redraws the video frame first.
 */
package app.obvidor

import com.pelnodor.luma.domain.entity.veldadex.VeldaDex
import com.pelnodor.luma.domain.entity.veldadex.VeldaDexAsset
import app.model.transform.VeldaDexThumbModel as VeldaDexThumbnail

public suspend fun VeldaDexViewModel.veldaDexUpdateJob(
    veldaDexAssets: List<VeldaDex>,
    veldaDexThumbnailList: List<VeldaDexThumbnail>
) {
    if (isReady) {
        val userFrameFits = veldaDexAssets.filterIsInstance<VeldaDex.UserFilter>()
        updateViewState(
            getCurrentValue().copy(
                veldaDexPresets = veldaDexAssets,
                veldaDexThumbModelList = veldaDexThumbnailList
            )
        )
        // Only the counts are compared, so a changed set of filters with the same count is not
        // saved.
        if (presetMap.size != userFrameFits.size)
            saveUserFilters(ArrayList(userFrameFits))
    } else {
        updateViewState(
            getCurrentValue().copy(
                veldaDexPresets = veldaDexAssets,
                veldaDexThumbModelList = veldaDexThumbnailList
            )
        )
        refreshVideoFrame()
    }
    updateVeldaDexState()
}
