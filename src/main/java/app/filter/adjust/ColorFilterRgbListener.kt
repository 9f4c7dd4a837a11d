/*
 * Copies all five Levels values into a copy of the held ColorFilter, marks it modified and hands
 * it to onHideClick; every other color setting carries over unchanged.
 */
package app.filter.adjust

import app.audio.filters3.Levels
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ColorFilterRgbListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Levels) -> Unit {
    override fun invoke(levels: Levels) {
        // The cast throws unless the holder holds a ColorFilter.
        val filter = (holder.videoFilter as VideoFilter.ColorFilter).copy(
            isModified = true,
            levelMinOut = levels.minOutLevel,
            levelMin = levels.minLevel,
            levelMiddle = levels.middleLevel,
            levelMax = levels.maxLevel,
            levelMaxOut = levels.maxOutLevel
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
