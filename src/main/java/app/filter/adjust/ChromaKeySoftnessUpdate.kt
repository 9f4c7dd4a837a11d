/*
 * Stores the Float value as saturationRange on a modified copy of the held ChromaKey filter and
 * passes it to onHideClick.
 */
package app.filter.adjust

import app.videofilter2.VideoFilterSettingsModel
import com.pelnodor.luma.domain.entity.filters.video.VideoFilter

class ChromaKeySoftnessUpdate(
    private val filterHolder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Float) -> Unit {
    
    override fun invoke(softness: Float) {
        val updatedFilter = (filterHolder.videoFilter as VideoFilter.KeyFilter.ChromaKey)
            .copy(isModified = true, saturationRange = softness)
        // When onHideClick is null the update is dropped and filterHolder is left unchanged.
        callbacks.onHideClick?.invoke(updatedFilter)
    }
}
