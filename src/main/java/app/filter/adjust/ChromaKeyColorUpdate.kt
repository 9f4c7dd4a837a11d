/*
 * Writes the Float value into edgeBlurRadius of a modified copy of the held ChromaKey filter and
 * hands that copy to onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class ChromaKeyColorUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(color: Float) {
        // Throws ClassCastException when the held filter is any other type.
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.KeyFilter.ChromaKey)
            .copy(isModified = true, edgeBlurRadius = color)
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
