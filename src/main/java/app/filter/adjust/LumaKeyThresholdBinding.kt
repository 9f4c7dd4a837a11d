package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel
import kotlin.math.roundToInt

class LumaKeyThresholdBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val filter: VideoFilter.KeyFilter.LumaKey = state.videoFilter as VideoFilter.KeyFilter.LumaKey
        // Threshold is stored as an integer, so the slider float is converted by
        // roundToInt before copying.
        val copy = filter.copy(isModified = true, erosionDistance = (value as Number).toFloat().roundToInt())
        callbacks.onChange?.invoke(copy)
    }
}
