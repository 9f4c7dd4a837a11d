/*
 * Copies the model's Bump filter with scale set from the numeric value and isModified true, then
 * passes the copy to onChange; the binding never assigns it back to state.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class BumpScaleBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.DistortionFilter.Bump = state.videoFilter as VideoFilter.DistortionFilter.Bump
        val copy = filter.copy(isModified = true, scale = (value as Number).toFloat())
        callbacks.onChange?.invoke(copy)
    }
}
