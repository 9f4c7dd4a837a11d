package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class ColorFilterSaturationListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // Cast throws unless the holder holds a ColorFilter; only contrast changes (the contrast
        // slider's listener), other color values are kept.
        val filter = (holder.videoFilter as VideoFilter.ColorFilter).copy(
            isModified = true,
            contrast = value.toFloat()
        )
        // If onHideClick is null, the contrast update is discarded without notice.
        callbacks.onHideClick?.invoke(filter)
    }
}
