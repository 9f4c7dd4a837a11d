package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

/**
 * Sets Bulge.scale; BulgeAmountListener and BulgeValueListener set the other Bulge fields from
 * separate sliders.
 */
internal class BulgeListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // state.videoFilter must be a Bulge or the cast throws; isModified is forced true.
        val bulge = (state.videoFilter as VideoFilter.DistortionFilter.Bulge)
            .copy(isModified = true, scale = value)

        listeners.onFilterChange?.invoke(bulge)
    }
}
