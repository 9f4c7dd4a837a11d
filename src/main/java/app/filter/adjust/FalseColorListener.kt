/*
 * Slider callback that writes the slider value into the selected FalseColor filter's blend and
 * hands the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class FalseColorListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws if the selected filter is not a FalseColor filter.
        val falseColor = (state.videoFilter as VideoFilter.StyleFilter.FalseColor)
            .copy(isModified = true, blend = value)

        listeners.onFilterChange?.invoke(falseColor)
    }
}
