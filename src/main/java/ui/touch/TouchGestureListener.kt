/*
 * Turns raw touches on a view into tap, long-tap, drag and two-finger callbacks. A single-finger
 * down records the down point and posts a delayed long-press check. Moving past a dead-zone
 * distance, lifting, cancelling or adding a second finger withdraws that check. Single-finger
 * moves past the dead zone, and every non-move single-finger event, go to a GestureDetector built
 * around a GestureDetectorListener that holds this object. Two-finger events never reach the
 * detector; they call onTwoFingersMove only while the tap point lies inside the view.
 */
package ui.touch

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.activity.b_2
import app.storyline2.StorylineTouchDispatcher
import app.storyline2.StoryLineTouchHelper as TouchStateProvider
import com.luma_touch.lumafusion.edu.R
import kotlin.math.sqrt

class TouchGestureListener(
    context: Context,
    internal val onSingleTap: () -> Unit = {},
    val onDoubleTap: () -> Unit = {},
    private val onLongTap: (Double, Double) -> Unit = { _, _ -> },
    internal val onScroll: () -> Unit = {},
    private val onCancel: () -> Unit = {},
    private val scrollEnabled: Boolean = false,
    internal val onTripleTap: () -> Unit = {},
    private val onTwoFingersMove: () -> Unit = {},
) : View.OnTouchListener {

    /**
     * The Java callers' form (GalleryAdapter, PlayerFragmentLambda, TransitionPreviewAction): the first five callbacks
     * and the default mask of Kotlin's synthetic constructor (bits 2 and 4: onDoubleTap and onScroll, given as null,
     * take their defaults; bits 6-8: scrollEnabled, onTripleTap and onTwoFingersMove take theirs).
     */
    constructor(
        context: Context,
        onSingleTap: () -> Unit,
        onDoubleTap: (() -> Unit)?,
        onLongTap: (Double, Double) -> Unit,
        onScroll: (() -> Unit)?,
        onCancel: () -> Unit,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int,
    ) : this(context, onSingleTap, onDoubleTap ?: {}, onLongTap, onScroll ?: {}, onCancel)

    // Detector callbacks arrive on the main looper through GestureDetectorListener, which is given
    // this listener to reach its callbacks.
    private val gestureDetector = GestureDetector(
        context,
        GestureDetectorListener(this),
        Handler(Looper.getMainLooper())
    )

    var scrollListener: TouchStateProvider? = null
    // Dead-zone radius in pixels. A drag must go strictly beyond it before it counts as a move.
    private val scrollDistanceThreshold =
        context.resources.getDimensionPixelSize(R.dimen.timeline_scroll_dead_zone)
    // Set once a drag crosses the dead zone and reset only by a later single-finger down. While it
    // is set, every single-finger move goes straight to the detector.
    private var isMove = false
    private var isLongPressPending = false
    private val handler: Handler = Handler(Looper.getMainLooper())
    private val delayTime = context.resources.getInteger(R.integer.long_tap_delay).toLong()
    // Public because touchFeedbackJob reads it between raising and lowering the feedback flag.
    val tapIntervalDelay =
        context.resources.getInteger(R.integer.tap_interval_delay).toLong()
    // Down point in the touched view's coordinates. It is used both for the dead-zone distance and
    // as the long-tap position.
    private var startX = 0f
    private var startY = 0f
    private var bInsideBounds = false
    private val longPressRunnable = b_2(this, 20)

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null && event != null) {
            // The tap point takes the dispatcher's startX plus the horizontal scroll and the
            // dispatcher's startY. It is tested against the view's horizontal span and the
            // parent's vertical span shifted by the asset container's top. For example, startX 100
            // with scrollX 300 gives x 400, which is inside a view at x 350 with width 100. Bounds
            // are strict, so an edge counts as outside. Without a scroll listener the previous
            // value stays.
            if (event.pointerCount == 2) {
                if (scrollListener != null) {
                    val scrollX = (scrollListener as StorylineTouchDispatcher).startX +
                            (scrollListener as StorylineTouchDispatcher).horizontalScrollView.scrollX
                    val startY = (scrollListener as StorylineTouchDispatcher).startY
                    val tapPoint = Point(scrollX, startY)
                    val absTop = (v.parent as View).y +
                            (scrollListener as StorylineTouchDispatcher).assetContainer.top
                    val parentHeight = (v.parent as View).height
                    bInsideBounds = tapPoint.x > v.x && tapPoint.x < v.x + v.width &&
                            tapPoint.y > absTop && tapPoint.y < absTop + parentHeight
                }
            }
            // A gesture that begins with one finger counts as inside until a two-finger event
            // recomputes the bounds.
            if (event.action == MotionEvent.ACTION_DOWN && event.pointerCount == 1) {
                bInsideBounds = true
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (event.pointerCount == 1) {
                        isMove = false
                        // Removing any earlier callback before posting keeps at most one
                        // long-press check pending.
                        handler.removeCallbacks(longPressRunnable)
                        isLongPressPending = true
                        startX = event.x
                        startY = event.y
                        handler.postDelayed(longPressRunnable, delayTime)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    isLongPressPending = false
                    handler.removeCallbacks(longPressRunnable)
                    // onCancel runs on every lift or cancel, including the end of an ordinary tap.
                    onCancel.invoke()
                }
            }
            // Returning false here leaves multi-finger events unconsumed and keeps them away from
            // the detector.
            if (event.pointerCount >= 2) {
                isLongPressPending = false
                handler.removeCallbacks(longPressRunnable)
                if (bInsideBounds) {
                    onTwoFingersMove.invoke()
                }
                return false
            } else if (event.pointerCount == 1) {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        if (isMove) {
                            return gestureDetector.onTouchEvent(event)
                        }
                        val deltaX = event.x - startX
                        val deltaY = event.y - startY
                        // Straight-line distance from the down point: for example, dx 6 and dy 8
                        // give 10. A move at or under the threshold is neither passed to the
                        // detector nor consumed.
                        val distance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble())
                        if (distance > scrollDistanceThreshold) {
                            isMove = true
                            isLongPressPending = false
                            handler.removeCallbacks(longPressRunnable)

                            // The dispatcher gets only the move that crosses the dead zone. The
                            // cast throws if scrollListener is set to any other provider.
                            if (scrollEnabled && scrollListener != null) {
                                (scrollListener as StorylineTouchDispatcher).onTouchEvent(v, event)
                            }

                            return gestureDetector.onTouchEvent(event)
                        }
                    }

                    else -> {
                        // Down, up and every other non-move single-finger action reach the
                        // detector, so it sees the start and end of each gesture.
                        return gestureDetector.onTouchEvent(event)
                    }
                }
            }
        }
        // A null view or event, or a pointer count of zero, is reported as not handled.
        return false
    }

    /**
     * The long press delay elapsed (b_2 kind 20, posted on a single-finger down): a press still held in place is a
     * long tap at its down point.
     */
    fun onLongPressTimeout() {
        // A lift, cancel, second finger or dead-zone crossing clears the pending flag first, so a
        // long tap fires only for a press held in place.
        if (isLongPressPending && !isMove) {
            isLongPressPending = false
            onLongTap(startX.toDouble(), startY.toDouble())
        }
    }
}
