package app.audio.filters3

import com.pelnodor.luma.widget.filters.FilterSliderView
import kotlin.math.max
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs every 250 ms while interacting, clamped below by seekBar.min scaled by decimals.pow.
 */
private suspend fun FilterSliderDecreaseCoroutine(coroutineScope: CoroutineScope, filterSliderView: FilterSliderView) {
    filterSliderView.apply {
        while (interacting) {
            // Steps by half a unit when enabled, otherwise by the smallest decimal step
            val progress = if (featureEnabled) {
                // With decimals.pow 10 and value 37: (3.7 - 0.5) * 2 = 6.4, rounds to 6, gives
                // 3.0.
                round(2f * ((value.toFloat() / decimals.pow) - 0.5f)) / 2f
            } else {
                value.toFloat() / decimals.pow - 1f / decimals.pow
            }

            val clampedProgress = max(seekBar.min.toFloat() / decimals.pow, progress)
            seekBar.progress = round(decimals.pow * clampedProgress).toInt()
            FilterSliderView.updateProgressText(filterSliderView, clampedProgress)

            onProgressChanged?.invoke(clampedProgress)

            delay(250)
        }
    }
}

/** The launched form the Java touch handlers start (`l3.R0(scope, null, null, new FilterSliderDecreaseCoroutine(view, null), 3)`). */
class FilterSliderDecreaseCoroutine(
    private val view: FilterSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = FilterSliderDecreaseCoroutine(scope, view)
}
