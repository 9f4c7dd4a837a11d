package app.audio.filters3

import com.pelnodor.luma.widget.filters.LevelsSliderView
import kotlinx.coroutines.delay

/**
 * Levels are reset before the start callback, so every callback in the sequence receives the
 * default Levels.
 */
private suspend fun LevelsSliderResetCoroutine(levelsSliderView: LevelsSliderView) {
    levelsSliderView.apply {
        setDragging(false)
        levels = Levels()

        onStartTrackingTouch?.invoke()

        delay(1)
        onProgressChanged?.invoke(levels)

        delay(10)
        onStopTrackingTouch?.invoke(levels)
    }
}

/**
 * The reset as the double-tap listener launches it (`l3.R0(scope, …,
 * LevelsSliderResetCoroutine(view, null), 3)`): a coroutine body run with the launch's continuation.
 */
class LevelsSliderResetCoroutine(
    private val levelsSliderView: LevelsSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { LevelsSliderResetCoroutine(levelsSliderView) }
        return (body as (kotlin.coroutines.Continuation<Unit>) -> Any?).invoke(completion)
    }
}
