package ui.touch

import android.os.SystemClock
import android.view.GestureDetector
import android.view.MotionEvent

/**
 * The gesture callbacks of a [TouchGestureListener]'s detector (the listener passes itself): a confirmed single tap,
 * a double tap and a scroll go to the listener's callbacks; a tap within the listener's tap interval after a
 * double tap is its triple tap (inferred from the listener's tap interval; no caller shows the counting). Long press and
 * two-finger moves are handled by the listener itself.
 */
class GestureDetectorListener(private val listener: TouchGestureListener) : GestureDetector.SimpleOnGestureListener() {
    private var lastDoubleTapTime = 0L

    /** Set while the double-tap feedback job runs (ui.touch.touchFeedbackJob). */
    var isFeedBackActive = false

    // The detector only reports later gestures when the down is accepted.
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        listener.onSingleTap()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        lastDoubleTapTime = SystemClock.uptimeMillis()
        listener.onDoubleTap()
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (lastDoubleTapTime != 0L && SystemClock.uptimeMillis() - lastDoubleTapTime <= listener.tapIntervalDelay) {
            lastDoubleTapTime = 0L
            listener.onTripleTap()
            return true
        }
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        listener.onScroll()
        return true
    }
}
