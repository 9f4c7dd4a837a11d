/*
 * Slider callback that turns the slider value into the selected Gloom filter's integer radius and
 * reports the marked copy through onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import util.toIntValue

internal class GloomListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val gloom = (state.videoFilter as VideoFilter.StyleFilter.Gloom)
            .copy(isModified = true, radius = value.toIntValue())

        listeners.onFilterChange?.invoke(gloom)
    }
}
