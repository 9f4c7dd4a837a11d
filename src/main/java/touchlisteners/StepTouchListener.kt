package touchlisteners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener for a step button: a press runs [onStep] once, and holding the button runs it
 * again every [REPEAT_INTERVAL_MS] after [INITIAL_DELAY_MS] until the finger is lifted. The
 * repeats are posted on [host].
 */
class StepTouchListener(
    private val host: View,
    private val onStep: () -> Unit
) : View.OnTouchListener {

    private val repeat = object : Runnable {
        override fun run() {
            onStep()
            host.postDelayed(this, REPEAT_INTERVAL_MS)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                v.isPressed = true
                onStep()
                host.postDelayed(repeat, INITIAL_DELAY_MS)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.isPressed = false
                host.removeCallbacks(repeat)
            }
        }
        return true
    }

    private companion object {
        const val INITIAL_DELAY_MS = 400L
        const val REPEAT_INTERVAL_MS = 100L
    }
}
