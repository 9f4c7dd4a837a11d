/*
 * Writes a slider value as refraction into a modified copy of the held Lens filter and passes it
 * to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class LensSizeListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The cast throws unless the holder holds a Lens filter.
        val filter = (holder.videoFilter as VideoFilter.DistortionFilter.Lens).copy(
            isModified = true,
            refraction = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
