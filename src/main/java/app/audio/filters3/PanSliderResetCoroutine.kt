package app.audio.filters3

import com.pelnodor.luma.widget.filters.PanSliderView
import kotlinx.coroutines.delay

private suspend fun PanSliderResetCoroutine(panSliderView: PanSliderView) {
    panSliderView.apply {
        dragging = false
        touching = false

        this.onStartTrackingTouch?.also {
            it.invoke()
        }

        delay(1)
        rightLevel = 50
        // Left and right always sum to 100, so 50 is centred.
        val leftLevel = 100 - rightLevel

        onPanChanged?.apply {
            this(true, rightLevel)
        }

        delay(10)
        onStopTrackingTouch?.apply {
            this(true, rightLevel)
        }
    }
}

/** The launched form the Java touch handlers start (`l3.R0(scope, null, null, new PanSliderResetCoroutine(view, null), 3)`). */
class PanSliderResetCoroutine(
    private val view: PanSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = PanSliderResetCoroutine(view)
}
