/*
 * Sets blend from a slider value on a modified copy of the held XRay filter and passes it to
 * onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class XRayIntensityListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The cast throws unless the holder holds the XRay filter.
        val filter = (holder.videoFilter as VideoFilter.StyleFilter.NewFor17.XRay).copy(
            isModified = true,
            blend = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
