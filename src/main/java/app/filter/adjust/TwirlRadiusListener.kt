/*
 * Writes a slider value as radius into a modified copy of the held Twirl filter and reports it
 * through onTitleChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class TwirlRadiusListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val filter = (holder.videoFilter as VideoFilter.DistortionFilter.Twirl).copy(
            isModified = true,
            radius = value.toFloat()
        )
        // onTitleChange also gets the raw value as a Float; a null callback drops the update.
        callbacks.onTitleChange?.invoke(filter, value.toFloat())
    }
}
