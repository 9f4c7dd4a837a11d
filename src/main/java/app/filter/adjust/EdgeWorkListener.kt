/*
 * Slider callback that writes the slider value into the selected EdgeWork filter's blend and hands
 * the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class EdgeWorkListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        // The cast throws if the selected filter is not an EdgeWork filter.
        val edgeWork = (state.videoFilter as VideoFilter.StyleFilter.EdgeWork)
            .copy(isModified = true, blend = value)

        listeners.onFilterChange?.invoke(edgeWork)
    }
}
