/*
 * Acts as a one-argument function for a control: it copies the model's Bump filter with blend
 * taken from the numeric value and isModified set, then hands the copy to onChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class BumpRadiusBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.DistortionFilter.Bump = state.videoFilter as VideoFilter.DistortionFilter.Bump
        val copy = filter.copy(isModified = true, blend = (value as Number).toFloat())
        callbacks.onChange?.invoke(copy)
    }
}
