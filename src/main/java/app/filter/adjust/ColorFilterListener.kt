/*
 * Slider callback that sets the selected ColorFilter's brightness to the slider value and hands
 * the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ColorFilterListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws if the selected filter is not a ColorFilter.
        val colorFilter = (state.videoFilter as VideoFilter.ColorFilter)
            .copy(isModified = true, brightness = value)

        listeners.onFilterChange?.invoke(colorFilter)
    }
}
