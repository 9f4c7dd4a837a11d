/*
 * Copies the model's Pixellate filter with scale set from the numeric value and isModified true,
 * then reports it through onValueChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class PixellateBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.DistortionFilter.Pixellate =
            state.videoFilter as VideoFilter.DistortionFilter.Pixellate
        val copy = filter.copy(isModified = true, scale = floatValue)
        // The callback gets the copy together with the float it now holds as scale; a null
        // onValueChange sends nothing.
        callbacks.onValueChange?.invoke(copy, floatValue)
    }
}
