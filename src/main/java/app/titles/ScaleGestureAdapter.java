/*
 * Forwards pinch-scale gestures to one of two views chosen by kind. Kind 0 drives a TitleBoxView's
 * gesture listener, and any other kind drives a LockableScrollHorizontalScrollView's optional
 * callbacks. The detector calls onScaleBegin, then onScale repeatedly, then onScaleEnd. For the
 * title box, onScale may set ignoreRotate and onScaleEnd clears it.
 */
package app.titles;

import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.screens.storyline.LockableScrollHorizontalScrollView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Scale gesture listener shared by the title box view (kind 0) and the lockable storyline scroll view.
public final class ScaleGestureAdapter
        implements ScaleGestureDetector.OnScaleGestureListener {

    /**
     * 0 selects the title box path and every other value selects the scroll view path. The view
     * must match the chosen path, or the cast throws ClassCastException.
     */
    public final int kind;
    public final View view;

    public ScaleGestureAdapter(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(detector, "detector");
                TitleBoxView fun = (TitleBoxView) view;
                // Small scale changes are ignored as jitter
                if (!fun.rotated && Math.abs(1.0f - detector.getScaleFactor()) > 0.01f) {
                    // A factor of 1.005 differs from 1 by 0.005 and is dropped, while 1.02 passes.
                    // While rotated is true, no scale is reported.
                    fun.ignoreRotate = true;
                    fun.rotated = false;
                    Float scaleFactor = detector.getScaleFactor();
                    fun.gestureListener.invoke(scaleFactor);
                }
                // Returning true tells the detector the event was handled, so the next factor is
                // measured from this event.
                return true;
            }
            default: {
                Intrinsics.checkNotNullParameter(detector, "detector");
                Function1 scaleHorizontalScrollView =
                        ((LockableScrollHorizontalScrollView) view).getOnScale();
                // The callback is optional, and the gesture is still consumed when none is set.
                if (scaleHorizontalScrollView != null) {
                    scaleHorizontalScrollView.invoke(detector.getScaleFactor());
                }
                return true;
            }
        }
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(detector, "detector");
                // Returning true lets the detector go on and deliver onScale events.
                return true;
            default: {
                Intrinsics.checkNotNullParameter(detector, "detector");
                LockableScrollHorizontalScrollView fun = (LockableScrollHorizontalScrollView) this.view;
                // Scale mode is switched on before the begin callback runs.
                LockableScrollHorizontalScrollView.enableScaleMode(fun);
                Function0 scaleHorizontalScrollView = fun.getOnScaleBegin();
                if (scaleHorizontalScrollView != null) {
                    scaleHorizontalScrollView.invoke();
                }
                return true;
            }
        }
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(detector, "detector");
                ((TitleBoxView) this.view).ignoreRotate = false;
                return;
            default:
                Intrinsics.checkNotNullParameter(detector, "detector");
                return;
        }
    }
}
