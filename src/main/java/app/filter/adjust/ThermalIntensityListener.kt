/*
 * Writes a slider value as blend into a modified copy of the held Thermal filter and hands the
 * copy to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ThermalIntensityListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The cast throws unless the holder holds the Thermal filter.
        val filter = (holder.videoFilter as VideoFilter.StyleFilter.NewFor17.Thermal).copy(
            isModified = true,
            blend = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
