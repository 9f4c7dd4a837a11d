/*
 * Sets scale from a slider value on a modified copy of the held HexPixellate filter and reports it
 * through onToggleChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class HexPixellateSizeListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val filter = (holder.videoFilter as VideoFilter.DistortionFilter.HexPixellate).copy(
            isModified = true,
            scale = value.toFloat()
        )
        // onToggleChange also gets the raw value as a Float; if the callback is null, nothing is
        // reported.
        callbacks.onToggleChange?.invoke(filter, value.toFloat())
    }
}
