package app.audio.filters3

import audio.fromDecibels
import com.pelnodor.luma.widget.filters.VolumeSliderView
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun VolumeSliderIncreaseCoroutine(coroutineScope: CoroutineScope, volumeSliderView: VolumeSliderView) {
    volumeSliderView.apply {
        // Repeats every 250 ms while touching stays true; each pass raises the level by 0.1 dB,
        // capped at 12 dB.
        while (touching) {
            val linear = seekBar.progress.toFloat() / 1000f
            val decibels = VolumeSliderView.toDecibels(linear)

            val newVolume = min(decibels + 0.1f, 12f)
            val newLinearVolume = fromDecibels(newVolume)
            seekBar.progress = (1000f * newLinearVolume).toInt()
            // Reads the volume back from the stored integer progress, so the text and callback
            // show the rounded value rather than newVolume.
            val volume = VolumeSliderView.toDecibels(seekBar.progress.toFloat() / 1000f)

            VolumeSliderView.updateVolumeText(volumeSliderView, volume)
            onVolumeChanged?.also { it(volume) }

            delay(250)
        }
    }
}

/** The launched form the Java touch handlers start (`l3.R0(scope, null, null, new VolumeSliderIncreaseCoroutine(view, null), 3)`). */
class VolumeSliderIncreaseCoroutine(
    private val view: VolumeSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = VolumeSliderIncreaseCoroutine(scope, view)
}
