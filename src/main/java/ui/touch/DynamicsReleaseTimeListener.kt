package ui.touch

import android.view.GestureDetector
import android.view.MotionEvent
import com.pelnodor.luma.widget.VolumeControlView

/**
 * Gesture listener of the volume control (type 1): a double tap puts the volume back to 0 dB and
 * reports it as a finished change. Other types only take the touches.
 */
class DynamicsReleaseTimeListener(
    private val target: Any,
    private val type: Int,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (type == 1) {
            val view = target as VolumeControlView
            view.volumeDb = 0f
            view.onVolumeChanged?.invoke(0f)
            return true
        }
        return super.onDoubleTap(e)
    }
}
