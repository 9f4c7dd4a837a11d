/*
 * Copies the model's DotScreen filter with width set from the numeric value and isModified true,
 * then reports it through onScaleChange.
 */
package app.filter.adjust

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter
import app.videofilter2.VideoFilterSettingsModel

class DotScreenBinding(
    val state: VideoFilterSettingsModel,
    val callbacks: FilterCallbacks
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val floatValue = (value as Number).toFloat()
        val filter: VideoFilter.StyleFilter.DotScreen = state.videoFilter as VideoFilter.StyleFilter.DotScreen
        val copy = filter.copy(isModified = true, width = floatValue)
        // The copy carries the value as width and the float carries it again; a null onScaleChange
        // sends nothing.
        callbacks.onScaleChange?.invoke(copy, floatValue)
    }
}
