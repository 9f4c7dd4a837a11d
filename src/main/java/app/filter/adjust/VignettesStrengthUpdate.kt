/*
 * Writes the Float value to intensity on a modified copy of the held Vignettes filter and forwards
 * that copy to onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class VignettesStrengthUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(strength: Float) {
        // The holder must contain a Vignettes filter, or the cast throws.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.StyleFilter.Vignettes)
            .copy(isModified = true, intensity = strength)
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
