/*
 * Stores a rounded rolloff on a modified copy of the model's LumaKey filter, sends it to onChange,
 * then updates the range view from the slider.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import com.pelnodor.luma.widget.filters.FilterSliderView
import com.pelnodor.luma.widget.filters.range.LumaRangeView
import app.videofilter2.VideoFilterSettingsModel
import kotlin.math.roundToInt

class LumaKeyRolloffBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
    val rangeView: LumaRangeView,
    val sliderView: FilterSliderView,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.KeyFilter.LumaKey = state.videoFilter as VideoFilter.KeyFilter.LumaKey
        // roundToInt rounds to the nearest integer with ties going up, so 3.4 becomes 3 and 3.5
        // becomes 4; a NaN value throws.
        val copy = filter.copy(isModified = true, rolloff = (value as Number).toFloat().roundToInt())
        callbacks.onChange?.invoke(copy)
        // The range view reads sliderView.value directly rather than the rounded rolloff in the
        // copy.
        rangeView.setRolloff(sliderView.value)
    }
}
