/*
 * Slider callback that writes the slider value into the selected Crystallize filter's blend and
 * passes the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class CrystallizeListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws if the selected filter is not a Crystallize filter.
        val crystallize = (state.videoFilter as VideoFilter.DistortionFilter.Crystallize)
            .copy(isModified = true, blend = value)

        listeners.onFilterChange?.invoke(crystallize)
    }
}
