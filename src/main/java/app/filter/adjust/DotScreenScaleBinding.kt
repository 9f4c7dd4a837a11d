/*
 * Copies the model's DotScreen filter with sharpness set from the numeric value and isModified
 * true, and passes it to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class DotScreenScaleBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // If the model holds any other filter type, this cast throws ClassCastException.
        val filter: VideoFilter.StyleFilter.DotScreen = state.videoFilter as VideoFilter.StyleFilter.DotScreen
        val copy = filter.copy(isModified = true, sharpness = (value as Number).toFloat())
        callbacks.onChange?.invoke(copy)
    }
}
