package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import kotlin.math.roundToInt

class PosterizeLevelsBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.StyleFilter.Posterize = state.videoFilter as VideoFilter.StyleFilter.Posterize
        // Levels are integers; the slider's float is converted by roundToInt before
        // replacing the level count.
        val copy = filter.copy(isModified = true, levels = (value as Number).toFloat().roundToInt())
        callbacks.onChange?.invoke(copy)
    }
}
