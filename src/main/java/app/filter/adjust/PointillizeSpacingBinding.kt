/*
 * Copies the model's Pointillize filter with blend set from the numeric value and isModified true,
 * and passes the copy to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class PointillizeSpacingBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.DistortionFilter.Pointillize =
            state.videoFilter as VideoFilter.DistortionFilter.Pointillize
        // Unlike PointillizeBinding, this binding keeps the value as a float and calls onChange
        // rather than onValueChange.
        val copy = filter.copy(isModified = true, blend = floatValue)
        callbacks.onChange?.invoke(copy)
    }
}
