/*
 * Copies a slider value into blend on the held Pixellate filter, marks the copy modified and sends
 * it to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class PixellateSizeListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The cast throws unless the holder holds Pixellate.
        val filter = (holder.videoFilter as VideoFilter.DistortionFilter.Pixellate).copy(
            isModified = true,
            blend = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
