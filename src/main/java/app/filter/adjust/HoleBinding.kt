/*
 * Copies the model's Hole filter with blend set from the numeric value and isModified true, and
 * passes the copy to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class HoleBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null or non-numeric value throws here, before the filter is read.
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.DistortionFilter.Hole = state.videoFilter as VideoFilter.DistortionFilter.Hole
        val copy = filter.copy(isModified = true, blend = floatValue)
        callbacks.onChange?.invoke(copy)
    }
}
