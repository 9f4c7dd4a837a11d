package app.audio.filters3

import com.pelnodor.luma.widget.filters.VolumeSliderView
import kotlinx.coroutines.delay

/**
 * Replays a full touch gesture: start callback, value change to zero, then stop with zero, so
 * listeners see an ordinary drag.
 */
private suspend fun VolumeSliderResetCoroutine(volumeSliderView: VolumeSliderView) {
    volumeSliderView.apply {
        dragging = false
        touching = false
        onStartTrackingTouch?.invoke()

        delay(1)
        volume = 0f

        onVolumeChanged?.also { it.invoke(0f) }

        delay(10)
        onStopTrackingTouch?.invoke(0f)
    }
}

/** The launched form the Java touch handlers start (`l3.R0(scope, null, null, new VolumeSliderResetCoroutine(view, null), 3)`). */
class VolumeSliderResetCoroutine(
    private val view: VolumeSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = VolumeSliderResetCoroutine(view)
}
