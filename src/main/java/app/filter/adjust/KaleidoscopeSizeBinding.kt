/*
 * Copies the model's Kaleidoscope filter with blend set from the numeric value and isModified
 * true, and passes the copy to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class KaleidoscopeSizeBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.DistortionFilter.Kaleidoscope =
            state.videoFilter as VideoFilter.DistortionFilter.Kaleidoscope
        // Any Number works; an Int 3 is stored as 3.0f.
        val copy = filter.copy(isModified = true, blend = (value as Number).toFloat())
        callbacks.onChange?.invoke(copy)
    }
}
