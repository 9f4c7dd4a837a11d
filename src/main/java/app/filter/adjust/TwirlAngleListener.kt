/*
 * Sets angle from a slider value on a modified copy of the held Twirl filter and reports it
 * through onItemShow.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class TwirlAngleListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val filter = (holder.videoFilter as VideoFilter.DistortionFilter.Twirl).copy(
            isModified = true,
            angle = value.toFloat()
        )
        // The raw value goes along as a second Float argument; a null callback drops the update.
        callbacks.onItemShow?.invoke(filter, value.toFloat())
    }
}
