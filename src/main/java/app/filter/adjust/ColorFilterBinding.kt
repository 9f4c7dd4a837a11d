/*
 * Sets the red field of the model's ColorFilter from a numeric value, marks the copy modified and
 * forwards it to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class ColorFilterBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null or non-numeric value throws here, before the filter is read.
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.ColorFilter = state.videoFilter as VideoFilter.ColorFilter
        val copy = filter.copy(isModified = true, red = floatValue)
        callbacks.onChange?.invoke(copy)
    }
}
