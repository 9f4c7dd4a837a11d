package app.audio.filters3

import com.pelnodor.luma.widget.filters.PanSliderView
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Moves left by one per 250 ms while touching, floored at 0: the twin of PanSliderIncreaseCoroutine
 * (the step-left button, PanSliderHandler kind 1); the change is reported as the view's own step does.
 */
class PanSliderDecreaseCoroutine(
    private val view: PanSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.apply {
            while (touching) {
                val newRightLevel = max(rightLevel - 1, 0)
                seekBar.progress = newRightLevel
                PanSliderView.updatePanText(view, newRightLevel)
                onPanChanged?.also { it(true, newRightLevel) }
                delay(250)
            }
        }
    }
}
