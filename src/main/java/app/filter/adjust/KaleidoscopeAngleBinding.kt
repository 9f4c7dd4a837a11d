/*
 * Copies the model's Kaleidoscope filter with angle set from the numeric value and isModified
 * true, then reports it through onProgressChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class KaleidoscopeAngleBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        // The cast alone fixes the type of filter; a model holding another filter kind throws
        // here.
        val filter = state.videoFilter as VideoFilter.DistortionFilter.Kaleidoscope
        val copy = filter.copy(isModified = true, angle = floatValue)
        callbacks.onProgressChange?.invoke(copy, floatValue)
    }
}
