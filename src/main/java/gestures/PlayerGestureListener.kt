package gestures

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import ui.touch.PlayerGesture
import ui.touch.PlayerGestureConstants
import kotlin.math.abs

/**
 * Touch listener of a player surface (the player's GL layout, the image and title previews): reports each gesture
 * to [onGesture] as a [PlayerGesture] - a tap, a double tap, or a horizontal swipe (the fixed gestures the screens'
 * gesture callbacks test for). Seek gestures ([ui.touch.PlayerSeekGesture]) come from no detector shown in the
 * first commit and are not reported here.
 */
class PlayerGestureListener(
    context: Context,
    private val onGesture: (PlayerGesture) -> Unit,
) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onGesture(PlayerGestureConstants.SINGLE_TAP)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            onGesture(PlayerGestureConstants.DOUBLE_TAP)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // Only a fling more horizontal than vertical is a swipe.
            if (abs(velocityX) <= abs(velocityY)) return false
            onGesture(if (velocityX < 0) PlayerGestureConstants.SWIPE_LEFT else PlayerGestureConstants.SWIPE_RIGHT)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
