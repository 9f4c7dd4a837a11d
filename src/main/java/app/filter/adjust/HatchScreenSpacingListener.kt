/*
 * Sets angle on a modified copy of the held HatchScreen filter from a slider value and reports it
 * through onItemShow.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class HatchScreenSpacingListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val filter = (holder.videoFilter as VideoFilter.StyleFilter.HatchScreen).copy(
            isModified = true,
            angle = value.toFloat()
        )
        // onItemShow also receives the raw value as a Float; a null callback drops both.
        callbacks.onItemShow?.invoke(filter, value.toFloat())
    }
}
