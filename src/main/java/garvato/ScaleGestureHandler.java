/*
 * Adapts ScaleGestureDetector callbacks to three function callbacks. At the start it resets the
 * local zoom and runs onScaleBegin. Each scale step passes the detector's factor to the onScaleEnd
 * field. The end of the gesture runs stateChangeListener.
 */
package garvato;

import android.view.ScaleGestureDetector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScaleGestureHandler implements ScaleGestureDetector.OnScaleGestureListener {
    public final Function0 onScaleBegin;
    public final Function1 onScaleEnd;
    public final Function0 stateChangeListener;
    public float zoomLocal;

    public ScaleGestureHandler(DragEndAction onScaleBegin, ScaleGestureHandler2 onScaleEnd, DragEndAction stateChangeListener) {
        this.onScaleBegin = onScaleBegin;
        this.onScaleEnd = onScaleEnd;
        this.stateChangeListener = stateChangeListener;
        this.zoomLocal = 1.0f;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        // zoomLocal accumulates one gesture's factors within 0.001 to 4, so 3.0 times 1.5 clamps
        // to 4.0. The callback, however, receives the unclamped factor for this event.
        this.zoomLocal = Math.max(0.001f, Math.min(4.0f, this.zoomLocal * scaleGestureDetector.getScaleFactor()));
        this.onScaleEnd.invoke(Float.valueOf(scaleGestureDetector.getScaleFactor()));
        // Returning true marks the event as handled, so the detector measures the next factor from
        // the current span.
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        this.zoomLocal = 1.0f;
        this.onScaleBegin.invoke();
        // Returning false here would make the detector ignore the rest of this gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        this.stateChangeListener.invoke();
    }
}
