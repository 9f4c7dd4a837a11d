/*
 * Raises the state's feedback flag after l3.H(10), runs the detector's double-tap callback, then
 * lowers the flag.
 */
package ui.touch

import com.google.android.gms.internal.measurement.l3

suspend fun touchFeedbackJob(state: GestureDetectorListener, detector: TouchGestureListener) {
    l3.H(10)
    state.isFeedBackActive = true
    l3.H(detector.tapIntervalDelay)
    detector.onDoubleTap.invoke()
    state.isFeedBackActive = false
}
