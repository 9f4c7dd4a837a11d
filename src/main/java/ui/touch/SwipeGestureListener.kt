package ui.touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Gestures the main activity watches over all its touches (MainActivityTask case 9). With the
 * system bars hidden (BaseActivity's immersive mode), a downward fling from the top edge toggles
 * the close-app view ([onSwipe], case 7); a long press marks a pending colour pick ([onLongPress],
 * case 8).
 */
class SwipeGestureListener(
    context: Context,
    private val onSwipe: () -> Unit,
    private val onLongPress: () -> Unit,
) : GestureDetector.SimpleOnGestureListener() {

    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val topEdge = TOP_EDGE_DP * context.resources.displayMetrics.density

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val start = e1 ?: return false
        // Downward, more vertical than horizontal, fast enough, and begun at the top edge.
        if (start.y > topEdge || velocityY < minFlingVelocity || abs(velocityX) > velocityY) return false
        onSwipe()
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        onLongPress()
    }

    private companion object {
        const val TOP_EDGE_DP = 32f
    }
}
