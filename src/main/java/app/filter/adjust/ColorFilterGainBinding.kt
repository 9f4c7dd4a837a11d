/*
 * Sets the green field of the model's ColorFilter from a numeric value, marks the copy modified
 * and forwards it to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class ColorFilterGainBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.ColorFilter = state.videoFilter as VideoFilter.ColorFilter
        val copy = filter.copy(isModified = true, green = floatValue)
        // When onChange is null, the copy is simply discarded.
        callbacks.onChange?.invoke(copy)
    }
}
