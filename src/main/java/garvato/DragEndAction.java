/*
 * Starts or finishes a gesture on a SizePositionControlView, acting as a no-argument callback
 * whose invoke runs handleGesture. handleGesture picks a branch by kind. Each finishing branch
 * clears the view's dragging flag. Only when the matching handle is active does it also turn
 * dragTransformationState into a new state list, pass that list to the state-change listener,
 * reset the handle and store the list back on the view. The starting branch resets zoom and then
 * marks the view as dragging.
 */
package garvato;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.pelnodor.luma.ui.custom.garvato.size.SizePositionControlView;
import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;
import app.model.transform.TransformationState;

public final class DragEndAction extends Lambda implements Function0 {
    // 0: rotation finished, 1: scaling started, anything else: scaling finished.
    public final int kind;
    public final SizePositionControlView view;

    public DragEndAction(SizePositionControlView viewArg, int i) {
        super(0);
        this.kind = i;
        this.view = viewArg;
    }

    public final void handleGesture() {
        int i = this.kind;
        if (i == 0) {
            SizePositionControlView.applyDragging(this.view, false);
            // A finish that arrives while no rotation is active, for example two fingers lifted
            // before rotation took over, only clears dragging and leaves the state list untouched.
            if (this.view.activeHandle == DragMode.Rotate) {
                TransformationState dragState = this.view.dragTransformationState;
                if (dragState == null) {
                    // dragTransformationState must have been set when the gesture began; this call
                    // throws UninitializedPropertyAccessException if it was not.
                    Intrinsics.throwUninitializedPropertyAccessException("dragTransformationState");
                    throw null;
                }
                ArrayList arrayList = this.view.buildStateList(dragState);
                Function1 onTransformationStateChangeListener = this.view.getOnTransformationStateChangeListener();
                if (onTransformationStateChangeListener != null) {
                    // The listener receives the new list before the view stores it, so during the
                    // call the view still holds the previous list.
                    onTransformationStateChangeListener.invoke(arrayList);
                }
                this.view.activeHandle = DragMode.None;
                this.view.setTransformationStateList(arrayList);
            }
        } else if (i == 1) {
            // Zoom is set back to 1 before dragging is switched on, so the new pinch starts from a
            // factor of 1.
            this.view.zoom = 1.0f;
            SizePositionControlView.applyDragging(this.view, true);
        } else {
            SizePositionControlView.applyDragging(this.view, false);
            if (this.view.activeHandle == DragMode.Scale) {
                TransformationState dragState = this.view.dragTransformationState;
                if (dragState == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dragTransformationState");
                    throw null;
                }
                ArrayList arrayList = this.view.buildStateList(dragState);
                Function1 onTransformationStateChangeListener = this.view.getOnTransformationStateChangeListener();
                if (onTransformationStateChangeListener != null) {
                    onTransformationStateChangeListener.invoke(arrayList);
                }
                // Zoom is reset here only when a scale actually took effect; a finished rotation
                // leaves zoom as it was.
                this.view.zoom = 1.0f;
                this.view.activeHandle = DragMode.None;
                this.view.setTransformationStateList(arrayList);
            }
        }
    }

    @Override
    public final Object invoke() {
        handleGesture();
        // Returning Unit lets this object serve wherever a Kotlin callback with no arguments and
        // no result is expected.
        return Unit.INSTANCE;
    }
}
