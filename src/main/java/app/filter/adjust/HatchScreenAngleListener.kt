package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

internal class HatchScreenAngleListener(
    private val holder: VideoFilterSettingsModel,
    private val callbacks: FilterSettingsAdapter
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        // Cast throws unless the holder holds HatchScreen; only blend changes, other hatch
        // settings are copied unchanged.
        val filter = (holder.videoFilter as VideoFilter.StyleFilter.HatchScreen).copy(
            isModified = true,
            blend = value.toFloat()
        )
        // Reports via onTitleChange with the raw blend as second argument; null callback drops it.
        callbacks.onTitleChange?.invoke(filter, value.toFloat())
    }
}
