package events

/**
 * One position event of the seek slider (drag start, drag end, seek): [emit] hands the position
 * in ms to the listener set, if any; the slider clears the listener when it leaves the window.
 */
class SliderEvent {
    private var listener: (suspend (Long) -> Unit)? = null

    fun setListener(listener: (suspend (Long) -> Unit)?) {
        this.listener = listener
    }

    suspend fun emit(positionMs: Long) {
        listener?.invoke(positionMs)
    }
}

/** A new position event with no listener. */
fun createPlayerEvent(): SliderEvent = SliderEvent()
