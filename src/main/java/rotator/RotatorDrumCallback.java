/*
 * Adapter that turns a Kotlin one-argument call into a float dispatch on a RotatorDrumView, with
 * the kind chosen at construction deciding which drum hook receives the angle.
 */
package rotator;

import kotlin.Unit;

import com.pelnodor.luma.ui.custom.rotator.RotatorDrumView;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;
import util.RoundKt;


/**
 * Forwards a drum angle: kind 0 stores the rounded angle and reports a value change,
 * kind 1 notifies the drum listener, any other kind reports that dragging stopped.
 */
public final class RotatorDrumCallback extends Lambda implements Function1 {

    public final RotatorDrumView drum;

    public final int kind;

    public RotatorDrumCallback(RotatorDrumView drum, int kind) {
        super(1);
        this.kind = kind;
        this.drum = drum;
    }

    public final void dispatch(float value) {
        int dispatchKind = kind;
        RotatorDrumView owner = drum;
        switch (dispatchKind) {
            case 0: {
                float angle = value;
                // Rounded by RoundKt.round(2, ...) and stored first, so the title and the
                // value-changed listener both see the same stored lastAngle.
                owner.lastAngle = RoundKt.round(2, angle);
                RotatorDrumView.updateTitle(owner, owner.lastAngle);
                owner.getOnValueChanged().invoke(owner.lastAngle);
                return;
            }
            case 1: {
                float angle = value;
                // Kind 1 passes the raw, unrounded value and leaves lastAngle unchanged.
                owner.drumListener.invoke(angle);
                return;
            }
            // Any kind other than 0 or 1, negatives included, lands here.
            default: {
                float angle = value;
                owner.getOnDraggingStopped().invoke(angle);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // All three branches are identical; the kind switch that matters is inside dispatch. A
        // non-Number argument throws ClassCastException.
        switch (this.kind) {
            case 0: {
                dispatch(((Number) obj).floatValue());
                return Unit.INSTANCE;
            }
            case 1: {
                dispatch(((Number) obj).floatValue());
                return Unit.INSTANCE;
            }
            default: {
                dispatch(((Number) obj).floatValue());
                return Unit.INSTANCE;
            }
        }
    }
}
