/*
 * Slider callback that sets the selected OpArtTiles filter's width and reports the copy and raw
 * value through onSecondaryValueChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class OpArtTilesDistortListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val opArtTiles = (state.videoFilter as VideoFilter.DistortionFilter.OpArtTiles)
            .copy(isModified = true, width = value)
        // Width goes out through the secondary-value callback, while angle uses the primary one
        // and scale uses onFilterChange.
        listeners.onSecondaryValueChange?.invoke(
            opArtTiles,
            value
        )
    }
}
