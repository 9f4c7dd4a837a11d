package gestures

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener of the player's play button (PlayerFragment.initView). What the fragment hands it: [onReleased]
 * (PlayerActionLambda 20, the button's pressed look off), [onLongPress] (21, the incremental scrubber shown),
 * [onPressed] (22, the pressed look on) and [onTouch] (PlayerFragmentCallback2 6, each touch forwarded to the scrubber
 * while it is shown). A tap that was not a long press is a click of the button.
 */
class PlayButtonTouchListener(
    context: Context,
    private val onReleased: Function0<*>,
    private val onLongPress: Function0<*>,
    private val onPressed: Function0<*>,
    private val onTouch: Function2<Any?, Any?, *>,
) : View.OnTouchListener {

    private var longPressed = false

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            longPressed = true
            onLongPress.invoke()
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                longPressed = false
                onPressed.invoke()
            }
        }
        onTouch.invoke(v, event)
        detector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> {
                onReleased.invoke()
                if (!longPressed) v.performClick()
            }
            MotionEvent.ACTION_CANCEL -> onReleased.invoke()
        }
        return true
    }
}
