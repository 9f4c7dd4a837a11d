/*
 * Slider callback that sets the selected Gloom filter's intensity to the slider value and hands
 * the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class GloomAmountListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws if the selected filter is not a Gloom filter.
        val gloom = (state.videoFilter as VideoFilter.StyleFilter.Gloom)
            .copy(isModified = true, intensity = value)

        listeners.onFilterChange?.invoke(gloom)
    }
}
