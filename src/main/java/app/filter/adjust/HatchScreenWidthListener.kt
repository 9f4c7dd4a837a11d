/*
 * Copies a slider value into width on the held HatchScreen filter, flags the copy as modified and
 * passes it to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class HatchScreenWidthListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // The value is converted to Float without clamping.
        val filter = (holder.videoFilter as VideoFilter.StyleFilter.HatchScreen).copy(
            isModified = true,
            width = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
