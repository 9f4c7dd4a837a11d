package app.datastore

import app.title.TitleSettingsAdapter
import app.ui.binding.PercentBinding

/**
 * One-argument callbacks chosen by [kind]. Kind 4: the title settings row's overall scale slider
 * while it moves (TitleLayerViewHolder): the horizontal and vertical sliders follow the overall
 * value, and the "changing" scale callback gets it for x, y and overall, as the slider's stop
 * callback (TitleSliderCallback 2) passes it. The other shape named elsewhere
 * (MediaEventHandler kind 5) shows no body and is not written: invoking it fails.
 */
class ScaleSliderListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        check(kind == 4) { "ScaleSliderListener kind $kind has no known body" }
        val scale = (value as Number).toFloat()
        val binding = second as PercentBinding
        val scaleX = binding.scaleXSlider
        val scaleY = binding.scaleYSlider
        // Scaled by each slider's decimal power and truncated, as the row binds them.
        scaleX.value = (scale * scaleX.decimals.pow).toInt()
        scaleY.value = (scale * scaleY.decimals.pow).toInt()
        (third as TitleSettingsAdapter).onEdgeChanged.invoke(scale, scale, scale)
    }
}
