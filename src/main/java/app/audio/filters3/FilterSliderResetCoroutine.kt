package app.audio.filters3

import com.pelnodor.luma.widget.filters.FilterSliderView
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Returns before any callback when defaultMarkerValue is null, so listeners see no touch start
 * without a matching stop.
 */
private suspend fun FilterSliderResetCoroutine(coroutineScope: CoroutineScope, filterSliderView: FilterSliderView) {
    filterSliderView.apply {
        dragging = false
        interacting = false

        val resetValue = defaultMarkerValue?.toInt() ?: return

        onStartTrackingTouch?.invoke()

        delay(1)
        value = resetValue

        // Snaps to the nearest half step when enabled
        val progress = if (featureEnabled) {
            // With decimals.pow 10 and value 37, 3.7 doubles to 7.4, rounds to 7, and gives 3.5.
            round(2f * (value.toFloat() / decimals.pow)) / 2f
        } else {
            value.toFloat() / decimals.pow
        }

        onProgressChanged?.invoke(progress)

        delay(10)
        onStopTrackingTouch?.invoke(progress)
    }
}

/** The launched form the Java touch handlers start (`l3.R0(scope, null, null, new FilterSliderResetCoroutine(view, null), 3)`). */
class FilterSliderResetCoroutine(
    private val view: FilterSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = FilterSliderResetCoroutine(scope, view)
}
