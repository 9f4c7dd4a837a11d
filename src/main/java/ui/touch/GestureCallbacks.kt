package ui.touch

/** Receiver of the taps that GestureCallbackAdapter (type 0) forwards. */
interface GestureCallbacks {
    fun onDoubleTap()

    fun onLongTap()

    fun onSingleTap()
}
