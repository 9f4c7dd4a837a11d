/*
 * Copies the model's Hole filter with radius set from the numeric value and isModified true, then
 * reports it through onValueChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class HoleRadiusBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.DistortionFilter.Hole = state.videoFilter as VideoFilter.DistortionFilter.Hole
        val copy = filter.copy(isModified = true, radius = floatValue)
        // The callback gets the copy together with the float it now holds as radius.
        callbacks.onValueChange?.invoke(copy, floatValue)
    }
}
