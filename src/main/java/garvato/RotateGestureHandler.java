/*
 * Turns two-finger twists into rotation steps for the selected state of a SizePositionControlView.
 * onTouchEvent finds the first selected TransformationState and records the finger angle when the
 * second finger lands. On later events it reports the angle change since the previous event
 * through onRotate, once the view is dragging and rotation has claimed the active handle. Lifting
 * a finger, or any event without exactly two pointers during a rotation, runs onRotateEnd.
 * startAngle and totalRotation carry state between events, while activeHandle, ignoreTouch and
 * dragTransformationState are shared with the rest of the view's gesture code.
 */
package garvato;

import android.graphics.PointF;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.pelnodor.luma.ui.custom.garvato.size.SizePositionControlView;

import java.util.Iterator;

import app.model.transform.TransformationState;

public final class RotateGestureHandler {
    public final Function1 onRotate;
    public final Function0 onRotateEnd;
    /**
     * Finger-line angle in degrees from the previous event; it is negated because screen y points
     * down, so a counter-clockwise twist gives a positive value.
     */
    public float startAngle;
    public final SizePositionControlView view;
    /**
     * Sum of the wrapped deltas since the second finger landed; it only feeds the takeover
     * threshold.
     */
    public float totalRotation;

    public RotateGestureHandler(SizePositionControlView sizePositionControlView, RotationChangeHandler onRotate, DragEndAction onRotateEnd) {
        this.view = sizePositionControlView;
        this.onRotate = onRotate;
        this.onRotateEnd = onRotateEnd;
    }

    public final void onTouchEvent(MotionEvent motionEvent) {
        TransformationState selected;
        // Only the first selected state counts; with none selected the event is ignored
        // completely.
        Iterator<TransformationState> it = this.view.getTransformationStateList().iterator();
        while (true) {
            if (!it.hasNext()) {
                selected = null;
                break;
            }
            selected = it.next();
            if (selected.isSelected) {
                break;
            }
        }
        if (selected != null) {
            // Without exactly two pointers no angle can be measured, so an active rotation is
            // ended and any other event is ignored.
            if (motionEvent.getPointerCount() != 2) {
                if (this.view.activeHandle == DragMode.Rotate) {
                    this.onRotateEnd.invoke();
                    return;
                }
                return;
            }
            PointF firstPoint = new PointF(motionEvent.getX(0), motionEvent.getY(0));
            PointF secondPoint = new PointF(motionEvent.getX(1), motionEvent.getY(1));
            int actionMasked = motionEvent.getActionMasked();
            // Action 1 is ACTION_UP and 6 is ACTION_POINTER_UP, and both end the rotation; 5 is
            // ACTION_POINTER_DOWN, which starts one.
            if (actionMasked == 1 || actionMasked == 6) {
                this.totalRotation = 0.0f;
                this.onRotateEnd.invoke();
                return;
            } else if (actionMasked == 5) {
                this.view.dragTransformationState = selected;
                this.totalRotation = 0.0f;
                // This sets the baseline; the same event then falls through to the dragging block
                // and produces a delta of 0.
                this.startAngle = -((float) Math.toDegrees(Math.atan2((double) (firstPoint.y - secondPoint.y), (double) (firstPoint.x - secondPoint.x))));
            }
            if (this.view.dragging) {
                float degrees = -((float) Math.toDegrees(Math.atan2((double) (firstPoint.y - secondPoint.y), (double) (firstPoint.x - secondPoint.x))));
                final float previousAngle = this.startAngle;
                float delta = degrees - previousAngle;
                this.startAngle = previousAngle + delta;
                // atan2 jumps between 180 and -180 when the finger line crosses horizontal, so the
                // step is wrapped back: previous 179 and current -179 give -358, which wraps to 2.
                if (delta > 180.0f) {
                    delta -= 360.0f;
                } else if (delta < -180.0f) {
                    delta += 360.0f;
                }
                float total = this.totalRotation + delta;
                this.totalRotation = total;
                // Rotation only takes over once the fingers have turned by more than 2 degrees.
                if (this.view.activeHandle == DragMode.None && Math.abs(total) > 2.0f) {
                    this.view.ignoreTouch = true;
                    this.view.activeHandle = DragMode.Rotate;
                }
                if (this.view.activeHandle == DragMode.Rotate) {
                    this.onRotate.invoke(delta);
                }
            }
        }
    }
}
