/*
 * Switch callback that copies the switch state into the selected ChromaKey filter's reverseKey and
 * reports the marked copy through onFilterChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ChromaKeyToggleListener(
    val state: VideoFilterSettingsModel,
    val listeners: FilterCallbacks,
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        val chromaKey = (state.videoFilter as VideoFilter.KeyFilter.ChromaKey)
            .copy(isModified = true, reverseKey = isEnabled)

        listeners.onFilterChange?.invoke(chromaKey)
    }
}
