package player.seek.tasks

import com.pelnodor.luma.widget.player.seek.SeekSliderView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SeekPositionEmitter(
    private val sliderView: SeekSliderView,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** As app/audio/filters3/SliderSeekBarListener builds it for launch: the last argument is the (unused) completion. */
    constructor(sliderView: SeekSliderView, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(sliderView)

    /** The launch block: runs [run] in the caller's coroutine. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { run() }
        @Suppress("UNCHECKED_CAST")
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation)
    }

    /**
     * Reports where the drag started without changing the position.
     */
    suspend fun run() {
        sliderView.dragStartState.emit(sliderView.currentPositionMs)
    }
}
