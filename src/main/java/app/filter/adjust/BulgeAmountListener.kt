/*
 * Slider callback that writes the slider value into the selected Bulge filter's blend and passes
 * the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class BulgeAmountListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val bulge = (state.videoFilter as VideoFilter.DistortionFilter.Bulge)
            .copy(isModified = true, blend = value)

        // If onFilterChange is null, the safe call skips it and nothing is reported.
        listeners.onFilterChange?.invoke(bulge)
    }
}
