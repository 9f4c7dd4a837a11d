package app.audio.filters3

import com.pelnodor.luma.widget.filters.PanSliderView
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Moves right by one per 250 ms while touching, capped at 100; left is derived as 100 minus right.
 */
private suspend fun PanSliderIncreaseCoroutine(coroutineScope: CoroutineScope, panSliderView: PanSliderView) {
    panSliderView.apply {
        while (touching) {
            val newRightLevel = min(rightLevel + 1, 100)
            seekBar.progress = newRightLevel

            PanSliderView.updatePanText(panSliderView, newRightLevel)
            val leftLevel = 100 - newRightLevel
            onPanChanged?.also { it(true, newRightLevel) }

            delay(250)
        }
    }
}

/** The launched form the Java touch handlers start (`l3.R0(scope, null, null, new PanSliderIncreaseCoroutine(view, null), 3)`). */
class PanSliderIncreaseCoroutine(
    private val view: PanSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = PanSliderIncreaseCoroutine(scope, view)
}
