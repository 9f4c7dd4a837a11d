/*
 * Writes a slider value as blend into a modified copy of the held HexPixellate filter and sends
 * that copy to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class HexPixellateAmountListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The cast throws unless the holder holds HexPixellate.
        val filter = (holder.videoFilter as VideoFilter.DistortionFilter.HexPixellate).copy(
            isModified = true,
            blend = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
