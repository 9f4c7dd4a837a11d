/*
 * Slider callback that sets the selected OpArtTiles filter's angle and reports the copy and raw
 * value through onPrimaryValueChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class OpArtTilesValueListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val opArtTiles = (state.videoFilter as VideoFilter.DistortionFilter.OpArtTiles)
            .copy(isModified = true, angle = value)
        // Angle goes out through the primary-value callback, while width uses the secondary one.
        listeners.onPrimaryValueChange?.invoke(
            opArtTiles,
            value
        )
    }
}
