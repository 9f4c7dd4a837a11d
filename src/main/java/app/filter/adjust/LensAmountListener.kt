/*
 * Copies a slider value into blend on the held Lens filter, marks the copy modified and hands it
 * to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class LensAmountListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The cast throws unless the holder holds a Lens filter.
        val filter = (holder.videoFilter as VideoFilter.DistortionFilter.Lens).copy(
            isModified = true,
            blend = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
