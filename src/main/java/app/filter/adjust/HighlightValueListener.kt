package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

/** Slider callback that sets the ColorFilter's highlight and reports the modified copy. */
internal class HighlightValueListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val filter = (holder.videoFilter as VideoFilter.ColorFilter).copy(
            isModified = true,
            highlight = value.toFloat()
        )
        callbacks.onHideClick?.invoke(filter)
    }
}
