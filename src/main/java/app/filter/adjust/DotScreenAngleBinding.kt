/*
 * Copies the model's DotScreen filter with angle set from the numeric value and isModified true,
 * then reports it through onProgressChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class DotScreenAngleBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.StyleFilter.DotScreen = state.videoFilter as VideoFilter.StyleFilter.DotScreen
        val copy = filter.copy(isModified = true, angle = floatValue)
        // The float passed here is the same number the copy holds as angle.
        callbacks.onProgressChange?.invoke(copy, floatValue)
    }
}
