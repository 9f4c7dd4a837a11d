/*
 * Slider callback that sets the selected OpArtTiles filter's scale to the slider value and hands
 * the marked copy to onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class OpArtTilesListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val opArtTiles = (state.videoFilter as VideoFilter.DistortionFilter.OpArtTiles)
            .copy(isModified = true, scale = value)
        // Unlike the angle and width listeners, scale is reported without the raw value.
        listeners.onFilterChange?.invoke(opArtTiles)
    }
}
