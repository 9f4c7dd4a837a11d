/*
 * Copies the model's LumaKey filter with edgeBlurRadius set from the numeric value and isModified
 * true, and passes the copy to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class LumaKeyFloatBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // If the model holds any other filter type, this cast throws ClassCastException.
        val filter: VideoFilter.KeyFilter.LumaKey = state.videoFilter as VideoFilter.KeyFilter.LumaKey
        val copy = filter.copy(isModified = true, edgeBlurRadius = (value as Number).toFloat())
        callbacks.onChange?.invoke(copy)
    }
}
