/*
 * Adapts GestureDetector callbacks to one of four targets chosen by type. Type 0 forwards double
 * taps, long presses and confirmed single taps to GestureCallbacks. Type 1 reports a
 * TitleBoxView's title layer to its parent TitleView. Type 2 and any other value pass a reset
 * coroutine for a levels or speed slider to l3.R0, together with the view's scope. Only type 0
 * reacts to long presses and single-tap confirmation.
 */
package ui.touch

import android.view.GestureDetector
import android.view.MotionEvent
import app.audio.filters3.LevelsSliderResetCoroutine
import app.titles.TitleBoxView
import com.google.android.gms.internal.measurement.l3
import com.pelnodor.luma.ui.screens.effects.titles.TitleView
import com.pelnodor.luma.widget.filters.LevelsSliderView
import com.pelnodor.luma.widget.speed.SpeedSliderView
import speed.SpeedSliderResetCoroutine

class GestureCallbackAdapter(
    private val target: Any,
    private val type: Int
) : GestureDetector.SimpleOnGestureListener(), GestureDetector.OnDoubleTapListener {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        when (type) {
            0 -> (target as GestureCallbacks).onDoubleTap()

            1 -> {
                val view = target as TitleBoxView
                view.titleLayer?.let { layer ->
                    (view.parent as TitleView).onLayerDoubleTap(layer)
                }
                return true
            }

            2 -> {
                val view = target as LevelsSliderView
                // A null scope skips the reset, but the tap is still reported as handled.
                view.scope?.let { scope ->
                    l3.R0(scope, null, null, LevelsSliderResetCoroutine(view, null), 3)
                }
                return true
            }

            else -> {
                val view = target as SpeedSliderView
                l3.R0(view.scope, null, null, SpeedSliderResetCoroutine(view, null), 3)
                return true
            }
        }
        // Only type 0 falls through to here and returns the base listener's result; every other
        // branch returns true.
        return super.onDoubleTap(e)
    }

    override fun onLongPress(e: MotionEvent) {
        if (type == 0) (target as GestureCallbacks).onLongTap()
        return super.onLongPress(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (type == 0) (target as GestureCallbacks).onSingleTap()
        return super.onSingleTapConfirmed(e)
    }
}
