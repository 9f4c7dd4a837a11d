package app.audio.filters3

import audio.fromDecibels
import com.pelnodor.luma.widget.filters.VolumeSliderView
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Repeats every 250 ms while touching stays true; each pass lowers the level by 0.1 dB, floored at
 * -90 dB.
 */
private suspend fun VolumeSliderDecreaseCoroutine(coroutineScope: CoroutineScope, volumeSliderView: VolumeSliderView) {
    volumeSliderView.apply {
        while (touching) {
            val linear = seekBar.progress.toFloat() / 1000f
            val decibels = VolumeSliderView.toDecibels(linear)

            val newVolume = max(decibels - 0.1f, -90f)
            val newLinearVolume = fromDecibels(newVolume)
            seekBar.progress = (1000f * newLinearVolume).toInt()
            // Derived from the truncated progress, so the reported volume can differ slightly from
            // newVolume.
            val volume = VolumeSliderView.toDecibels(seekBar.progress.toFloat() / 1000f)

            VolumeSliderView.updateVolumeText(volumeSliderView, volume)
            onVolumeChanged?.also { it(volume) }

            delay(250)
        }
    }
}

/** The launched form the Java touch handlers start (`l3.R0(scope, null, null, new VolumeSliderDecreaseCoroutine(view, null), 3)`). */
class VolumeSliderDecreaseCoroutine(
    private val view: VolumeSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = VolumeSliderDecreaseCoroutine(scope, view)
}
