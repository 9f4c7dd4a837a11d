/*
 * Copies a slider value into blend on the held Twirl filter, marks the copy modified and hands it
 * to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class TwirlStrengthListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(p: Number) {
        // The cast throws unless the holder holds a Twirl filter.
        val filter = (holder.videoFilter as VideoFilter.DistortionFilter.Twirl).copy(
            isModified = true,
            blend = p.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
