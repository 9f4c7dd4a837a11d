/*
 * Copies the model's OpArtTiles filter with blend set from the numeric value and isModified true,
 * and passes the copy to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class OpArtTilesBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // If the model holds any other filter type, this cast throws ClassCastException.
        val filter: VideoFilter.DistortionFilter.OpArtTiles = state.videoFilter as VideoFilter.DistortionFilter.OpArtTiles
        val copy = filter.copy(isModified = true, blend = (value as Number).toFloat())
        callbacks.onChange?.invoke(copy)
    }
}
