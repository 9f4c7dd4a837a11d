package speed

import com.pelnodor.luma.widget.speed.SpeedSliderView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The speed slider's double-tap reset, as GestureCallbackAdapter launches it
 * (`l3.R0(view.scope, …, SpeedSliderResetCoroutine(view, null), 3)`, like the levels slider's
 * LevelsSliderResetCoroutine): the slider goes back to its default speed of 1.0 (the one it
 * starts on) and onSpeedChanged reports it.
 */
class SpeedSliderResetCoroutine(
    private val speedSliderView: SpeedSliderView,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = {
            speedSliderView.apply {
                setDragging(false)
                speed = DEFAULT_SPEED
                onSpeedChanged?.invoke(speed)
            }
        }
        return (body as (Continuation<Unit>) -> Any?).invoke(completion)
    }

    private companion object {
        const val DEFAULT_SPEED = 1.0f
    }
}
