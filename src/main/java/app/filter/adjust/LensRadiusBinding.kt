/*
 * Copies the model's Lens filter with width set from the numeric value and isModified true, and
 * passes the copy to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class LensRadiusBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // If the model holds any other filter type, this cast throws ClassCastException.
        val filter: VideoFilter.DistortionFilter.Lens = state.videoFilter as VideoFilter.DistortionFilter.Lens
        val copy = filter.copy(isModified = true, width = (value as Number).toFloat())
        callbacks.onChange?.invoke(copy)
    }
}
