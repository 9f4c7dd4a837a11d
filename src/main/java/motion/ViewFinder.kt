package motion

import android.view.KeyEvent
import android.view.MotionEvent

/** What a mouse or trackpad scroll event asks for (StoryLineVerticalScrollView.onGenericMotionEvent). */
object ViewFinder {
    /** A scroll with Ctrl held: a zoom, not a scroll. */
    @JvmStatic
    fun isZoomScroll(event: MotionEvent): Boolean = (event.metaState and KeyEvent.META_CTRL_ON) != 0

    @JvmStatic
    fun isVerticalScroll(event: MotionEvent): Boolean = event.getAxisValue(MotionEvent.AXIS_VSCROLL) != 0f

    @JvmStatic
    fun isHorizontalScroll(event: MotionEvent): Boolean =
        event.getAxisValue(MotionEvent.AXIS_HSCROLL) != 0f || (event.metaState and KeyEvent.META_SHIFT_ON) != 0
}
