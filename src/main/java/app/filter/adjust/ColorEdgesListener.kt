/*
 * Takes a slider value, writes it as intensity into a copy of the held ColorEdges filter flagged
 * as modified, and hands that copy to onHideClick.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ColorEdgesListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val filter = (holder.videoFilter as VideoFilter.StyleFilter.NewFor17.ColorEdges).copy(
            isModified = true,
            intensity = value.toFloat()
        )
        // If onHideClick is null, the update is dropped.
        callbacks.onHideClick?.invoke(filter)
    }
}
