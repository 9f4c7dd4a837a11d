/*
 * Sets blend on a modified copy of the held CircleScreen filter from the Float value and delivers
 * it through onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class CircleScreenFadeUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(fade: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.StyleFilter.CircleScreen)
            .copy(isModified = true, blend = fade)
        // Nothing is written back to filterHolder here; only the callback receives the change.
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
