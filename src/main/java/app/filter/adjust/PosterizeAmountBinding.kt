/*
 * Copies the model's Posterize filter with blend set from the numeric value and isModified true,
 * and passes the copy to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class PosterizeAmountBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // If the model holds any other filter type, this cast throws ClassCastException.
        val filter: VideoFilter.StyleFilter.Posterize = state.videoFilter as VideoFilter.StyleFilter.Posterize
        val copy = filter.copy(isModified = true, blend = (value as Number).toFloat())
        callbacks.onChange?.invoke(copy)
    }
}
