/*
 * Sets the blue field of the model's ColorFilter from a numeric value, marks the copy modified and
 * forwards it to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class ColorFilterOffsetBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any Number is accepted, so an Int 2 becomes 2.0f and a Double 0.25 becomes 0.25f.
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.ColorFilter = state.videoFilter as VideoFilter.ColorFilter
        val copy = filter.copy(isModified = true, blue = floatValue)
        callbacks.onChange?.invoke(copy)
    }
}
