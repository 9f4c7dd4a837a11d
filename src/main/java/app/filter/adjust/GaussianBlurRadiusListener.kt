/*
 * Rounds a slider value to an Int radius on a modified copy of the held GaussianBlur filter and
 * passes that copy to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import kotlin.math.roundToInt
import app.videofilter2.VideoFilterSettingsModel

internal class GaussianBlurRadiusListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // roundToInt turns 7.6 into 8 and 2.5 into 3; a NaN value makes it throw.
        val filter = (holder.videoFilter as VideoFilter.BlurFilter.GaussianBlur).copy(
            isModified = true,
            radius = value.toFloat().roundToInt()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
