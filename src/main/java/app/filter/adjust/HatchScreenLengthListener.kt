/*
 * Writes a slider value as sharpness into a modified copy of the held HatchScreen filter and
 * reports the copy through onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class HatchScreenLengthListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The cast throws unless the holder holds HatchScreen.
        val filter = (holder.videoFilter as VideoFilter.StyleFilter.HatchScreen).copy(
            isModified = true,
            sharpness = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
