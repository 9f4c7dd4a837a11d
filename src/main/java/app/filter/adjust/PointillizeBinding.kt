/*
 * Rounds the numeric value into an integer radius on a modified copy of the model's Pointillize
 * filter and reports it through onValueChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import kotlin.math.roundToInt

class PointillizeBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        // radius is an integer, so 7.5 is stored as 8, while the callback below still gets 7.5; a
        // NaN value throws here.
        val intValue = floatValue.roundToInt()
        val filter: VideoFilter.DistortionFilter.Pointillize =
            state.videoFilter as VideoFilter.DistortionFilter.Pointillize
        val copy = filter.copy(isModified = true, radius = intValue)
        callbacks.onValueChange?.invoke(copy, floatValue)
    }
}
