/*
 * Range-slider callback that stores both thumbs of the slider as the selected LumaKey filter's
 * black and white luma limits and reports the copy through onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class LumaKeyListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Float, Float) -> Unit {
    /**
     * The lower thumb becomes lumaRangeBlack and the upper thumb becomes lumaRangeWhite. For
     * example, (0.2, 0.8) gives a black limit of 0.2 and a white limit of 0.8.
     */
    override fun invoke(lower: Float, upper: Float) {
        val lumaKey = (state.videoFilter as VideoFilter.KeyFilter.LumaKey)
            .copy(
                isModified = true,
                lumaRangeWhite = upper,
                lumaRangeBlack = lower
            )
        listeners.onFilterChange?.invoke(lumaKey)
    }
}
